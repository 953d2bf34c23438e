/*
 * Builds an AlertDialog from values read out of the fragment arguments, so it can be recreated
 * through an empty constructor. onCreate copies the bundle into fields, and onCreateDialog then
 * picks, for the title, message and each button, a non-blank string first and a positive resource
 * id second. The three callbacks are plain fields set by the caller and are not stored in the
 * arguments, so a recreated fragment starts with them null. Button clicks, cancel and dismiss all
 * consult callbackInvoked, so at most one callback runs per dialog. The negative callback is also
 * used as the fallback when the dialog goes away without a button callback having run.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Simple Dialog that works with empty constructors
 */
class AlertDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    class Builder {

        val bundle: Bundle = Bundle()
    }

    // For callbacks
    var positiveCallback: (() -> Unit)? = null
    /**
     * Besides the negative button, this runs on cancel or dismiss whenever no other callback has
     * run yet.
     */
    var negativeCallback: (() -> Unit)? = null
    var neutralCallback: (() -> Unit)? = null

    /**
     * A resource id is only used when it is above 0, so the default 0 means none.
     */
    private var titleResId: Int = 0
    private var messageResId: Int = 0
    private var positiveButtonResId: Int = 0
    private var negativeButtonResId: Int = 0
    private var neutralButtonResId: Int = 0
    /**
     * It stays false only when there are no arguments at all; when a bundle exists but lacks the
     * key, onCreate reads true.
     */
    private var isCancelable: Boolean = false
    private var title: String = ""
    private var message: String = ""
    private var positiveButton: String = ""
    private var negativeButton: String = ""
    private var neutralButton: String = ""
    /**
     * Set after any callback runs; onCancel and onDismiss return early once it is true, which
     * stops a second run.
     */
    private var callbackInvoked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With null arguments every field keeps its default, giving a dialog with no title,
        // message or buttons.
        arguments?.apply {
            titleResId = getInt(TITLE_RES_ID, 0)
            title = getString(TITLE, "")
            messageResId = getInt(MESSAGE_ID, 0)
            message = getString(MESSAGE, "")
            positiveButtonResId = getInt(BUTTON_POSITIVE_RES_ID, 0)
            positiveButton = getString(BUTTON_POSITIVE, "")
            negativeButtonResId = getInt(BUTTON_NEGATIVE_RES_ID, 0)
            negativeButton = getString(BUTTON_NEGATIVE, "")
            neutralButtonResId = getInt(BUTTON_NEUTRAL_RES_ID, 0)
            neutralButton = getString(BUTTON_NEUTRAL, "")
            isCancelable = getBoolean(IS_CANCELABLE, true)
        }
    }

    /**
     * After the view is gone, a later dismiss finds null callbacks and invokes nothing.
     */
    override fun onDestroyView() {
        positiveCallback = null
        negativeCallback = null
        neutralCallback = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity there is nothing to build from, so the superclass dialog is
        // returned.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val builder = AlertDialog.Builder(activity)

        // For example, title "Delete" plus a titleResId uses "Delete"; a title of only spaces is
        // blank, so the resource id is used instead.
        if (title.isNotBlank()) {
            builder.setTitle(title)
        } else if (titleResId > 0) {
            builder.setTitle(titleResId)
        }
        if (message.isNotBlank()) {
            builder.setMessage(message)
        } else if (messageResId > 0) {
            builder.setMessage(messageResId)
        }
        if (positiveButton.isNotBlank()) {
            builder.setPositiveButton(positiveButton, this)
        } else if (positiveButtonResId > 0) {
            builder.setPositiveButton(positiveButtonResId, this)
        }
        if (negativeButton.isNotBlank()) {
            builder.setNegativeButton(negativeButton, this)
        } else if (negativeButtonResId > 0) {
            builder.setNegativeButton(negativeButtonResId, this)
        }
        if (neutralButton.isNotBlank()) {
            builder.setNeutralButton(neutralButton, this)
        } else if (neutralButtonResId > 0) {
            builder.setNeutralButton(neutralButtonResId, this)
        }

        // This is set on the fragment, not on the builder, because DialogFragment applies its own
        // cancelable flag to the dialog.
        setCancelable(isCancelable)
        return builder.create()
    }

    /**
     * A cancel is normally followed by onDismiss, and the flag set here keeps that second pass
     * from calling the negative callback again.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Invoke negative callbacks if it is dismissed
        if (callbackInvoked) return
        negativeCallback?.let {
            it.invoke()
            callbackInvoked = true
        }
    }

    // OnClickListener for each Button
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A button with no callback leaves the flag false, so the dismiss below then runs
        // negativeCallback; for example, tapping positive with only negativeCallback set runs the
        // negative one.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                if (null != positiveCallback) {
                    positiveCallback!!.invoke()
                    callbackInvoked = true
                }
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                if (null != negativeCallback) {
                    negativeCallback!!.invoke()
                    callbackInvoked = true
                }
            }
            DialogInterface.BUTTON_NEUTRAL -> {
                if (null != neutralCallback) {
                    neutralCallback!!.invoke()
                    callbackInvoked = true
                }
            }
        }
        // Dismissing leads into onDismiss, where the flag decides whether the negative fallback
        // runs.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (callbackInvoked) return
        negativeCallback?.let {
            it.invoke()
            callbackInvoked = true
        }
    }

    /**
     * Bundle keys; the creator of the arguments must use these same strings for onCreate to find
     * the values.
     */
    companion object {
        private const val TITLE_RES_ID = "TITLE_RES_ID"
        private const val TITLE = "TITLE"
        private const val MESSAGE_ID = "MESSAGE_ID"
        private const val MESSAGE = "MESSAGE"
        private const val BUTTON_POSITIVE_RES_ID = "BUTTON_POSITIVE_RES_ID"
        private const val BUTTON_POSITIVE = "BUTTON_POSITIVE"
        private const val BUTTON_NEGATIVE_RES_ID = "BUTTON_NEGATIVE_RES_ID"
        private const val BUTTON_NEGATIVE = "BUTTON_NEGATIVE"
        private const val BUTTON_NEUTRAL_RES_ID = "BUTTON_NEUTRAL_RES_ID"
        private const val BUTTON_NEUTRAL = "BUTTON_NEUTRAL"
        private const val IS_CANCELABLE = "IS_CANCELABLE"
    }
}
