package hn.com.set_ringtone.ringtone_maker.mp3.repository

import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling
import hn.com.set_ringtone.ringtone_maker.mp3.ui.pro.PremiumActivity
import io.reactivex.rxjava3.core.Single

/**
 * The premium purchases through Google Play Billing: product details, purchase flows and the
 * state of the subscription.
 */
interface SubRepository {
    fun followQueryProductDetail(): Single<*>
    fun followQueryOneTimeProductDetail(): Single<*>
    fun followLaunchPurchase(type: GoogleBilling.ProductSubType, context: PremiumActivity): Single<*>
    fun followOneTimeLaunchPurchase(context: PremiumActivity): Single<*>
    fun followStateSubscription(): Single<*>
}
