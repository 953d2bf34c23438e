/*
 * Factory object: each invoke() returns a new contact-screen RuntimePermissionDialog whose confirm
 * callback starts the app-details settings page.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.RuntimePermissionDialog

/**
 * Builds the contacts-permission dialog of the contacts tab; confirming opens the app's settings
 * page.
 */
class TabContactRuntimePermissionDialogAction(private val fragment: TabContactFragment) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        val dialog = RuntimePermissionDialog.newInstance(isInContactScreen = true)
        // Started with plain startActivity, with no result callback, so nothing in this tab reacts
        // when the user returns, unlike the launcher-based contact dialog.
        dialog.onConfirmListener = {
            fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
            )
        }
        return dialog
    }
}
