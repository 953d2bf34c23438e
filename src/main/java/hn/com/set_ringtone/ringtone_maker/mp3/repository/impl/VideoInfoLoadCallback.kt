/*
 * Turns a boolean load result into an Rx single of VideoInfo. On true it reads the path's video
 * info from the VideoAction singleton, logs it and converts it with the path. On false it fails
 * the emitter.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.toMap
import com.torsavia.videotomp3.toVideoInfo
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

class VideoInfoLoadCallback constructor(
    private val emitter: SingleEmitter<in VideoInfo>,
    private val path: String
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            val videoInfo = VideoAction.getInstance().getVideoInfo(path).also {
                // The log shows the raw library result before it is converted.
                Timber.d("AAAAAAA ===> video = $it")
            }.toMap().toVideoInfo(path)

            emitter.onSuccess(videoInfo)
        } else emitter.onError(Throwable("Load lib error"))
    }
}
