/*
 * Wraps one BillingClient that connectGoogleBilling creates; a product query made before any
 * client exists only calls its finish hook. Launches look their product up in productDetails, so a
 * launch whose product is not there yet ends unpaid. Results arrive asynchronously through the
 * on-hooks, which callers assign before each step. The purchase result comes to
 * onPurchasesUpdated, which uses isPurchasing to tell a one-time flow from a subscription flow,
 * records premium in AppPreference, and calls the matching callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.service

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.convert.ProductDetailsHandler
import app.convert.PurchaseResponseHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.SingletonHolder
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * The app's Google Play Billing client: connects, loads the premium products (subscriptions and
 * the lifetime one-time product), launches their purchase flows and checks what the user owns.
 * Each step reports through the hook its caller set before starting it.
 */
class GoogleBilling(val context: Context) : PurchasesUpdatedListener {

    enum class ProductSubType(val productId: String) {
        WEEK("ringtone_marker_pro_weekly"),
        MONTH("ringtone_marker_pro_monthly"),
        YEAR("ringtone_marker_pro_yearly"),
        YEAR_SALE_OFF("ringtone_marker_pro_yearly_sale_off"),
    }

    enum class ProductOneTimeType(val productId: String) {
        RINGTONE_MARKER_PRO("ringtone_marker_pro"),
    }

    /**
     * Null until the first connect attempt; each connect made while not connected replaces it with
     * a new client whose purchase listener is this object.
     */
    var billingClient: BillingClient? = null

    /** Result of the subscription purchase flow in progress. */
    var callback: ((Boolean) -> Unit)? = null

    /** Result of the one-time purchase flow in progress. */
    var purchaseCallback: ((Boolean) -> Unit)? = null

    /**
     * Marks which flow is running: launchPurchaseFlowInApp sets it true and launchPurchaseFlowSub
     * sets it false; onPurchasesUpdated reads it to pick the callback and the preference flag,
     * then resets it to false.
     */
    var isPurchasing = false

    /** Details of every product loaded so far (subscriptions and one-time). */
    val productDetails: MutableList<ProductDetails> = mutableListOf()

    /**
     * A read-only view of the same list, not a copy, so it changes as productDetails is filled.
     */
    val productDetailsList: List<ProductDetails> get() = productDetails

    /**
     * Recomputed by id on each read: if productDetails holds the weekly subscription and
     * ringtone_marker_pro, only ringtone_marker_pro is returned.
     */
    val oneTimeProduct: Collection<ProductDetails>
        get() = productDetails.filter { details ->
            ProductOneTimeType.entries.any { it.productId == details.productId }
        }

    /**
     * Only CONNECTED counts; a client that is still connecting or is closed makes
     * connectGoogleBilling build a new one.
     */
    val isConnect: Boolean
        get() = billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED

    /**
     * Hooks the caller sets before starting a step; each stays in place for later calls until it
     * is replaced.
     */
    var onConnectSuccess: (() -> Unit)? = null
    var onConnectFailure: (() -> Unit)? = null
    var onQueryProductDetailsFinish: (() -> Unit)? = null
    var onLaunchPurchaseFinish: ((Boolean) -> Unit)? = null
    var onCheckStateSubscriptionFinish: ((Boolean) -> Unit)? = null

