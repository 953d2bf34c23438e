/*
 * A dialog fragment that explains a permission request and lets the user confirm or cancel. Its
 * message depends on a contact-screen flag and on the Android version. newInstance puts the flag
 * into the arguments bundle and sets the confirm callback as a plain property. onCreateDialog
 * inflates the layout, picks the text and wires both buttons, and each button closes the dialog.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogRuntimePermissionBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isAndroid13OrLater
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class RuntimePermissionDialog : BaseDialogFragment() {
    companion object {
        private const val defaultValue = 0

        /**
         * The flag goes into the arguments bundle, which outlives fragment recreation, while the
         * callback lives only in the onConfirmListener property.
         */
        fun newInstance(isInContactScreen: Boolean = false, onConfirm: (() -> Unit)? = null): RuntimePermissionDialog {
            return RuntimePermissionDialog().apply {
                val mBundle = Bundle()
                mBundle.putBoolean("EXTRA_IS_CONTACT", isInContactScreen)
                arguments = mBundle
                onConfirmListener = onConfirm
            }
        }
    }

    private var binding: DialogRuntimePermissionBinding? = null

    var onConfirmListener: (() -> Unit)? = null

    /**
     * This is read once, on first access, and a missing bundle or key yields false.
     */
    private val isContact: Boolean by lazy {
        arguments?.run { getBoolean("EXTRA_IS_CONTACT") } ?: false
    }

    /**
     * Nulling the binding stops the destroyed fragment from holding the inflated views.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)

        // Without a context the dialog is created without a content view
        val root = context?.let { ctx ->
            val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DialogRuntimePermissionBinding.inflate(inflater, null, false)


            val layoutConfig = binding!!
            // The contact-screen text takes precedence, and otherwise isAndroid13OrLater picks the
            // Android 13 or Android 12 wording.
            layoutConfig.lblRateConfirm.text =
                if (isContact) getString(R.string.txt_note_permission_contact) else {
                    if (isAndroid13OrLater()) getString(R.string.txt_note_permission_android13)
                    else
                        getString(R.string.txt_note_permission_android12)
                }


            // Click subscriptions are collected in compositeDisposable, which is inherited from
            // BaseDialogFragment.
            compositeDisposable.addAll(
                layoutConfig.btnGotoRate.click {
                    // The callback runs before dismiss is called, and with no listener, confirm
                    // acts like cancel.
                    onConfirmListener?.invoke()
                    dismiss()
                },
                layoutConfig.btnCancel.click {
                    dismiss()
                }
            )

            binding!!.root
        }

        builder.setView(root)
        return builder.create()
    }
}
