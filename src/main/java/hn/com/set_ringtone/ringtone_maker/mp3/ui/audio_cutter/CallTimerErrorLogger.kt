/*
 * Logs errors from LoadBannerAction's ad delay timer through Timber instead of passing them on.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object CallTimerErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
