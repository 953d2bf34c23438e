/*
 * Checks the probed video info and, when its audio cannot be encoded, shows an attention alert
 * whose positive button finishes the activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import com.torsavia.videotomp3.VideoInfo
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class VideoInfoConsumer(
    private val activity: VideoToMp3Activity
) : Consumer<VideoInfo> {
    override fun accept(videoInfo: VideoInfo) {
        // Debug log of the full info object.
        Timber.d("AAAA video info = $videoInfo")
        // Encodable audio needs no action; only the unsupported case reaches the alert, so the
        // user cannot continue with a silent video.
        if (!videoInfo.isAudioSupportEncode) {
            val title = activity.getString(R.string.txt_attention)
            val body = activity.getString(R.string.txt_sorry_no_sound_was_detected_this_video)
            activity.showAlertDialog(
                title, body, onPositive = FinishActivityAction(activity)
            )
        }
    }
}
