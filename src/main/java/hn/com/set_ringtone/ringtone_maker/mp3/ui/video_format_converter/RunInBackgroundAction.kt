/*
 * Prepares to move conversion to the background. On Android 13 or later, if notification
 * permission is not yet granted, it requests that permission. In every other case it passes true
 * to RunInBackgroundResult, which calls runInBackground.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isAndroid13OrLater

class RunInBackgroundAction(private val activity: ConvertingActivity) : () -> Unit {
    override fun invoke() {
        val result = RunInBackgroundResult(activity)

        if (isAndroid13OrLater()) {
            with(activity) {
                if (isAndroid13OrLater() && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                )
                    // On this branch result is not invoked, so runInBackground follows only if the
                    // launcher's own callback triggers it.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                else result.invoke(true)
            }
        } else {
            result.invoke(true)
        }
    }
}
