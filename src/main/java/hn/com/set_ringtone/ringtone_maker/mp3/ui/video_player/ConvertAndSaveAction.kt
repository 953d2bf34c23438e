/*
 * Copies the trim range, source path and mute option into the activity's editor state, saves that
 * state as JSON, then starts conversion.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper

class ConvertAndSaveAction(private val activity: VideoToMp3Activity) : () -> Unit {
    override fun invoke() {
        val isOnlyLeftMuteAudio = activity.binding.layoutOption.checkMuteAudio.isChecked
        // A cutEnd of 0 is treated as unset, so the whole video duration becomes the end time.
        activity.videoEditor = activity.videoEditor.copy(
            inputPath = activity.videoFile.path,
            startTime = activity.cutStart,
            endTime = if (activity.cutEnd == 0L) activity.videoFile.duration else activity.cutEnd,
            isOnlyLeftMuteAudio = isOnlyLeftMuteAudio
        )
        activity.appPreference.dataVideoToMp3 = JsonHelper.toJson2(activity.videoEditor)
        ConvertClickAction(activity).invoke()
    }
}
