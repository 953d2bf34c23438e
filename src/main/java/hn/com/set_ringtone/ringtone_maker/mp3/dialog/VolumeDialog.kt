/*
 * Bottom sheet that edits a volume given as a fraction, where 1.0 maps to 100%. newInstance stores
 * the starting fraction in the arguments. onViewCreated turns it into a 0–100 percentage for the
 * title, the gradient view and the seek bar. Moving the seek bar updates the title and gradient
 * live. Apply divides the progress by 100 and passes it to onVolumeChanged. Cancel only dismisses.
 * The binding exists only between onCreateView and onDestroyView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.BottomDialogVolumeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import kotlin.math.roundToInt

class VolumeDialog : BaseBottomSheetDialogFragment() {
    private var binding: BottomDialogVolumeBinding? = null
    /**
     * Read lazily on first use in onViewCreated, after newInstance has set the arguments.
     */
    private val volumeValue by lazy { arguments?.getFloat("EXTRA_VALUE").orZero() }

    /**
     * Invoked only from Apply, so cancelling leaves the caller's value unchanged.
     */
    var onVolumeChanged: ((value: Float) -> Unit)? = null

    companion object {
        fun newInstance(
            value: Float
        ): VolumeDialog {
            return VolumeDialog().apply {
                // Back presses and outside taps do not close the sheet, so only the two buttons
                // dismiss it.
                isCancelable = false
                arguments = Bundle().apply {
                    putFloat("EXTRA_VALUE", value)
                }
            }
        }

        private const val defaultValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogVolumeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Every later binding!! access assumes a live view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Example: 0.426 becomes 42.6, which rounds to 43.
        val volumeLevel = (volumeValue.toFloat() * 100).roundToInt()
        binding!!.lblTitleVolume.text = "Volume: $volumeLevel%"
        binding!!.gradientVolumeView.setVolumeProgress(volumeLevel)
        binding!!.seekBarVolume.progress = volumeLevel

        compositeDisposable.addAll(
            binding!!.btnApply.click {
                // Example: progress 43 becomes 0.43, so a reopened dialog may not return the
                // caller's exact original fraction.
                val seekBarVolume = binding!!.seekBarVolume.progress.toFloat() / 100f
                onVolumeChanged?.invoke(seekBarVolume)
                dismiss()
            },
            binding!!.btnCancel.click {
                dismiss()
            }
        )

        // The listener is attached after progress was set above, so that initial value does not
        // trigger it; this is why the title and gradient were set directly.
        binding!!.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding!!.gradientVolumeView.setVolumeProgress(progress)
                binding!!.lblTitleVolume.text = "Volume: $progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
