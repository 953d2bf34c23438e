/*
 * Shows a rating prompt in a transparent AlertDialog whose three buttons each close it, and only
 * the rate button first runs the caller's onConfirm callback. Every way the dialog closes goes
 * through onDismiss, which pushes the stored next-prompt time two days ahead. Click subscriptions
 * live in a CompositeDisposable that onDestroyView clears together with the binding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogDoneActionRateBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class DoneActionRateDialog : DialogFragment() {
    companion object {
        private const val DEFAULT_INT = 0
    }

    /**
     * Set by the caller before the dialog is shown; if it is left null, the rate button only
     * dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    private var binding: DialogDoneActionRateBinding? = null

    private val appPreference: AppPreference by inject()
    private val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        val rootView = context?.let {
            val inflater =
                it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_done_action_rate, null, false)
            binding = DialogDoneActionRateBinding.bind(view)
            // Each click extension returns a disposable, and they are collected here so
            // onDestroyView can drop all three listeners at once.
            disposables.addAll(
                binding!!.btnGotoRate.click {
                    onConfirm?.invoke()
                    dismiss()
                },
                binding!!.btnCancel.click {
                    dismiss()
                },
                binding!!.btnNotReally.click {
                    ToastUtil.showToast(
                        context, "Thank you for your review!"
                    )
                    dismiss()
                }
            )

            binding!!.root
        }

        builder.setView(rootView)
        return builder.create()
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Two days in milliseconds is 2*24*60*60*1000 = 172,800,000, which fits in an Int before
        // it is added to the Long timestamp. This runs for button and non-button dismissals alike.
        appPreference.timeDelayShowRate = System.currentTimeMillis() + 2 * 24 * 60 * 60 *1000
        super.onDismiss(dialog)
    }
}
