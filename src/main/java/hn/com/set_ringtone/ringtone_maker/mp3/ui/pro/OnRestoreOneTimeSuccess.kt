package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import io.reactivex.rxjava3.functions.Consumer

/**
 * Result of restoring the lifetime purchase: true when the purchase history holds it.
 */
class OnRestoreOneTimeSuccess(private val activity: PremiumActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        activity.onPremiumResult(t == true)
    }
}
