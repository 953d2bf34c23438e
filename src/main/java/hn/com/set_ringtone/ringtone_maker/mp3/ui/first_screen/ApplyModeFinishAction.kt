/*
 * Finish step handed to showInterstitialThen; invoking it calls the activity's finishOnboarding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

class ApplyModeFinishAction(private val activity: ModeActivity) : () -> Unit {

    override fun invoke() {
        with(activity) {
            finishOnboarding()
        }
    }
}
