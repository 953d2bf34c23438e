/*
 * Shows a dialog with a single OK button that runs onConfirmListener and then dismisses itself.
 * The click subscription lives in this fragment's own CompositeDisposable, which is cleared in
 * onDestroyView together with the binding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ForceUpdateDialogBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ForceUpdateDialog: DialogFragment() {

    /**
     * clear() is used rather than dispose(), so the container stays usable if the dialog's view is
     * created again.
     */
    private val disposables = CompositeDisposable()

    private var binding: ForceUpdateDialogBinding? = null

    var onConfirmListener: (() -> Unit)? = null

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mBuilder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        // With no context there is no view, and the dialog is created empty.
        createDialogView()?.let { mBuilder.setView(it) }
        return mBuilder.create()
    }

    private fun createDialogView(): LinearLayoutCompat? {
        val currentContext = context ?: return null
        val layoutInflater = currentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val root = layoutInflater.inflate(R.layout.force_update_dialog, null, false)
        binding = ForceUpdateDialogBinding.bind(root)
        disposables.addAll(
                binding!!.btnOK.click {
                    // A null listener means OK only dismisses the dialog.
                    onConfirmListener?.invoke()
                    dialog?.dismiss()
                },
        )
        return binding!!.root
    }

}
