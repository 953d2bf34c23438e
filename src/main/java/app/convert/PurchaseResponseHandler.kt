/*
 * Turns billing query answers into premium flags and passes each result to the callback. Purchase
 * history sets the one-time flag and active purchases set the subscription flag, each saved
 * through AppPreference. A non-OK response code stores nothing and reports false.
 */
package app.convert

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

class PurchaseResponseHandler(
    private val billing: GoogleBilling, private val callback: ((Boolean) -> Unit)?
) : PurchasesResponseListener, PurchaseHistoryResponseListener {
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, records: List<PurchaseHistoryRecord>?) {
        // The history path requires a callback, and a null one throws here before any flag is
        // stored.
        val onResult = callback!!
        billing.run {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Null records count as none. Any record that lists the one-time product, among
                // any others, makes the user premium.
                val isPremium = records.orEmpty().any { it.products.contains("ringtone_marker_pro") }
                AppPreference(context).isPremiumOneTime = isPremium
                onResult(isPremium)
            } else {
                onResult(false)
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        billing.run {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Each lookup keeps only the first purchase that names that plan, so later
                // duplicates are ignored.
                val weeklyPackage = purchases.firstOrNull {
                    it.products.contains("ringtone_marker_pro_weekly")
                }
                val monthlyPackage = purchases.firstOrNull {
                    it.products.contains("ringtone_marker_pro_monthly")
                }
                val yearlyPackage = purchases.firstOrNull {
                    it.products.contains("ringtone_marker_pro_yearly")
                }
                val yearlySale = purchases.firstOrNull {
                    it.products.contains("ringtone_marker_pro_yearly_sale_off")
                }

                // A plan counts only while it auto-renews, and a missing purchase gives false.
                val isWeeklyAutoRenew = weeklyPackage?.isAutoRenewing == true
                val isMonthAutoRenew = monthlyPackage?.isAutoRenewing == true
                val isYearlyAutoRenew = yearlyPackage?.isAutoRenewing == true
                val isYearlySaleAutoRenew = yearlySale?.isAutoRenewing == true

                // Any one plan is enough. A renewing weekly purchase plus a monthly one that
                // stopped renewing gives true, while a single non-renewing yearly purchase gives
                // false.
                val isPremium = (isWeeklyAutoRenew || isMonthAutoRenew || isYearlyAutoRenew || isYearlySaleAutoRenew)
                AppPreference(context).isPremiumSub = isPremium
                callback?.invoke(isPremium)
            } else {
                callback?.invoke(false)
            }
        }
    }
}
