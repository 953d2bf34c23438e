/*
 * Builds a dialog that cannot be cancelled, for either fade-in or fade-out. It seeds the dialog
 * with the activity's current fade value and the given target. Its onApply is
 * FadeValueChangedAction, which writes the result back to the same field: leftVolume for fade-in,
 * rightVolume for fade-out.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import android.os.Bundle

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.FadeInOutDialog

class FadeDialogProvider(
    private val targetValue: Float,
    private val activity: AudioCutterActivity,
    private val isFadeIn: Boolean,
) : () -> FadeInOutDialog {
    override fun invoke(): FadeInOutDialog {
        val value = when (isFadeIn) {
            true -> activity.leftVolume
            false -> activity.rightVolume
        }
        return FadeInOutDialog().apply {
            isCancelable = false
            arguments = Bundle().apply {
                putBoolean("EXTRA_IS_FADE_IN", isFadeIn)
                putFloat("EXTRA_VALUE", value)
                putFloat("EXTRA_VALUE_TO", targetValue)
                // EXTRA_CURRENT_VALUE is always 1f, whatever isFadeIn or the activity's state.
                putFloat("EXTRA_CURRENT_VALUE", 1f)
            }
            onApply = FadeValueChangedAction(this@FadeDialogProvider.activity, isFadeIn)
        }
    }
}
