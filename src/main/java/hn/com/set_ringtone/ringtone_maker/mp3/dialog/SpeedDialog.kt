/*
 * Shows a bottom sheet where the user picks a playback speed, either from preset selector views or
 * from a custom seek bar, and reports the chosen value through speedListener on Apply. The start
 * speed comes from the "EXTRA_VALUE" argument, and the click handlers share currentSpeed and the
 * binding, which lives only between onCreateView and onDestroyView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.BottomDialogSpeedBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orDefaultSpeed
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SelectorView

class SpeedDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Nulled in onDestroyView so the fragment holds no views after they are torn down; it is read
     * with requireNotNull or !! while views exist.
     */
    private var binding: BottomDialogSpeedBinding? = null

    /**
     * The speed that Apply reports; it starts at the argument value and changes when a selector is
     * clicked.
     */
    private var currentSpeed = 1.0f

    var speedListener: ((Float) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogSpeedBinding.bind(
            inflater.inflate(
                R.layout.bottom_dialog_speed,
                container,
                false
            )
        )
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // arguments is null when none were passed, and orDefaultSpeed turns that into a speed.
        currentSpeed = arguments?.getFloat("EXTRA_VALUE").orDefaultSpeed()
        requireNotNull(binding).apply {
            compositeDisposable.add(btnApply.click {
                // While the custom panel is shown, the seek bar value wins over the last preset
                // clicked.
                currentSpeed = if (lnlSpeedCustom.isVisible) {
                    speedSeekBar.customProgress
                } else {
                    currentSpeed
                }
                speedListener?.invoke(currentSpeed)
                dismiss()
            })

            compositeDisposable.add(btnCancel.click { dismiss() })

            compositeDisposable.add(btnSpeedDown.click { speedSeekBar.progress = speedSeekBar.progress - 1 })
            compositeDisposable.add(btnSpeedUp.click { speedSeekBar.progress = speedSeekBar.progress + 1 })

            // Once a preset matches the current speed, the custom selector is not auto-selected
            var hasSelected = false
            // For example, with a start speed of 1.3 and no preset at 1.3, the first labeled
            // selector reached is selected and takes 1.3 as its value.
            llAudioSpeed.children
                .filterIsInstance<SelectorView>()
                .forEach { item ->
                    item.isSelected = item.value == currentSpeed
                    if (item.isSelected) {
                        hasSelected = true
                    }
                    if (!hasSelected && item.label != null) {
                        item.isSelected = true
                        item.value = currentSpeed
                    }
                    compositeDisposable.add(item.click {
                        currentSpeed = item.value

                        // Deselects every other child by comparing ids, so only the clicked
                        // selector stays highlighted.
                        binding!!.llAudioSpeed.children.forEach { view ->
                            view.isSelected = view.id == item.id
                        }

                        if (item.label != null) {
                            lnlSpeedCustom.show()
                            // INVISIBLE hides the preset row but keeps its space in the layout.
                            llAudioSpeed.visibility = View.INVISIBLE
                        }
                    })
                }

            speedSeekBar.customProgress = currentSpeed
            // Keeps the labeled custom selector's value in step with the seek bar.
            speedSeekBar.onProgressChanged = { value ->
                btnSpeedCustom.value = value
            }
        }
    }
}
