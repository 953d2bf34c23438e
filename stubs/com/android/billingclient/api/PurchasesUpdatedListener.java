// Stand-in for Google Play Billing (not served here): told how a purchase flow ended (USER_CANCELED here unless test code set purchases).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
