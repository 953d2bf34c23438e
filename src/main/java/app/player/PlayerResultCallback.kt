/*
 * Serves AudioPlayerActivity both as an activity-result callback and as an RxJava Action. On a
 * returned result it sets the ringtone if write-settings permission is now granted, otherwise it
 * shows a toast asking for it; run clears the activity's actionType.
 */
package app.player

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.canWriteSettings
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.functions.Action

class PlayerResultCallback(
    private val activity: AudioPlayerActivity
) : Action, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        activity.run {
            // The result's contents are not read; only the current permission state decides.
            if (canWriteSettings()) {
                setRingtoneInDevice()
            } else {
                ToastUtil.showToast(
                    this, getString(
                        R.string.txt_allow_ringtone_permission
                    )
                )
            }
        }
    }

    override fun run() {
        activity.run {
            actionType = null
        }
    }
}
