/*
 * Changes the playback speed of an audio file through one native call, wrapped as an RxJava
 * Single. It emits outputPath when the result is 0 and otherwise errors with the native message
 * for that code.
 */
package app.media

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoAction
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class SpeedAudioTask(
    private val path: String,
    private val outputPath: String?,
    private val audioInfo: AudioInfo,
    private val speed: Float,
    private val duration: Long,
    private val progressCallBack: ConvertWorker
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // The call blocks the subscribing thread. A null outputPath throws before the native call
        // starts.
        val result = (VideoAction.instance as VideoAction).speedAudio(
            path,
            outputPath!!,
            audioInfo,
            speed,
            duration,
            progressCallBack
        )
        if (result == 0) {
            emitter.onSuccess(outputPath)
        } else {
            emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
        }
    }
}
