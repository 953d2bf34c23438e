/*
 * Copies the new start, end and selection offset from the range callback onto the activity, then
 * resets playback so it follows the new range.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterRangeChanged(
	private val activity: AudioCutterActivity,
) : (Long, Long, Long) -> Unit {
	override fun invoke(
		newStart: Long,
		newEnd: Long,
		newSelectionOffset: Long,
	) {
		activity.startPosition = newStart
		activity.endOffset = newEnd
		activity.selectionOffset = newSelectionOffset
		activity.resetPlayback()
	}
}
