/*
 * Creates a cancelable volume dialog starting at the activity's current volume, whose changes go
 * to VolumeChangedHandler.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.VolumeDialog

class VolumeDialogAction(
    private val activity: VideoToMp3Activity
) : () -> Any {
    override fun invoke(): Any = VolumeDialog.newInstance(activity.volume).apply {
            isCancelable = true
            onVolumeChanged = VolumeChangedHandler(this@VolumeDialogAction.activity)
        }
}
