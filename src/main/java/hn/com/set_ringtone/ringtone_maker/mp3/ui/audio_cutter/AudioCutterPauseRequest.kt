/*
 * A callback that pauses playback through the activity's pausePlayback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterPauseRequest(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		activity.pausePlayback()
	}
}
