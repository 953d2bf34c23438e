/*
 * Receives product details from the billing client, appends them to the billing object's
 * productDetails list after dropping nulls, and then runs the optional callback. The response code
 * is never checked, so details are appended whatever it is.
 */
package app.convert

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

class ProductDetailsHandler(
    private val billing: GoogleBilling, private val callback: (() -> Unit)?, private val mode: Int
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, products: List<ProductDetails>) {
        when (mode) {
            0 -> {
                billing.run {
                    productDetails.addAll(products.filterNotNull())
                    // The label points at this handler's callback, so a same-named member of the
                    // billing receiver cannot shadow it. A null callback is skipped.
                    this@ProductDetailsHandler.callback?.invoke()
                }
            }

            else -> {
                billing.run {
                    productDetails.addAll(products.filterNotNull())
                    this@ProductDetailsHandler.callback?.invoke()
                }
            }
        }
    }
}
