/*
 * Opens the time picker seeded with the current start or end, chosen by isStartTime. The picked
 * value comes back through AudioCutterTimeSelected, which the factory attaches.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

internal class AudioCutterTimeClick(
	private val activity: AudioCutterActivity,
) : (Boolean) -> Unit {
	override fun invoke(isStartTime: Boolean) {
		val currentTime = if (isStartTime) activity.startPosition else activity.endOffset
		activity.supportFragmentManager.showDialogOnce(
			"DialogTimePicker",
			AudioCutterTimePickerFactory(
				time = currentTime,
				activity = activity,
				isStartTime = isStartTime,
			),
		)
	}
}
