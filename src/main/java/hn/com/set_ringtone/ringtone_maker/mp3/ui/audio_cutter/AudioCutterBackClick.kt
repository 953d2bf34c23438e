/*
 * Passes a back click on to the activity's onBackPressed as a no-argument callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterBackClick(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		activity.onBackPressed()
	}
}
