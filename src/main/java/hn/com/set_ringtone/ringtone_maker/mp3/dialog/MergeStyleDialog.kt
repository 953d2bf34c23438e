/*
 * Lets the user choose how videos are merged: in sequence, left-right or top-bottom. The style
 * from the arguments is preselected when the dialog is built. Select rejects the two side-by-side
 * styles when more than two videos are being merged. An accepted choice goes to resultCallback
 * before the dialog closes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.torsavia.videotomp3.MergeType
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogMergeStyleBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class MergeStyleDialog : BaseDialogFragment() {

    private var binding: DialogMergeStyleBinding? = null

    /**
     * Defaults to 2 only when there are no arguments; with arguments but no key, Bundle.getInt
     * gives 0, which passes the two-video check.
     */
    private val size: Int by lazy {
        arguments?.getInt(EXTRA_MERGE_SIZE) ?: 2
    }
    /**
     * An absent or non-MergeType value falls back to SEQUENCE.
     */
    private val mergeType: MergeType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_MERGE_STYLE, MergeType::class.java)
            } else {
                it.getSerializable(EXTRA_MERGE_STYLE) as? MergeType
            }
        } ?: MergeType.SEQUENCE
    }

    @Suppress("HasPlatformType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        val root = context?.run {
            val binding = DialogMergeStyleBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            this@MergeStyleDialog.binding = binding
            binding.onCreate()
            binding.root
        }
        builder.setView(root)
        return builder.create()
    }


    private fun DialogMergeStyleBinding.onCreate() {
        compositeDisposable.addAll(
            btnSelect.click {
                // If no button is checked, the id is -1 and the else branch picks SEQUENCE.
                val type = when(radioGroup.checkedRadioButtonId) {
                    R.id.btnSequence -> MergeType.SEQUENCE
                    R.id.btnLeftRight -> MergeType.LEFT_RIGHT
                    R.id.btnTopBottom -> MergeType.TOP_BOTTOM
                    else -> MergeType.SEQUENCE
                }

                // Side-by-side styles can only combine two videos
                if (size > 2 && (type == MergeType.LEFT_RIGHT || type == MergeType.TOP_BOTTOM)) {
                    // With size 3 and TOP_BOTTOM, this toast shows and the dialog stays open. With
                    // size 2, any style is accepted.
                    ToastUtil.showToast(requireActivity(), "This style only supports 2 videos")
                } else {
                    resultCallback?.invoke(type)
                    dismiss()
                }
            },
            btnCancel.click {
                dismiss()
            }
        )

        // This when is used as a value, so it must cover every MergeType; a new enum value needs a
        // radio id here.
        when (this@MergeStyleDialog.mergeType) {
            MergeType.SEQUENCE -> R.id.btnSequence
            MergeType.LEFT_RIGHT -> R.id.btnLeftRight
            MergeType.TOP_BOTTOM -> R.id.btnTopBottom
        }.let {
            radioGroup.check(it)
        }
    }

    /**
     * Called only for an accepted style, and never on Cancel.
     */
    var resultCallback: ((MergeType) -> Unit)? = null

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_MERGE_SIZE = "EXTRA_MERGE_SIZE"
        const val EXTRA_MERGE_STYLE = "EXTRA_MERGE_STYLE"
    }
}
