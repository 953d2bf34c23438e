/*
 * Click handler that selects the weekly option on the premium screen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

internal class WeekClick(
    private val activity: PremiumActivity,
) :
    () -> Unit {
    override fun invoke() {
        activity.selectKind(PremiumActivity.ButtonSubClick.WEEK)
    }
}
