/*
 * Builds a SpeedDialog that cannot be cancelled, with EXTRA_VALUE taken from activity.volume. Its
 * speedListener is SpeedSelectedAction, which writes the picked value back to that same field.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import android.os.Bundle

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.SpeedDialog

class SpeedDialogProvider(private val activity: AudioCutterActivity) : () -> SpeedDialog {
    override fun invoke(): SpeedDialog {
        val speed = activity.volume.toFloat()
        return SpeedDialog().apply {
            isCancelable = false
            arguments = Bundle().apply { putFloat("EXTRA_VALUE", speed) }
            speedListener = SpeedSelectedAction(this@SpeedDialogProvider.activity)
        }
    }
}
