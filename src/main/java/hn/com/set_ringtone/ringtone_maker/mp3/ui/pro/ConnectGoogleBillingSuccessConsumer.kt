/*
 * On a successful billing connection, asks the premium screen to load product details; the Boolean
 * value itself is ignored.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import io.reactivex.rxjava3.functions.Consumer

internal class ConnectGoogleBillingSuccessConsumer(
    private val activity: PremiumActivity
) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(t: Any) {
        t as Boolean
        activity.loadProductDetails()
    }
}
