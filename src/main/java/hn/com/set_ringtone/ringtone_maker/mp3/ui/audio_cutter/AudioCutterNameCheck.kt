/*
 * Shows the config dialog through showDialogOnce under a fixed tag, but only after the audio info
 * has loaded.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

internal class AudioCutterNameCheck(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		// Without this return, the factory's audioInfo!! would throw.
		if (activity.audioInfo == null) {
			return
		}
		activity.supportFragmentManager.showDialogOnce(
			"ConfigAudioCutterDialog",
			AudioCutterConfigDialogFactory(activity),
		)
	}
}
