/*
 * Passes billing client connection results on to two lambdas. An OK setup response calls
 * onConnected, while any other response code, or a lost service connection, calls onError.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.service

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class ConnectBillingListener(
    private val onConnected: () -> Unit,
    private val onError: () -> Unit
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        onError()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            onConnected()
        } else {
            onError()
        }
    }
}
