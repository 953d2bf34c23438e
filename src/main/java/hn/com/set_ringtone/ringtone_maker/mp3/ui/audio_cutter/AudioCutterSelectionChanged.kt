/*
 * Records the selection mode and offset on the activity, then resets playback so it reflects them.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterSelectionChanged(
	private val activity: AudioCutterActivity,
) : (Boolean, Long) -> Unit {
	override fun invoke(
		isSelected: Boolean,
		offset: Long,
	) {
		activity.isSelectionMode = isSelected
		activity.selectionOffset = offset
		activity.resetPlayback()
	}
}
