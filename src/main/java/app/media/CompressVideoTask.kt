/*
 * Wraps a native video compression call in an RxJava Single. On success it emits the output path.
 * On failure it errors with the native message for the result code.
 */
package app.media

import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class CompressVideoTask(
    private val inputPath: String,
    private val outputPath: String?,
    private val width: Int,
    private val height: Int,
    private val videoInfo: VideoInfo,
    private val bitrate: Int,
    private val maxDuration: Long,
    private val progressCallBack: ProgressCallBack
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // The work blocks the subscribing thread until compressVideo returns. A null outputPath
        // throws before the call.
        val result = (VideoAction.instance as VideoAction).compressVideo(
            inputPath,
            outputPath!!,
            width,
            height,
            videoInfo,
            bitrate,
            maxDuration,
            progressCallBack
        )
        // Only 0 counts as success. Every other code is turned into an error.
        if (result == 0) {
            emitter.onSuccess(outputPath)
        } else {
            emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
        }
    }
}
