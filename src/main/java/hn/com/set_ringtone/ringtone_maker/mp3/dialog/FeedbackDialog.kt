/*
 * Collects free-text feedback in a bottom sheet and hands it to an email app. onCreateView
 * inflates and binds the layout, and onViewCreated registers the send-button click handler in the
 * inherited compositeDisposable. The handler shows a shared toast when the text is empty;
 * otherwise it builds a mailto intent whose body starts with the device's API level and model. The
 * binding lives only between onCreateView and onDestroyView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.BottomsheetDialogFeedbackBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class FeedbackDialog : BaseBottomSheetDialogFragment() {

    private var binding: BottomsheetDialogFeedbackBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottomsheet_dialog_feedback, container, false)
        binding = BottomsheetDialogFeedbackBinding.bind(root)
        // The non-null assertion cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment keeps no reference to a destroyed
        // view; the click handler's binding!! would throw if it ran after this point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        compositeDisposable.addAll(
            binding!!.btnFeedback.click {
                val inputString = binding!!.txtFeedback.text
                // Only null or empty text is rejected, so whitespace-only feedback still goes on
                // to the email step.
                if (inputString.isNullOrEmpty()) {
                    // If the fragment has no context, no toast is shown.
                    context?.let {
                        // Replace any toast still on screen with the new one
                        ToastUtil.toast?.cancel()
                        // The application context is used so the toast stored in the shared
                        // ToastUtil.toast holds no reference to this activity.
                        ToastUtil.toast = Toast.makeText(
                            it.applicationContext,
                            R.string.error_feedback_empty,
                            Toast.LENGTH_SHORT
                        )
                        ToastUtil.toast?.show()
                    }
                } else {
                    val emailAddresses = arrayOf(getString(R.string.app_email))
                    val appName = getString(R.string.app_name)
                    // For example, on API 33 with model "X" and input "hi", the body is "Info:
                    // API-33 MODEL-X \n hi", including the spaces around the line break.
                    val text = "Info: API-${Build.VERSION.SDK_INT} MODEL-${Build.MODEL} \n ${inputString}"
                    val mIntent = Intent(Intent.ACTION_SENDTO).apply {
                        // ACTION_SENDTO with a bare "mailto:" URI matches only email handlers; the
                        // recipient comes from EXTRA_EMAIL, which is passed as a String array.
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, emailAddresses)
                        putExtra(Intent.EXTRA_SUBJECT, "$appName feedback!")
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    try {
                        startActivity(mIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No email app is installed to handle the intent.
                    }
                }
            }
        )
    }
}
