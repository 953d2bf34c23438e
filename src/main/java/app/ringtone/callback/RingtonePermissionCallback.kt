/*
 * Handles two events for a player screen. After a launched activity returns, it checks
 * write-settings permission again and either sets the ringtone or shows a toast asking for the
 * permission. As an RxJava Action, it clears the screen's pending audio file and ringtone select
 * type.
 */
package app.ringtone.callback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.canWriteSettings
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.functions.Action

class RingtonePermissionCallback(
    private val activity: BasePlayerActivity
) : Action, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        activity.apply {
            if (canWriteSettings()) {
                setAsRingtone()
            } else {
                ToastUtil.showToast(this, getString(R.string.txt_allow_ringtone_permission))
            }
        }
    }

    override fun run() {
        activity.apply {
            audioFile = null
            ringtoneSelectType = null
        }
    }
}
