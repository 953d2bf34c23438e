/*
 * Shows a dialog with hour, minute, second and tenth-of-second wheels for picking a start or end
 * point inside a track of a given length, and reports the pick in milliseconds. newInstance packs
 * the length, the current position and the start/end flag into the arguments. onCreateDialog reads
 * them lazily, sets each wheel's range and starting value, and wires the buttons. Scrolling the
 * hour, minute or second wheel calls updateMaxValues, which narrows the lower wheels so the picked
 * time cannot pass the length. If onTimeSelected is unset, Next only dismisses the dialog.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogTimePickerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orFalse
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero

class DialogTimePicker : BaseDialogFragment() {

    private val isFromStart by lazy { arguments?.getBoolean("EXTRA_FROM_START").orFalse() }
    private val duration by lazy { arguments?.getLong("EXTRA_DURATION").orZero() }
    private val currentPosition by lazy { arguments?.getLong("EXTRA_CURRENT_POSITION").orZero() }

    var binding: DialogTimePickerBinding? = null
    var onTimeSelected: ((Long) -> Unit)? = null

    /**
     * Holds the length's minutes within its hour, its seconds within its minute, and its tenths of
     * a second; updateMaxValues uses these as caps.
     */
    private var maxValues: Triple<Int, Int, Int> = Triple(INITIAL_VALUE, INITIAL_VALUE, INITIAL_VALUE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        var layout: FrameLayout? = null
        val context = context
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DialogTimePickerBinding.inflate(inflater, null, false)
            binding!!.lblTitle.text = getString(if (isFromStart) R.string.txt_start else R.string.txt_end)
            // Hours aligned left (0), seconds aligned right (2)
            binding!!.numberHour.setTextAlign(0)
            binding!!.numberHour.setSelectedTextAlign(0)
            binding!!.numberSecond.setTextAlign(2)
            binding!!.numberSecond.setSelectedTextAlign(2)

            val durationSeconds = duration / 1000
            // For a length of 125,400 ms: durationSeconds is 125, so the caps are (2, 5, 4).
            maxValues = Triple(
                ((durationSeconds / 60) % 60).toInt(),
                (durationSeconds % 60).toInt(),
                ((duration % 1000) / 100).toInt()
            )

            // Under one hour, the hour wheel and its divider are hidden and its max is 0. Its
            // value is then 0, which equals its max, so the minute cap from maxValues applies at
            // once.
            binding!!.numberHour.visibility = if (durationSeconds / 3600 > 0) View.VISIBLE else View.GONE
            binding!!.lblDiv.visibility = if (durationSeconds / 3600 > 0) View.VISIBLE else View.GONE

            binding!!.numberHour.maxValue = (durationSeconds / 3600).toInt()
            binding!!.numberMinus.maxValue = 59
            binding!!.numberSecond.maxValue = 59
            binding!!.numberMillisecond.maxValue = 9

            val currentPositionSeconds = currentPosition / 1000

            binding!!.numberHour.value = (currentPositionSeconds / 3600).toInt()
            binding!!.numberMinus.value = ((currentPositionSeconds / 60) % 60).toInt()
            binding!!.numberSecond.value = (currentPositionSeconds % 60).toInt()
            binding!!.numberMillisecond.value = ((currentPosition % 1000) / 100).toInt()
            // Runs after the starting values are set, so the caps match the starting position.
            updateMaxValues()

            compositeDisposable.addAll(
                binding!!.btnNext.click {
                    val hourIndex = binding!!.numberHour.value * 3600L
                    val minuteIndex = binding!!.numberMinus.value * 60L
                    val secondIndex = binding!!.numberSecond.value.toLong()
                    val millisecondIndex = binding!!.numberMillisecond.value.toLong()
                    val timeSelected = hourIndex + minuteIndex + secondIndex
                    // Example: 0 h, 2 min, 5 s and 4 tenths gives (0 + 120 + 5) × 1000 + 4 × 100 =
                    // 125,400 ms.
                    val totalMillisecondTimeSelected = timeSelected * 1000 + millisecondIndex * 100

                    onTimeSelected?.invoke(totalMillisecondTimeSelected)
                    dismiss()
                },
                binding!!.btnCancel.click { dismiss() }
            )

            // The tenths wheel gets no listener because no other wheel's cap depends on it.
            binding!!.numberHour.setOnScrollListener { _, _ -> updateMaxValues() }
            binding!!.numberMinus.setOnScrollListener { _, _ -> updateMaxValues() }
            binding!!.numberSecond.setOnScrollListener { _, _ -> updateMaxValues() }

            layout = binding!!.root
        }

        // If context was null, layout is still null here and the dialog is built with no content
        // view.
        builder.setView(layout)
        return builder.create()
    }

    /**
     * Caps cascade from the top: minutes are capped only when hours are at their max, seconds only
     * when hours and minutes are at theirs, and tenths only when all three are. Otherwise each
     * wheel gets its full range of 59 or 9.
     */
    fun updateMaxValues() {
        binding!!.numberMinus.maxValue = if (binding!!.numberHour.value == binding!!.numberHour.maxValue) maxValues.first else 59
        binding!!.numberSecond.maxValue = if (binding!!.numberHour.value == binding!!.numberHour.maxValue && binding!!.numberMinus.value == binding!!.numberMinus.maxValue) maxValues.second else 59
        binding!!.numberMillisecond.maxValue = if (binding!!.numberHour.value == binding!!.numberHour.maxValue && binding!!.numberMinus.value == binding!!.numberMinus.maxValue && binding!!.numberSecond.value == binding!!.numberSecond.maxValue) maxValues.third else 9
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * The argument keys must match the ones read by the lazy properties, or those properties
         * fall back to false or zero.
         */
        fun newInstance(duration: Long, currentPosition: Long, isFromStart: Boolean): DialogTimePicker {
            return DialogTimePicker().apply {
                arguments = Bundle().apply {
                    putBoolean("EXTRA_FROM_START", isFromStart)
                    putLong("EXTRA_DURATION", duration)
                    putLong("EXTRA_CURRENT_POSITION", currentPosition)
                }
            }
        }
    }
}
