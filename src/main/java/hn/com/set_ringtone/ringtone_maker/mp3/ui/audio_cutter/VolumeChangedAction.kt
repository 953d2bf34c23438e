/*
 * Applies a picked volume: the label shows a percentage only when the value is not 1 (0.5 gives
 * "50%"), the value is stored in activity.speed, and it is set on both player channels.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import android.view.View

import kotlin.math.roundToInt

class VolumeChangedAction(private val activity: AudioCutterActivity) : (Float) -> Unit {
    override fun invoke(value: Float) {
        activity.binding.valueVolume.run {
            visibility = if (value != 1f) View.VISIBLE else View.GONE
            text = "${(value * 100).roundToInt()}%"
        }
        activity.speed = value
        activity.mediaPlayer?.setVolume(value, value)
    }
}
