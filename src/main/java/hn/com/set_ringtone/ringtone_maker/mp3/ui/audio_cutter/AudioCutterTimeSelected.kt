/*
 * Applies a time picked in the dialog. If the time would cross the other bound, it is rejected
 * with a toast. Otherwise it is stored on the activity, the matching slider handle moves, the time
 * display refreshes and playback resets.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

internal class AudioCutterTimeSelected(
	private val activity: AudioCutterActivity,
	private val isStartTime: Boolean,
) : (Long) -> Unit {
	override fun invoke(selectedTime: Long) {
		// Start must be strictly before end, and end must be strictly after start. With end
		// 10000, start 9999 passes and 10000 fails.
		val isValid = if (isStartTime) selectedTime < activity.endOffset else selectedTime > activity.startPosition
		if (!isValid) {
			val errorMessage = activity.getString(
				if (isStartTime) R.string.txt_validate_start_time else R.string.txt_validate_end_time,
			)
			ToastUtil.showToast(activity, errorMessage)
			return
		}
		// Only the bound named by isStartTime changes; the other bound keeps its value.
		if (isStartTime) {
			activity.startPosition = selectedTime
		} else {
			activity.endOffset = selectedTime
		}
		activity.binding.audioCutterView.apply {
			if (isStartTime) {
				binding.slider.setTimeStart(selectedTime)
			} else {
				binding.slider.setTimeEnd(selectedTime)
			}
			updateTime(
				time = selectedTime,
				isStart = isStartTime,
				updateRange = false,
			)
		}
		// Playback resets last, once both the activity field and the view hold the new time.
		activity.resetPlayback()
	}
}
