/*
 * Logs errors from the playback interval timer through Timber, with no other handling.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object IntervalTimerErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
