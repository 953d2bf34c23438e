/*
 * Applies a picked playback speed: it updates the speed label, stores the value in
 * activity.volume, and sets it on the media player.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import java.util.Locale

class SpeedSelectedAction(private val activity: AudioCutterActivity) : (Float) -> Unit {
    override fun invoke(value: Float) {
        activity.binding.valueSpeed.run {
            isSelected = value != 1f
            // One decimal in US format, so 1.5 shows as "1.5X" and 2 shows as "2.0X".
            text = "${String.format(Locale.US, "%.1f", value)}X"
        }
        activity.volume = value.toDouble()
        activity.mediaPlayer?.run {
            // The new speed is applied, and playback paused, only when playbackParams is not null.
            playbackParams?.setSpeed(value)?.let {
                activity.mediaPlayer?.playbackParams = it
                activity.pausePlayback()
            }
        }
    }
}
