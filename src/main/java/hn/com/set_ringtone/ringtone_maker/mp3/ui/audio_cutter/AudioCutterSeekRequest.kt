/*
 * Seeks the player, if one exists, to the given position, then starts playback whether or not the
 * seek ran.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterSeekRequest(
	private val activity: AudioCutterActivity,
) : (Long) -> Unit {
	override fun invoke(position: Long) {
		activity.mediaPlayer?.let { player ->
			AudioCutterActivity.seekTo(
				player = player,
				position = position,
			)
		}
		activity.startPlayback()
	}
}
