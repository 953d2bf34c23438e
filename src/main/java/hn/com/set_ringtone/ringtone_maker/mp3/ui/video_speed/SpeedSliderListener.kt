/*
 * Stores each slider value the user sets as the activity's speed and, one second later, applies
 * the speed then current to the duration label and the player.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_speed

import com.google.android.material.slider.Slider
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay

class SpeedSliderListener(private val activity: SpeedVideoActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            activity.speed = value
            activity.postDelay(1000L) {
                activity.updateDurationText(activity.speed)
                activity.binding.videoView.setSpeed(activity.speed)
            }
        }
    }
}
