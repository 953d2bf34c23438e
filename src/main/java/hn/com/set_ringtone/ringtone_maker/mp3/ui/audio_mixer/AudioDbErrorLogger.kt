/*
 * Rx error consumer that sends any throwable it receives to Timber's error log.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object AudioDbErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
