/*
 * Turns the radio group's checked button into the activity's merge type and, when that choice is
 * allowed, rebuilds the player and merge options. If more than two videos are selected, a
 * left-right or top-bottom choice is turned back into sequence. The sequence button is then
 * checked again in code, with a toast, and the activity's initialized flag acts as a one-shot
 * guard around that re-check.
 */
package app.merger

import android.widget.RadioGroup
import com.torsavia.videotomp3.MergeType
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.VideoMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class VideoMergerRadioListener(val activity: VideoMergerActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // initialized is false only for the callback caused by the reset to sequence below
        if (activity.initialized) {
            // The id is read from the binding rather than the checkedId argument, and any unknown
            // id maps to SEQUENCE.
            activity.mergeType = when (activity.binding.radioGroup.checkedRadioButtonId) {
                R.id.btnSequence -> MergeType.SEQUENCE
                R.id.btnLeftRight -> MergeType.LEFT_RIGHT
                R.id.btnTopBottom -> MergeType.TOP_BOTTOM
                else -> MergeType.SEQUENCE
            }
            // Two or fewer videos accept every style, so only a count of three or more can force
            // the fallback.
            if (activity.fileVideoSelectedAdapter.itemCount > 2) {
                // Side-by-side styles only support two videos, fall back to sequence
                if (activity.mergeType === MergeType.LEFT_RIGHT || activity.mergeType === MergeType.TOP_BOTTOM) {
                    activity.mergeType = MergeType.SEQUENCE
                    activity.initialized = false
                    activity.binding.btnSequence.isChecked = true
                    val msg: String = activity.getString(R.string.txt_this_style_only_supports_2_videos)
                    ToastUtil.showToast(activity, msg)
                } else {
                    activity.preparePlayer(null)
                    activity.refreshMergeOptions()
                }
            } else {
                activity.preparePlayer(null)
                activity.refreshMergeOptions()
            }
        }
        // This runs on every callback, so the guard re-arms even after a suppressed one.
        activity.initialized = true
    }
}
