// Stand-in for Google Play Billing (not served here): answers unpaid. startConnection → OK; purchase and history
// queries find nothing; product-details queries return an empty list; launchBillingFlow ends in USER_CANCELED.
// Answers come on the main looper. The static test* lists are a hook for TEST CODE ONLY, to play a store that
// knows products / a user who paid; production code never sets them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** Test hook (test code only): subscriptions the user holds; answered to SUBS purchase queries. */
    public static final List<Purchase> testSubscriptions = Collections.synchronizedList(new ArrayList<>());
    /** Test hook (test code only): one-time products the user bought; answered to INAPP purchase and history queries. */
    public static final List<Purchase> testInAppPurchases = Collections.synchronizedList(new ArrayList<>());
    /** Test hook (test code only): products the store offers; answered to product-details queries. */
    public static final List<ProductDetails> testProductDetails = Collections.synchronizedList(new ArrayList<>());

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored; Play Billing's builder uses it to reach the Play Store service.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    public void startConnection(BillingClientStateListener listener) {
        // Connects at once and always reports OK, unlike Play Billing, which binds to the store
        // and can fail.
        connectionState = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public boolean isReady() { return connectionState == ConnectionState.CONNECTED; }

    public int getConnectionState() { return connectionState; }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = readyResult();
        List<Purchase> purchases = result.getResponseCode() == BillingResponseCode.OK
                ? purchasesOfType(params.getProductType()) : new ArrayList<>();
        main.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        BillingResult result = readyResult();
        List<PurchaseHistoryRecord> records = null;
        if (result.getResponseCode() == BillingResponseCode.OK) {
            records = new ArrayList<>();
            for (Purchase p : purchasesOfType(params.getProductType())) {
                try {
                    records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        List<PurchaseHistoryRecord> answer = records;
        main.post(() -> listener.onPurchaseHistoryResponse(result, answer));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult result = readyResult();
        List<ProductDetails> found = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            synchronized (testProductDetails) {
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    for (ProductDetails details : testProductDetails) {
                        if (details.getProductId().equals(product.getProductId())
                                && details.getProductType().equals(product.getProductType())) {
                            found.add(details);
                        }
                    }
                }
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result, found));
    }

    /** Returns OK (the flow "opened"); the listener then hears USER_CANCELED, or OK with the test purchases that cover the flow's products. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = readyResult();
        if (result.getResponseCode() != BillingResponseCode.OK) return result;
        List<Purchase> bought = new ArrayList<>();
        List<Purchase> owned = new ArrayList<>(testSubscriptions);
        owned.addAll(testInAppPurchases);
        for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
            for (Purchase p : owned) {
                if (p.getProducts().contains(item.getProductDetails().getProductId()) && !bought.contains(p)) bought.add(p);
            }
        }
        if (purchasesUpdatedListener != null) {
            if (bought.isEmpty()) {
                main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
            } else {
                main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
            }
        }
        return result;
    }

    /**
     * The token is ignored and nothing is marked as acknowledged; the answer only reflects whether
     * the client is connected.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = readyResult();
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private BillingResult readyResult() {
        return isReady() ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    private static List<Purchase> purchasesOfType(String productType) {
        List<Purchase> source = ProductType.SUBS.equals(productType) ? testSubscriptions : testInAppPurchases;
        synchronized (source) {
            return new ArrayList<>(source);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, whereas in Play Billing it turns on support for pending purchases.
         */
        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() { return new BillingClient(listener); }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {}
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }
}
