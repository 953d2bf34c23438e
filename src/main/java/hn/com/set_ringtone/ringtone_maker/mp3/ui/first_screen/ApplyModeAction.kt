package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide

/**
 * Hides the ad loading view, then hands the finish step to showInterstitialThen.
 */
class ApplyModeAction(private val activity: ModeActivity): () -> Unit {

    override fun invoke() {
        with(activity) {
            binding.lnlLoadAds.hide()
            showInterstitialThen(action = ApplyModeFinishAction(this))
        }
    }
}
