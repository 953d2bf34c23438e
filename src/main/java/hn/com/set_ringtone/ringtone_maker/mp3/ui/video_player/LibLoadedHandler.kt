/*
 * Once the library reports loaded, requests the video's info and delivers it on the main thread to
 * VideoInfoConsumer or VideoInfoErrorHandler.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LibLoadedHandler(
    private val activity: VideoToMp3Activity
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) {
            // The cast needs the concrete repository implementation; any other type throws
            // ClassCastException.
            val observer = (activity.ffmpegRepository as FFMpegRepositoryImpl).getVideoInfo(activity.videoFile.path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoInfoConsumer(activity), VideoInfoErrorHandler)
            activity.compositeDisposable.add(observer)
        }
    }
}
