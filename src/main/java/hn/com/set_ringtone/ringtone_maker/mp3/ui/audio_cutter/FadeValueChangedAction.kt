/*
 * Applies a value chosen in the fade dialog: fade-in goes to leftVolume and fade-out to
 * rightVolume, then the label is refreshed. The checked flag is ignored.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

class FadeValueChangedAction(
    private val activity: AudioCutterActivity,
    private val isFadeIn: Boolean,
) : (Boolean, Float) -> Unit {
    override fun invoke(checked: Boolean, value: Float) {
        if (isFadeIn) {
            activity.leftVolume = value
        } else {
            activity.rightVolume = value
        }
        activity.updateFadeLabel(value, isFadeIn)
    }
}
