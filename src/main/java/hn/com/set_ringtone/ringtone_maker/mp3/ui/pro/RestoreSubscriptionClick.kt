/*
 * Click handler that hands subscription restore over to the premium screen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

class RestoreSubscriptionClick(private val activity: PremiumActivity) : () -> Unit {
    override fun invoke() {
        activity.restoreSubscription()
    }
}
