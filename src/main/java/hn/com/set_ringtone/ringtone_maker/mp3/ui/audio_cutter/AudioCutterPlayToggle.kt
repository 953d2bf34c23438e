/*
 * Toggles playback: it pauses if the player is playing, otherwise starts it, and does nothing when
 * there is no player.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterPlayToggle(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		val mediaPlayer = activity.mediaPlayer ?: return
		if (mediaPlayer.isPlaying) {
			activity.pausePlayback()
		} else {
			activity.startPlayback()
		}
	}
}
