/*
 * Creates a VolumeDialog seeded with activity.speed and sets onVolumeChanged to
 * VolumeChangedAction, which writes the chosen value back to that field.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.VolumeDialog

class VolumeDialogProvider(private val activity: AudioCutterActivity) : () -> VolumeDialog {
    override fun invoke(): VolumeDialog = VolumeDialog.newInstance(activity.speed).apply {
        onVolumeChanged = VolumeChangedAction(this@VolumeDialogProvider.activity)
    }
}
