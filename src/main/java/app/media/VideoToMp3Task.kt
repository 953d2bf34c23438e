/*
 * Extracts audio from a video through a native call, wrapped as an RxJava Single. When the
 * VideoEditor has a cover, it then embeds that cover into the produced file. Both native calls
 * take the repository's context, and both run on the subscribing thread.
 */
package app.media

import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class VideoToMp3Task(
    private val repository: FFMpegRepositoryImpl,
    private val inputPath: String,
    private val outputPath: String?,
    private val startTime: Long,
    private val videoInfo: VideoInfo,
    private val videoEditor: VideoEditor,
    private val progressCallBack: ConvertWorker
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // The with block supplies context from the repository to both native calls.
        with(repository) {
            val result = (VideoAction.instance as VideoAction).runVideoToMp3(
                context,
                inputPath,
                outputPath!!,
                startTime,
                videoInfo,
                videoEditor,
                progressCallBack
            )
            if (result == 0) {
                // With a cover, the Single emits whatever addMp3Thumbnail returns, not outputPath.
                // That value could be a different path. A cover is only added after a successful
                // conversion.
                if (videoEditor.hasCover()) {
                    emitter.onSuccess(
                        (VideoAction.instance as VideoAction).addMp3Thumbnail(
                            context,
                            outputPath,
                            videoEditor.coverPath
                        )
                    )
                } else {
                    emitter.onSuccess(outputPath)
                }
            } else {
                // A non-zero code skips the cover step entirely and errors with the native
                // message.
                emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
            }
        }
    }
}
