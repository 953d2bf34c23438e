/*
 * Sends an activity result back to TabContactFragment. In mode 0 the result is treated as a
 * returned activity and contacts are always reloaded. In any other mode it is treated as a
 * permission-request map: contacts reload only if permission is now held, otherwise the tab's
 * runtime-permission dialog is shown once.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hasContactsPermission
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

class TabContactResultHandler(private val fragment: TabContactFragment, private val mode: Int) :
    ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (mode) {
            0 -> {
                result as ActivityResult
                fragment.loadContacts()
            }
            else -> {
                result as Map<String, Boolean>
                // The granted map is never read; permission is rechecked on the context, so the
                // branch follows the current state.
                if (fragment.context.hasContactsPermission()) {
                    fragment.loadContacts()
                } else {
                    fragment.childFragmentManager.showDialogOnce(
                        "RuntimePermissionDialog",
                        TabContactRuntimePermissionDialogAction(fragment)
                    )
                }
            }
        }
    }
}
