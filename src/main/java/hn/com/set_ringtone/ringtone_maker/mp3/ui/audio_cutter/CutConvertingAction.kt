/*
 * Opens the converting screen in cutter mode by passing ConvertingActivity's intent for
 * ToolType.CUTTER to the activity's openNextScreenLauncher rather than starting it directly.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity

class CutConvertingAction(private val activity: AudioCutterActivity) : () -> Unit {
    override fun invoke() {
        activity.openNextScreenLauncher.launch(
            ConvertingActivity.createIntent(
                activity,
                ToolType.CUTTER
            )
        )
    }
}
