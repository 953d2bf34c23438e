/*
 * Builds a ConfigAudioCutterDialog that cannot be cancelled, passes the path and audio info as
 * arguments, and wires its convert listener to AudioCutterConfigConfirm.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import android.os.Bundle

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.ConfigAudioCutterDialog

internal class AudioCutterConfigDialogFactory(
	private val activity: AudioCutterActivity,
) : () -> ConfigAudioCutterDialog {
	override fun invoke(): ConfigAudioCutterDialog {
		val videoPath = activity.path
		// This throws if audioInfo is null, so AudioCutterNameCheck returns before it builds this
		// factory.
		val videoInfo = activity.audioInfo!!
		return ConfigAudioCutterDialog().apply {
			isCancelable = false
			arguments = Bundle().apply {
				putString("EXTRA_PATH", videoPath)
				putParcelable("EXTRA_VIDEO_INFO", videoInfo)
			}
			onConvertListener = AudioCutterConfigConfirm(this@AudioCutterConfigDialogFactory.activity)
		}
	}
}
