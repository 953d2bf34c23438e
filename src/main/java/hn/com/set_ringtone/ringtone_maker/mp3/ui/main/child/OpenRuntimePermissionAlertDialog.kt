/*
 * Builds a RuntimePermissionDialog whose confirm action opens the app-details settings screen
 * through OpenRuntimePermissionSettings, bound to the same fragment.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.RuntimePermissionDialog

internal class OpenRuntimePermissionAlertDialog(
  private val fragment: HomeFragment
) : () -> RuntimePermissionDialog {
  override fun invoke(): RuntimePermissionDialog =
    RuntimePermissionDialog.newInstance(false)
      .apply { onConfirmListener = OpenRuntimePermissionSettings(fragment) }
}
