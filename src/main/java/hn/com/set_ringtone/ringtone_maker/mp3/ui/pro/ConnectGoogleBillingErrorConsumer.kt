/*
 * Handles a failed billing connection: casts the emitted value to Throwable, hides the premium
 * screen's loading view, shows the error dialog, then logs the error.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ConnectGoogleBillingErrorConsumer(private val activity: PremiumActivity) :
    Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(t: Any) {
        val e = (t as Throwable)
        activity.binding.loadingView.hide()
        activity.showErrorDialog()
        Timber.e(e)
    }
}
