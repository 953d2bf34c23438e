/*
 * Pauses playback when a player exists and is playing; otherwise it does nothing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterPlayingCheck(
	private val activity: AudioCutterActivity,
) : (Boolean) -> Unit {
	override fun invoke(checkPlaying: Boolean) {
		if (activity.mediaPlayer?.isPlaying == true) {
			activity.pausePlayback()
		}
	}
}
