/*
 * On a failed subscription detail query, shows the premium screen's error dialog and logs the
 * Throwable through Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal class ProductDetailErrorConsumer(
    private val activity: PremiumActivity
) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(t: Any) {
        val e = t as Throwable
        activity.showErrorDialog()
        Timber.e(e)
    }
}
