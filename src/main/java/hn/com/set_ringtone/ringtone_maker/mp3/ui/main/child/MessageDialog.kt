package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.top1.mp3.ringtones.ringtonemaker.R

/**
 * Alert with a title, a message, a positive button running onPositive and a cancel button.
 */
class MessageDialog(
    private val title: String = "",
    private val message: String = "",
    private val positiveText: String = "",
    private val onPositive: (() -> Unit)? = null,
    private val onShow: (() -> Unit)? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
            .setNegativeButton(R.string.txt_cancel, null)
            .create()
        dialog.setOnShowListener { onShow?.invoke() }
        return dialog
    }
}
