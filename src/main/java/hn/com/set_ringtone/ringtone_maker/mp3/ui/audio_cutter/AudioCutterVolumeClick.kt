/*
 * Shows the volume dialog built by VolumeDialogProvider, using showDialogOnce with the
 * "VolumeDialog" tag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

internal class AudioCutterVolumeClick(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		activity.supportFragmentManager.showDialogOnce(
			"VolumeDialog",
			VolumeDialogProvider(activity),
		)
	}
}