    fun connectGoogleBilling(context: Context) {
        // These lambdas read the hooks when they run, not now, so a hook replaced before the async
        // setup finishes is the one that fires.
        val onSuccess = { onConnectSuccess?.invoke() }
        val onFailure = { onConnectFailure?.invoke() }
        // The network check comes first: when offline, onConnectFailure fires even if a connected
        // client already exists.
        if (!context.isNetworkAvailable()) {
            onFailure.invoke()
            return
        }
        // A client that is already connected is reused.
        if (isConnect) {
            onSuccess.invoke()
            return
        }
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onSuccess.invoke()
                } else {
                    onFailure.invoke()
                }
            }

            // A disconnect after a successful setup calls onConnectFailure too, so that hook can
            // fire after onConnectSuccess.
            override fun onBillingServiceDisconnected() {
                onFailure.invoke()
            }
        })
    }

    fun querySubProductDetails() {
        // All four subscription ids go into one request.
        queryProductDetails(ProductSubType.entries.map { it.productId }, BillingClient.ProductType.SUBS, 0)
    }

    fun queryInAppProductDetails() {
        queryProductDetails(ProductOneTimeType.entries.map { it.productId }, BillingClient.ProductType.INAPP, 1)
    }

    private fun queryProductDetails(productIds: List<String>, productType: String, mode: Int) {
        // Unlike the connect hooks, this hook is captured now, so replacing
        // onQueryProductDetailsFinish later does not change where this query reports.
        val onFinish = onQueryProductDetailsFinish
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        val client = billingClient
        // Without a client the query still reports that it finished, so a caller waiting on the
        // hook gets its call.
        if (client == null) {
            onFinish?.invoke()
            return
        }
        client.queryProductDetailsAsync(
            params,
            ProductDetailsHandler(this, onFinish, mode)
        )
    }

    /**
     * Whether a subscription is active; the answer goes to [emitter] and to
     * [onCheckStateSubscriptionFinish], and is stored in the preferences.
     */
    fun queryStateSubscription(emitter: SingleEmitter<Boolean>? = null) {
        // The hook fires before the emitter, and both get the same value.
        val result: (Boolean) -> Unit = {
            onCheckStateSubscriptionFinish?.invoke(it)
            emitter?.onSuccess(it)
        }
        val client = billingClient
        // This checks isReady rather than isConnect; if any of the three checks fails, false is
        // reported without asking Play.
        if (client == null || !client.isReady || !context.isNetworkAvailable()) {
            result(false)
            return
        }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            PurchaseResponseHandler(this, result)
        )
    }

    fun launchPurchaseFlowSub(type: ProductSubType, activity: Activity) {
        // Replaced on every launch; it reads onLaunchPurchaseFinish when it runs, not when it is
        // assigned.
        callback = { onLaunchPurchaseFinish?.invoke(it) }
        // When offline, or when the product was not loaded, the flow ends unpaid at once.
        if (!activity.isNetworkAvailable()) {
            callback?.invoke(false)
            return
        }
        val productDetailsResult: ProductDetails =
            productDetailsList.firstOrNull { it.productId == type.productId }
                ?: run {
                    callback?.invoke(false)
                    return
                }
        // Set before launchBillingFlow so that onPurchasesUpdated routes the result to callback
        // and to isPremiumSub.
        isPurchasing = false
        // The first subscription offer supplies the offer token.
        val offerToken = productDetailsResult.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
        // A product with no offer throws IllegalArgumentException here instead of reporting false,
        // and callback is not invoked.
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetailsResult)
            .setOfferToken(offerToken)
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    fun launchPurchaseFlowInApp(activity: Activity) {
        purchaseCallback = { onLaunchPurchaseFinish?.invoke(it) }
        if (!activity.isNetworkAvailable()) {
            purchaseCallback?.invoke(false)
            return
        }
        // toList takes a snapshot of the list before searching it.
        val selectedProductDetails = productDetails.toList()
            .firstOrNull { it.productId == ProductOneTimeType.RINGTONE_MARKER_PRO.productId }
        if (selectedProductDetails == null) {
            purchaseCallback?.invoke(false)
            return
        }
        // Set only once the product is found; the early exits above leave the previous value in
        // place.
        isPurchasing = true
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(selectedProductDetails)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * The end of a purchase flow: a bought product makes the user premium; anything else
     * (cancelled, failed, pending) ends unpaid.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Example: an OK result whose only purchase is PENDING gives bought = false, while an OK
        // result with one PURCHASED item gives true.
        val bought = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (bought) {
            val preference = AppPreference(context)
            if (isPurchasing) preference.isPremiumOneTime = true else preference.isPremiumSub = true
        }
        // The callback is chosen before isPurchasing is reset; if the reset came first, every
        // result would go to callback.
        val finish = if (isPurchasing) purchaseCallback else callback
        isPurchasing = false
        finish?.invoke(bought)
    }

    /**
     * An instance made through the companion holds the application context, not the Activity or
     * other context passed in.
     */
    companion object : SingletonHolder<GoogleBilling, Context>({ GoogleBilling(it.applicationContext) })
}
