/*
 * Bottom-sheet dialog for choosing fade-in and fade-out lengths. Its arguments seed two sliders.
 * The OK button runs FadeConfirmListener, which checks their sum against duration and calls
 * onConfirm, and Close runs FadeCancelListener. The view binding lives from onCreateView until
 * onDestroy, and both listeners read it or the dialog directly.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogFadeVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class FadeVideoDialog : BaseBottomSheetDialogFragment(){
    /**
     * Read once, on first use; a missing bundle or key yields 0.
     */
    private val currentFadeIn by lazy { arguments?.getFloat("EXTRA_FADE_IN") ?: 0f }
    val duration by lazy { arguments?.getLong("EXTRA_DURATION") ?: 0L }

    private val currentFadeOut by lazy { arguments?.getFloat("EXTRA_FADE_OUT") ?: 0f }

    var onConfirm: ((Float, Float) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =DialogFadeVideoBinding.inflate(inflater,container,false).also {
        binding=it
    }.root

    /**
     * Cleared in onDestroy, so the binding!! uses here and in FadeConfirmListener throw if reached
     * afterwards.
     */
    var binding: DialogFadeVideoBinding?=null

    override fun onDestroy() {
        binding=null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogSheet = (dialog as? BottomSheetDialog)
        // Dragging the sheet is turned off; the safe cast yields null and skips this when the
        // dialog is not a BottomSheetDialog.
        dialogSheet?.behavior?.isDraggable = false

        binding!!.apply {
            sliderFadeIn.value = currentFadeIn
            sliderFadeOut.value = currentFadeOut
            // Slider labels show one decimal place, e.g. 2.5.
            sliderFadeIn.setLabelFormatter {
                "%.1f".format(it)
            }
            sliderFadeOut.setLabelFormatter {
                "%.1f".format(it)
            }
        }

        compositeDisposable.addAll(
            binding!!.btnOk.click(FadeConfirmListener(this)),
            binding!!.btnClose.click(FadeCancelListener(this))
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
