// Stand-in for Google Play Billing (not served here): told when the connection is set up (always OK here) or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
