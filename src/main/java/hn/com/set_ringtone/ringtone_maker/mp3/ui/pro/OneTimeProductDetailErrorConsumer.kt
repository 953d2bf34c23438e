/*
 * Logs a failed one-time product lookup through Timber and leaves the screen untouched.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object OneTimeProductDetailErrorConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        val e = t as Throwable
        Timber.e(e)
    }

}
