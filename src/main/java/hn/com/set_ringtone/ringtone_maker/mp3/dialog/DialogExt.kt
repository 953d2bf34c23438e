/*
 * Extension helpers that show an AlertDialogFragment from an activity or from a RewardAdsDialog.
 * Every path goes through showAlertFragment with a fixed tag, so no new alert is added while one
 * is found under that tag. showAlertDialog and showRewardDialog give one positive button,
 * showConfirmDialog adds a cancel button, and the callbacks are passed straight through.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.top1.mp3.ringtones.ringtonemaker.R

fun AppCompatActivity.showAlertDialog(
    title: String = "",
    message: String = "",
    @StringRes buttonRes: Int = R.string.txt_ok,
    onPositive: (() -> Unit)? = null
) {
    showAlertFragment(
        supportFragmentManager,
        title,
        message,
        null,
        buttonRes,
        null,
        onPositive
    )
}

fun RewardAdsDialog.showRewardDialog(title: String, message: String) {
    // Uses parentFragmentManager, so the alert is added to the manager that holds the reward
    // dialog, and it has no callbacks.
    showAlertFragment(parentFragmentManager, title, message, null, R.string.txt_ok, null, null)
}


fun AppCompatActivity.showConfirmDialog(
    title: String = "",
    message: String = "",
    onNegative: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = null,
) {
    showAlertFragment(
        supportFragmentManager,
        title,
        message,
        R.string.txt_cancel,
        R.string.txt_ok,
        onNegative,
        onPositive
    )
}

// Shows a non-cancelable alert unless one is already shown under the same tag
fun showAlertFragment(
    manager: FragmentManager,
    title: String,
    message: String,
    @StringRes negativeRes: Int?,
    @StringRes positiveRes: Int,
    onNegative: (() -> Unit)?,
    onPositive: (() -> Unit)?
) {
    if (manager.findFragmentByTag("DIALOG_TAG") == null) {
        val bundle = AlertDialogFragment.Builder().bundle
        bundle.putString("TITLE", title)
        bundle.putString("MESSAGE", message)
        bundle.putInt("BUTTON_POSITIVE_RES_ID", positiveRes)
        bundle.putBoolean("IS_CANCELABLE", false)
        // The negative key is written only for two-button dialogs, so single-button alerts carry
        // no negative button id.
        if (negativeRes != null) {
            bundle.putInt("BUTTON_NEGATIVE_RES_ID", negativeRes)
        }
        val fragment = AlertDialogFragment()
        fragment.arguments = bundle
        // Callbacks are set as fields on the fragment instance rather than in the argument bundle.
        fragment.positiveCallback = onPositive
        fragment.negativeCallback = onNegative
        fragment.neutralCallback = null
        val transaction = manager.beginTransaction()
        transaction.add(fragment, "DIALOG_TAG")
        transaction.commit()
    }
}
