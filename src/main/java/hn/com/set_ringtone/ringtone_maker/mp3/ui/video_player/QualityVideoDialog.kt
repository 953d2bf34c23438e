/*
 * Shows a non-draggable bottom sheet for picking a sample-rate index and a channel index. The
 * starting choices come from the fragment arguments and are checked once the view is created. OK
 * turns the checked buttons back into indices, passes them to confirmListener and dismisses. The
 * binding exists only between onCreateView and onDestroyView, and both click subscriptions go into
 * compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogQualityVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class QualityVideoDialog : BaseBottomSheetDialogFragment() {
    private var binding: DialogQualityVideoBinding? = null

    /**
     * Set by the caller; if it is null, OK only dismisses. It receives indices, not Hz: choosing
     * btn22050 with stereo sends (2, 0).
     */
    var confirmListener: ((position: Int, channel: Int) -> Unit)? = null

    private val isOgg: Boolean by lazy {
        arguments?.getBoolean("EXTRA_OGG", false) ?: false
    }

    private val positionFrequency: Int by lazy {
        // When a Bundle exists but lacks the key, getInt returns 0, so 3 applies only when
        // arguments is null.
        arguments?.getInt("EXTRA_POSITION_FREQUENCY") ?: 3
    }

    private val positionChannel: Int by lazy {
        arguments?.getInt("EXTRA_POSITION_CHANNEL") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogQualityVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive its view; any binding!! after this would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Dragging cannot close the sheet, so only btnOk or btnClose dismiss it.
            isDraggable = false
        }
        // Frequency index: 0 = 8000, 1 = 16000, 2 = 22050, 3 = 41000, 4 = 48000
        val positionFrequencyId = when (positionFrequency) {
            0 -> R.id.btn8000
            1 -> R.id.btn16000
            2 -> R.id.btn22050
            3 -> R.id.btn41000
            4 -> R.id.btn48000
            else -> R.id.btn41000
        }
        binding!!.groupFrequency.check(positionFrequencyId)

        // Channel index: 0 = stereo, 1 = mono
        val positionChannelId =
            if (positionChannel == 1) R.id.btnMono else R.id.btnStereo
        binding!!.btnMono.visibility = if (isOgg) View.GONE else View.VISIBLE
        // With OGG the mono button is hidden, so a saved mono choice (positionChannel 1) falls
        // back to btnStereo.
        val id = if (positionChannelId != R.id.btnMono || !isOgg) positionChannelId else R.id.btnStereo
        binding!!.groupChannel.check(id)
        compositeDisposable.addAll(
            binding!!.btnOk.click {
                val frequency = when (binding!!.groupFrequency.checkedRadioButtonId) {
                    R.id.btn8000 -> 0
                    R.id.btn16000 -> 1
                    R.id.btn22050 -> 2
                    R.id.btn41000 -> 3
                    R.id.btn48000 -> 4
                    else -> 3
                }
                val channel =
                    if (binding!!.groupChannel.checkedRadioButtonId == R.id.btnStereo) 0 else 1
                confirmListener?.invoke(frequency, channel)
                dialog?.dismiss()
            },
            binding!!.btnClose.click {
                dialog?.dismiss()
            }
        )
    }

    companion object {
        const val NO_VALUE = 0
    }
}
