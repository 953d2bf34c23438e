/*
 * Applies a dialog volume to the activity, its label and the editor settings.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class VolumeChangedHandler(
    private val activity: VideoToMp3Activity
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        activity.volume = value
        // For example 0.75 shows 75%; toInt truncates, so 0.999 shows 99%.
        activity.binding.layoutTools.textVolume.text = (value * 100).toInt().toString() + "%"
        activity.videoEditor = activity.videoEditor.copy(volume = value)
    }
}
