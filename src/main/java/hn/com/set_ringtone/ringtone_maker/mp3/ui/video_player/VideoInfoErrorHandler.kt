/*
 * Logs a failure to read video info; the screen stays open unchanged.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object VideoInfoErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
