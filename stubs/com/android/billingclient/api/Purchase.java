// Stand-in for Google Play Billing (not served here): a purchase, read from JSON. The store never makes one; only test code does, e.g.
// new Purchase("{\"productIds\":[\"ringtone_marker_pro_weekly\"],\"purchaseToken\":\"t\",\"autoRenewing\":true}", "").
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Here getPurchaseState returns the JSON's purchaseState number as it stands, while the library
 * maps the raw value 4 to PENDING and any other value to PURCHASED.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() { return productIds(json); }

    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }

    public boolean isAcknowledged() { return json.optBoolean("acknowledged"); }

    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    public String getOrderId() { return json.optString("orderId"); }

    /** PurchaseState.PURCHASED unless the JSON gives "purchaseState". */
    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.PURCHASED); }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    static List<String> productIds(JSONObject json) {
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) ids.add(array.optString(i));
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return Collections.unmodifiableList(ids);
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {}
    }
}
