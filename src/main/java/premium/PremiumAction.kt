/*
 * Hides the premium activity's loading view whenever RxJava invokes this action; the activity's
 * binding must already be set.
 */
package premium

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.ui.pro.PremiumActivity
import io.reactivex.rxjava3.functions.Action

class PremiumAction(@JvmField val activity: PremiumActivity, @JvmField val type: Int) : Action {
    override fun run() {
        activity.binding.loadingView.hide()
    }
}
