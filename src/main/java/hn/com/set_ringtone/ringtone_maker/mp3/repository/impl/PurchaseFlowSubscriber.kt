/*
 * Starts the Google Play purchase flow for the RINGTONE_MARKER_PRO one-time product as an RxJava
 * Single, using the shared GoogleBilling instance. subscribe stores a callback on that instance
 * that emits the purchase result. It answers false at once when offline or when no details for
 * that product are loaded; otherwise it marks a purchase in progress and launches the billing flow
 * on the Activity. The Single completes only when the GoogleBilling instance invokes
 * purchaseCallback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.app.Activity

import com.android.billingclient.api.BillingFlowParams

import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import linc.com.amplituda.callback.AmplitudaErrorListener
import linc.com.amplituda.exceptions.AmplitudaException

class PurchaseFlowSubscriber(private val target: Any) : SingleOnSubscribe<Any>, AmplitudaErrorListener {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // target must be an Activity here; it hosts the billing flow and supplies the context for
        // the shared instance.
        val activity = target as Activity
        GoogleBilling.getInstance(activity).run {
            // The callback lives on the shared instance, so a later subscription replaces it.
            purchaseCallback = { emitter.onSuccess(it) }

            if (!activity.isNetworkAvailable()) {
                purchaseCallback?.invoke(false)
                return
            }

            AppPreference(context)

            // Get selected product details
            val selectedProductDetails = productDetails.toList()
                .firstOrNull { it.productId == GoogleBilling.ProductOneTimeType.RINGTONE_MARKER_PRO.productId }
            if (selectedProductDetails == null) {
                purchaseCallback?.invoke(false)
                return
            }
            // Set only after the product is found, so the early returns leave the flag unchanged.
            isPurchasing = true

            // Offer token is only set when the one-time offer provides one
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(selectedProductDetails)
                    .apply {
                        selectedProductDetails.oneTimePurchaseOfferDetails?.offerToken?.let {
                            setOfferToken(it)
                        }
                    }
                    .build()
            )

            // Launch billing flow
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            billingClient?.launchBillingFlow(activity, billingFlowParams)

        }
    }

    /**
     * Wraps the Amplituda message in a Throwable and signals it as an error through target.
     */
    override fun onError(e: AmplitudaException?) {
        (target as SingleEmitter<*>).onError(Throwable("getAudioStream fail: ${e?.message}"))
    }

}
