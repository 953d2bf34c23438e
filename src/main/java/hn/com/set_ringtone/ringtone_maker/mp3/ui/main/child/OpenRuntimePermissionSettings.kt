/*
 * Opens the system app-details settings screen for a fixed package name, launching the intent
 * through the fragment's settingLauncher.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class OpenRuntimePermissionSettings(
  private val fragment: HomeFragment
) : () -> Unit {
  override fun invoke() {
    fragment.settingLauncher.launch(Intent().apply {
      action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
      // The settings screen shows details for the package named in this package-scheme URI.
      data = Uri.fromParts("package", "com.top1.mp3.ringtones.ringtonemaker", null)
    })
  }
}
