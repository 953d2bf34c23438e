/*
 * Checks the fade dialog's two slider values against the video duration, passing them to onConfirm
 * and closing the dialog when they fit, otherwise showing a toast.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import com.top1.mp3.ringtones.ringtonemaker.R

internal class FadeConfirmListener(
    private val dialog: FadeVideoDialog
) :  () -> Unit{
    override fun invoke() {
        val binding=dialog.binding!!
        // Slider values are seconds: 2.5 and 3.0 sum to 5500 ms, accepted only when duration is at
        // least 5500.
        val fadeIn = binding.sliderFadeIn.value
        val fadeOut = binding.sliderFadeOut.value
        // fade in and fade out together must fit into the video duration (ms)
        if (binding.sliderFadeIn.value * 1000 + binding.sliderFadeOut.value * 1000 <= dialog.duration) {
            dialog.onConfirm?.invoke(fadeIn, fadeOut)
            dialog.dialog?.dismiss()
        }else{
            ToastUtil.showToast(dialog.requireContext(),dialog.getString(R.string.txt_message_validate_fade_in_fade_out))
        }
    }
}
