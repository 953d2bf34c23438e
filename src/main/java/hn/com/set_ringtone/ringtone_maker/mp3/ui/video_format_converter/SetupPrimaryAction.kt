/*
 * Dispatches the primary button according to the activity's current buttonEventType. CONVERT
 * starts the conversion, and CONVERTING moves the running conversion to the background. DONE opens
 * the next screen with the stored converted data. Any other value reports RESULT_OK and closes the
 * activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isAndroid13OrLater

class SetupPrimaryAction(private val activity: ConvertingActivity) : () -> Unit {
    override fun invoke() {
        when (activity.buttonEventType) {
            ConvertingActivity.ButtonEventType.CONVERT -> activity.startConversion()

            ConvertingActivity.ButtonEventType.CONVERTING -> {
                if (isAndroid13OrLater()) {
                    with(activity) {
                        val isNotifyCheck =
                            isAndroid13OrLater() && ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        // Without notification permission on Android 13 or later, the user first
                        // sees an explanatory dialog. Only its positive action runs
                        // RunInBackgroundAction, which then requests the permission.
                        if (isNotifyCheck) {
                            val messageContent = getString(R.string.txt_content_permission_background)
                            val tag = "Notification"
                            val onPositive = RunInBackgroundAction(this)
                            showAlertDialog(
                                title = tag,
                                message = messageContent,
                                onPositive = onPositive
                            )
                        } else {
                            // The permission is already granted, so the conversion moves to the
                            // background without asking.
                            runInBackground()
                        }
                    }
                } else {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older
                    // versions go to the background directly.
                    activity.runInBackground()
                }
            }

            ConvertingActivity.ButtonEventType.DONE -> {
                activity.openNextScreen(activity.appPreference.getConvertedData2())
            }

            else -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
