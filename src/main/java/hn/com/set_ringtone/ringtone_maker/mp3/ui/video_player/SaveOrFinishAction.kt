/*
 * Decides what saving does: in multiple-converter mode it returns the trimmed editor settings and
 * the video to the caller as an activity result and closes; otherwise it opens the naming dialog,
 * whose chain ends in ConvertAndSaveAction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.app.Activity
import android.content.Intent

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

class SaveOrFinishAction(private val activity: VideoToMp3Activity) : () -> Unit {
    override fun invoke() {
        when {
            activity.multipleConverter -> {
                val isOnlyLeftMuteAudio = activity.binding.layoutOption.checkMuteAudio.isChecked
                // Same snapshot as ConvertAndSaveAction, including treating a cutEnd of 0 as the
                // full duration, but nothing is persisted here.
                activity.videoEditor = activity.videoEditor.copy(
                    inputPath = activity.videoFile.path,
                    startTime = activity.cutStart,
                    endTime = if (activity.cutEnd == 0L) activity.videoFile.duration else activity.cutEnd,
                    isOnlyLeftMuteAudio = isOnlyLeftMuteAudio
                )
                val intent = Intent().apply {
                    putExtra("EXTRA_VIDEO_DATA", activity.videoEditor)
                    putExtra("EXTRA_VIDEO", activity.videoFile)
                }
                // The result is set before finish so the caller receives both extras.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                activity.supportFragmentManager.showDialogOnce(
                    "SaveWithNameDialog",
                    SaveDialogFactory(activity, SaveNameCallback(activity))
                )
            }
        }
    }
}
