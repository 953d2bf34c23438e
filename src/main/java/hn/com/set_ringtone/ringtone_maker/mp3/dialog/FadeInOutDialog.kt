/*
 * Bottom sheet for picking a fade-in or fade-out amount on a seek bar that holds tenths as integer
 * steps, with the direction and range read from fragment arguments. The title label echoes the
 * current value on every progress change, whether from dragging or from the plus and minus
 * buttons. Apply passes the chosen value back through onApply and then dismisses. Button
 * subscriptions go into the base class's compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.BottomDialogAudioExtensionBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orFalse
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class FadeInOutDialog : BaseBottomSheetDialogFragment() {
    companion object {
        private const val DEFAULT_INT = 0
    }

    /**
     * Receives the fade direction and the chosen value, which is the seek-bar progress divided by
     * 10.
     */
    var onApply: ((isFadeIn: Boolean, volume: Float) -> Unit)? = null

    private var binding: BottomDialogAudioExtensionBinding? = null

    private val isFadeIn by lazy {
        arguments?.getBoolean("EXTRA_IS_FADE_IN").orFalse()
    }

    /**
     * Starting value; a missing argument falls back through orZero.
     */
    private val value by lazy {
        arguments?.getFloat("EXTRA_VALUE").orZero()
    }

    private val valueTo by lazy {
        arguments?.getFloat("EXTRA_VALUE_TO").orZero()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            BottomDialogAudioExtensionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.lblTitleSelect.text = formatTitle(
            value,
            isFadeIn
        )
        // Max is set before progress because progress is clamped to the current max. With valueTo
        // 5.0 and value 2.3, max becomes 50 and progress 23. toInt truncates, so 2.35 also gives
        // 23.
        binding!!.seekBarVolume.max = (valueTo * 10).toInt()
        binding!!.seekBarVolume.progress = (value * 10).toInt()

        compositeDisposable.addAll(
            binding!!.btnApply.click {
                onApply?.invoke(
                    isFadeIn,
                    binding!!.seekBarVolume.progress.toFloat() / 10
                )
                dismiss()
            },
            binding!!.btnCancel.click {
                dismiss()
            },
            binding!!.btnSpeedUp.click {
                // One step is 0.1, and the SeekBar clamps the result to 0..max, so presses at
                // either end change nothing.
                binding!!.seekBarVolume.progress += 1
            },
            binding!!.btnSpeedDown.click {
                binding!!.seekBarVolume.progress -= 1
            }
        )
        binding!!.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so button steps also refresh the title.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding!!.lblTitleSelect.text = formatTitle(
                    progress.toFloat() / 10,
                    isFadeIn
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    /**
     * Produces the fade label followed by the value, such as "<label> - 2.3"; the hard-coded label
     * is used only when the fragment has no context.
     */
    private fun formatTitle(value: Float, isFadeIn: Boolean) : String{
        val title = if(isFadeIn){
            context?.getString(R.string.txt_fade_in) ?: "Fade in"
        }else{
            context?.getString(R.string.txt_fade_out) ?: "Fade Out"
        }
        return "$title - $value"
    }
}
