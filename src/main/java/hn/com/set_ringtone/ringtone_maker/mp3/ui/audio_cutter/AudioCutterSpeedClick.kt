/*
 * Shows the speed dialog built by SpeedDialogProvider, using showDialogOnce with the "SpeedDialog"
 * tag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

internal class AudioCutterSpeedClick(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		activity.supportFragmentManager.showDialogOnce(
			"SpeedDialog",
			SpeedDialogProvider(activity),
		)
	}
}
