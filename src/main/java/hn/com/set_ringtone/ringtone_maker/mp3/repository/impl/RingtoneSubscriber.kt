package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.app.Activity
import android.text.TextUtils

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.play_billing.zzbe

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.io.File

/**
 * Casts depend on type. Types 0 and 1 need a FileRepositoryImpl. Any other type needs an Activity
 * in repositoryImpl and a GoogleBilling.ProductSubType in input.
 */
class RingtoneSubscriber(
    val repositoryImpl: Any,
    val type: Int,
    val input: Any,
) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (type) {
            // default ringtone for the select type
            1 -> {
                val input = input as RingtoneSelectType
                val repository = repositoryImpl as FileRepositoryImpl
                // A missing default for rawType is emitted as an error, not as an empty result.
                val audioFile = repository.ringtoneDao.findDefault(input.rawType)
                if (audioFile != null) {
                    emitter.onSuccess(audioFile)
                } else {
                    emitter.onError(Throwable("Default audio file not found"))
                }
            }

            // audio file for a file taken from a uri
            0 -> {
                val result = input as File
                val repository = repositoryImpl as FileRepositoryImpl
                repository.context.scanFile(
                    result.absolutePath,
                    callback = AudioFileFromUriCallback(repository, emitter, result)
                )
            }

            // launch a subscription purchase
            else -> {
                val activity = repositoryImpl as Activity
                val productId = (input as GoogleBilling.ProductSubType).productId

                val googleBilling = GoogleBilling.getInstance(activity);
                googleBilling.callback = LaunchPurchaseCallback(emitter)
                // When offline, or when the product id is not cached, false is passed to the
                // purchase callback and billing is never launched.
                if (!activity.isNetworkAvailable()) {
                    googleBilling.callback?.invoke(false)
                    return
                }
                // Get productDetails from the list cache
                val productDetailsResult: ProductDetails =
                    googleBilling.productDetailsList.firstOrNull { it.c == productId }
                        ?: run {
                            googleBilling.callback?.invoke(false)
                            return
                        }
                googleBilling.isPurchasing = false
                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.Builder()
                // The first entry of h supplies the offer token. If it is absent or empty, the
                // thrown IllegalArgumentException is delivered by RxJava as the Single's error.
                val offerToken = productDetailsResult.h?.getOrNull(0)?.a ?: ""
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                productDetailsParamsBuilder.b = offerToken
                productDetailsParamsBuilder.a = productDetailsResult
                // a one-time offer brings its own offer token
                val oneTimeOffer = productDetailsResult.a()
                // A non-null a() with a non-null b replaces the token taken from h. Otherwise the
                // earlier token stays.
                if (oneTimeOffer != null) {
                    val oneTimeOfferToken = oneTimeOffer.b
                    if (oneTimeOfferToken != null) {
                        productDetailsParamsBuilder.b = oneTimeOfferToken
                    }
                }
                zzbe.c(
                    productDetailsParamsBuilder.a,
                    "ProductDetails is required for constructing ProductDetailsParams."
                )
                // The offer token is checked only when h is non-null, as the message ties it to
                // subscriptions.
                if (productDetailsParamsBuilder.a.h != null) {
                    zzbe.c(
                        productDetailsParamsBuilder.b,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions."
                    )
                }
                val productDetailsParamsList =
                    listOf(BillingFlowParams.ProductDetailsParams(productDetailsParamsBuilder))

                val billingFlowParamsBuilder = BillingFlowParams.Builder()
                billingFlowParamsBuilder.a = ArrayList(productDetailsParamsList)
                // The flow carries this single product. A null billingClient launches nothing,
                // leaving the outcome to the callback.
                val billingFlowParams = billingFlowParamsBuilder.a()
                // Launch the billing flow
                googleBilling.billingClient?.e(activity, billingFlowParams)
            }
        }
    }
}
