/*
 * Serves SelectVideoActivity as the permission-request callback and as an RxJava Action that hides
 * its loading view.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import androidx.activity.result.ActivityResultCallback
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import io.reactivex.rxjava3.functions.Action

class PermissionResultHandler(private val activity: SelectVideoActivity) : ActivityResultCallback<Map<String, Boolean>>,
    Action {
    override fun onActivityResult(result: Map<String, Boolean>) {
        activity.checkPermissionThen {
            activity.setupContentObserver()
        }
        // Set only when every permission was refused; all() is also true for an empty result map.
        if (result.values.all { !it }) {
            activity.appPreference.countDoNotAllowAccessVideo = 1
        }
    }

    override fun run() {
        activity.binding.loadingView.hide()
    }
}
