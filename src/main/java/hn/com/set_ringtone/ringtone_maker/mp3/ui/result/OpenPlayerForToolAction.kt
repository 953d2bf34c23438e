/*
 * Opens a preview of the first selected file through the result screen's player launcher. It picks
 * the video preview or the audio player and passes false to either one.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeVideo
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class OpenPlayerForToolAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        val file = activity.selectedFiles.firstOrNull()
        // With no selected file, only a toast is shown and nothing is launched.
        if (file == null) {
            ToastUtil.showToast(activity, "Error. Try again later!")
        } else if (activity.toolType.isTypeVideo || file.isVideo) {
            activity.playerLauncher.launch(VideoPreviewActivity.createIntent(activity, file, false))
        } else {
            activity.playerLauncher.launch(AudioPlayerActivity.createIntent(activity, file, false))
        }
    }
}
