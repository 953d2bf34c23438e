/*
 * Runs the native speedVideo operation as an RxJava Single. It passes volume, the stable flag and
 * startTime through unchanged, and emits the output path or an error built from the native result
 * code.
 */
package app.media

import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class SpeedVideoTask(
    private val inputPath: String,
    private val outputPath: String?,
    private val videoInfo: VideoInfo,
    private val volume: Float,
    private val stable: Boolean,
    private val startTime: Long,
    private val progressCallBack: ProgressCallBack
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // A null outputPath throws here. The native call runs synchronously on the subscribing
        // thread.
        val result = (VideoAction.instance as VideoAction).speedVideo(
            inputPath,
            outputPath!!,
            videoInfo,
            volume,
            stable,
            startTime,
            progressCallBack
        )
        // Any result other than 0 is treated as failure.
        if (result == 0) {
            emitter.onSuccess(outputPath)
        } else {
            emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
        }
    }
}
