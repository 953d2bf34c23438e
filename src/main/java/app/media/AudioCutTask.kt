/*
 * Wraps a native audio cut in an RxJava Single that emits the output path. The cut runs on
 * whatever thread subscribes. kind 0 calls audioCutterMiddle and any other kind calls audioCutter,
 * with the same arguments in both cases. The result code decides between success and error.
 */
package app.media

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.listAudioFormatExtension
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Every constructor value is forwarded unchanged to the native call. formatIndex is used twice:
 * once to look up the extension and once as its own argument.
 */
class AudioCutTask(
    private val formatIndex: Int,
    private val inputPath: String,
    private val outputPath: String?,
    private val startTime: Long,
    private val endTime: Long,
    private val gainOne: Float,
    private val gainTwo: Float,
    private val gainThree: Float,
    private val gainFour: Float,
    private val extra: Int,
    private val audioInfo: AudioInfo,
    private val fadeDuration: Long,
    private val progressCallBack: ConvertWorker,
    private val kind: Int
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // Only the non-zero branch stores the extension here. The kind 0 branch works out the same
        // value inline.
        var extension: String? = null
        when (kind) {
            0 -> {
                // outputPath!! throws before any native work starts if the path is null. The
                // extension lookup falls back to "mp3" for an index outside
                // listAudioFormatExtension or a blank entry. For example, index 99 in a ten-item
                // list gives null, then "", then "mp3".
                val result = (VideoAction.instance as VideoAction).audioCutterMiddle(
                    inputPath,
                    outputPath!!,
                    (listAudioFormatExtension.getOrNull(formatIndex) ?: "").ifBlank { "mp3" },
                    startTime,
                    endTime,
                    gainOne,
                    gainTwo,
                    gainThree,
                    gainFour,
                    formatIndex,
                    extra,
                    audioInfo,
                    fadeDuration,
                    progressCallBack
                )
                // A result of 0 means success. Any other code becomes a Throwable whose message is
                // the text getNativeErrorMessage returns for that code.
                if (result == 0) {
                    emitter.onSuccess(outputPath)
                } else {
                    emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
                }
            }
            else -> {
                extension = (listAudioFormatExtension.getOrNull(formatIndex) ?: "").ifBlank { "mp3" }
                val result = (VideoAction.instance as VideoAction).audioCutter(
                    inputPath,
                    outputPath!!,
                    extension,
                    startTime,
                    endTime,
                    gainOne,
                    gainTwo,
                    gainThree,
                    gainFour,
                    formatIndex,
                    extra,
                    audioInfo,
                    fadeDuration,
                    progressCallBack
                )
                if (result == 0) {
                    emitter.onSuccess(outputPath)
                } else {
                    emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
                }
            }
        }
    }
}
