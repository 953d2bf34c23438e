/*
 * Wraps Google Play Billing calls as RxJava Single sources, with the action code choosing one of
 * five operations on the GoogleBilling instance for the repository's context. Action 0 connects
 * the billing client. Action 1 queries active subscriptions, actions 2 and 3 load one-time and
 * subscription product details, and any other value queries one-time purchase history. The later
 * actions use the billingClient that action 0 stores on the shared instance. Connection and
 * purchase queries emit a Boolean, while product loads emit true once ProductDetailsHandler calls
 * back.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import app.convert.ProductDetailsHandler
import app.convert.PurchaseResponseHandler

/**
 * action picks the operation; any value outside 0 to 3 falls to the purchase history query.
 */
class BillingQuerySubscriber(
    private val repository: SubRepositoryImpl,
    private val action: Int,
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (action) {
            0 -> {
                GoogleBilling.getInstance(repository.context).run {
                    // Both outcomes go out through onSuccess, so a failed connection reaches the
                    // subscriber as false, never as an error.
                    val onSuccess = { emitter.onSuccess(true) }
                    val onFailure = { emitter.onSuccess(false) }
                    if (!context.isNetworkAvailable()) {
                        onFailure.invoke()
                    } else {
                        billingClient?.run {
                            if (connectionState == BillingClient.ConnectionState.CONNECTED) {
                                onSuccess.invoke()
                                // An already connected client is reused; because run is inline,
                                // this return leaves subscribe itself, so no second client is
                                // built.
                                return
                            }
                        }
                        // Replaces any client that is not connected, registering the GoogleBilling
                        // instance as the purchase listener of the new client.
                        billingClient = BillingClient.newBuilder(context)
                            .setListener(this@run)
                            .enablePendingPurchases()
                            .build()

                        billingClient?.startConnection(
                            object : BillingClientStateListener {
                                override fun onBillingSetupFinished(billingResult: BillingResult) {
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        onSuccess.invoke()
                                    } else {
                                        onFailure.invoke()
                                    }
                                }

                                // A disconnect reports false; if setup already emitted true,
                                // RxJava ignores this call because a Single emits at most once.
                                override fun onBillingServiceDisconnected() {
                                    onFailure.invoke()
                                }
                            }
                        )
                    }
                }

            }

            1 -> {
                GoogleBilling.getInstance(repository.context).run {
                    val callback: (Boolean) -> Unit = { emitter.onSuccess(it) }
                    // Goes on only when the network is up and the client is ready or not yet
                    // created; for example, an existing client that is still connecting gives
                    // false without a query.
                    if ((billingClient?.isReady == true || billingClient == null).not() ||
                        context.isNetworkAvailable().not()
                    ) {
                        callback.invoke(false)
                        return
                    }
                    // PurchaseResponseHandler receives the SUBS purchases and reports the Boolean
                    // through callback.
                    billingClient?.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                        PurchaseResponseHandler(this@run, callback)
                    )
                }
            }

            2 -> {
                GoogleBilling.getInstance(repository.context).run {
                    val productList = ArrayList<QueryProductDetailsParams.Product>()
                    productList.addAll(
                        GoogleBilling.ProductOneTimeType.entries.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it.productId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        }
                    )
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()
                    billingClient?.queryProductDetailsAsync(
                        params,
                        ProductDetailsHandler(
                            this@run,
                            { emitter.onSuccess(true) },
                            1
                        )
                    )
                }
            }

            3 -> {
                GoogleBilling.getInstance(repository.context).run {
                    val productList = ArrayList<QueryProductDetailsParams.Product>()
                    productList.addAll(
                        GoogleBilling.ProductSubType.entries.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it.productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        }
                    )
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()
                    billingClient?.queryProductDetailsAsync(
                        params,
                        ProductDetailsHandler(
                            this@run,
                            { emitter.onSuccess(true) },
                            0
                        )
                    )
                }
            }

            else -> {
                GoogleBilling.getInstance(repository.context).run {
                    val callback: (Boolean) -> Unit = { emitter.onSuccess(it) }
                    // Same readiness and network guard as action 1.
                    if ((billingClient?.isReady == true || billingClient == null).not() ||
                        context.isNetworkAvailable().not()
                    ) {
                        callback.invoke(false)
                        return
                    }
                    // Queries INAPP purchase history; the Boolean from PurchaseResponseHandler
                    // becomes the emitted value.
                    billingClient?.queryPurchaseHistoryAsync(
                        QueryPurchaseHistoryParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        PurchaseResponseHandler(this@run, callback)
                    )
                }
            }
        }
    }
}
