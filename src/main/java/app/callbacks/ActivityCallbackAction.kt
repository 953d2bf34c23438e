/*
 * Runs a UI step, or reacts to a returned activity result, for the screen object it was built
 * with, and casts that object only when it is used. As an Rx Action, run() either clears a
 * RingtoneFragment's selection or switches a fragment's or activity's state layout to its content.
 * As an ActivityResultCallback, it warns when the ResultActivity still cannot write settings.
 */
package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.canWriteSettings
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.RingtoneFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneFileDetailFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image.CropImageActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.functions.Action

class ActivityCallbackAction(val target: Any, val mode : Int) : Action,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as ResultActivity
        // Feedback appears only when permission is still missing; a granted permission produces no
        // message.
        if (!activity.canWriteSettings()) {
            ToastUtil.showToast(activity, activity.getString(R.string.txt_allow_ringtone_permission))
        }
    }

    override fun run() {
        // The mode decides which type target must be: 0, 1 and 3 each have their own type, and
        // every other value, 2 included, means CropImageActivity. A target of the wrong type
        // throws ClassCastException.
        when (mode) {
            0 -> {
                target as RingtoneFragment
                target.selectedAction = null
                target.selectedAudio = null
            }

            1 -> {
                target as SelectRingtoneFileDetailFragment
                target.binding!!.rootLayout.showContent()
            }

            3 -> {
                target as SelectAudioFragment
                target.binding!!.stateLayout.showContent()
            }

            else -> {
                target as CropImageActivity
                target.binding.imageCrop.showContent()
            }
        }

    }
}
