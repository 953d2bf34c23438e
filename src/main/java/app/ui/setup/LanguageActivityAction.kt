/*
 * Rx Action for the language screen's accept button. Mode 0 replaces the button with a progress
 * indicator. Any other mode marks the screen as ready to proceed and plays a scale animation on
 * the button.
 */
package app.ui.setup

import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.LanguageActivity
import android.view.animation.AnimationUtils
import io.reactivex.rxjava3.functions.Action

class LanguageActivityAction(val activity: LanguageActivity, val mode: Int) : Action {
    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.prgChecking.show()
                activity.binding.btnAccept.hide()
            }

            else -> {
                // The flag is set before the animation starts, so it is already true while the
                // animation plays.
                activity.shouldProceed = true
                val scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_animation)
                activity.binding.btnAccept.startAnimation(scaleAnimation)
            }
        }

    }

}
