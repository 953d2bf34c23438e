/*
 * Seeks to startPosition outside selection mode, or to 0 in selection mode, then starts playback
 * even if there is no player to seek.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterRestart(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		val targetTime = if (!activity.isSelectionMode) {
			activity.startPosition
		} else {
			0L
		}
		activity.mediaPlayer?.let { player ->
			AudioCutterActivity.seekTo(
				player = player,
				position = targetTime,
			)
		}
		activity.startPlayback()
	}
}
