/*
 * Logs errors from deleting a video through Timber, with no other handling.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object DeleteVideoErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
