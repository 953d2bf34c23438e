/*
 * Creates a DialogTimePicker bounded by the activity's totalDuration and starting at the given
 * time. It attaches an AudioCutterTimeSelected callback that carries the same start-or-end flag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogTimePicker

internal class AudioCutterTimePickerFactory(
	private val time: Long,
	private val activity: AudioCutterActivity,
	private val isStartTime: Boolean,
) : () -> DialogTimePicker {
	override fun invoke(): DialogTimePicker {
		return DialogTimePicker.newInstance(
			activity.totalDuration,
			time,
			isStartTime,
		).apply {
			onTimeSelected = AudioCutterTimeSelected(
				activity = this@AudioCutterTimePickerFactory.activity,
				isStartTime = isStartTime,
			)
		}
	}
}
