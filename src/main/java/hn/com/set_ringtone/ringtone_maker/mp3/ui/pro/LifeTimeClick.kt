/*
 * Click handler that selects the lifetime option on the premium screen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

class LifeTimeClick(private val activity: PremiumActivity) : () -> Unit {
    override fun invoke() {
        activity.selectKind(PremiumActivity.ButtonSubClick.LIFE_TIME)
    }
}
