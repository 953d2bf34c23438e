/*
 * Logs any failure while resolving an image path; nothing is shown to the user.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ImageRealPathErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
