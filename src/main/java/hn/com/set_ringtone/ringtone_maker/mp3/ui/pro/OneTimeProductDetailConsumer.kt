/*
 * Fills the lifetime-purchase row once one-time product details arrive, by looking up the product
 * with id ringtone_marker_pro in the billing singleton's one-time list and showing its formatted
 * price.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import android.view.View

import com.android.billingclient.api.ProductDetails

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

import io.reactivex.rxjava3.functions.Consumer

internal class OneTimeProductDetailConsumer(
    private val activity: PremiumActivity,
) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(t: Any) {
        t as Boolean
        activity.binding.llLifeTime.show()
        val billing = GoogleBilling.getInstance(activity)
        val oneSub: ProductDetails? = billing.oneTimeProduct.toList().firstOrNull {
            it.productId == "ringtone_marker_pro"
        }
        // Overrides the show() call above, so the row ends up hidden when the product is missing,
        // and the price then falls back to empty text.
        activity.binding.llLifeTime.visibility = if (oneSub != null) View.VISIBLE else View.GONE
        activity.binding.txtPriceLifeTime.text = oneSub?.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
    }
}
