/*
 * Runnable doing one periodic tick for several playback screens, with mode choosing how target is
 * cast and what runs. Modes 0 and 1 copy a playing MediaPlayer's position to a time label and seek
 * bar. Modes 2 and 4 feed a video's position to a cutter view and stop at the end of the cut
 * range. Mode 3 hides a progress bar, and any other mode disposes a MainThreadDisposable. A target
 * that does not match the mode throws ClassCastException.
 */
package app.progress

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.download.DownloadActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_cutter.VideoCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.NewMergeVideoPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.VideoToMp3Activity
import io.reactivex.rxjava3.android.MainThreadDisposable

class ProgressUpdateTask(
    private val target: Any, // activity, NewMergeVideoPlayer or MainThreadDisposable, chosen by mode
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> { // AudioSpeedActivity
                val activity = target as AudioSpeedActivity
                // orZero turns a null player into duration 0, so the block runs only with a player
                // that has a positive duration and is playing, which the !! below relies on.
                if (activity.mediaPlayer?.duration.orZero().toLong() > 0
                    && activity.mediaPlayer?.isPlaying == true) {
                    activity.binding.tvCurrentTime.text = activity.mediaPlayer!!.currentPosition.formatMinSec()
                    activity.binding.seekBar.progress = activity.mediaPlayer!!.currentPosition
                }
            }
            1 -> { // DownloadActivity
                val activity = target as DownloadActivity
                if (activity.mediaPlayer?.duration.orZero().toLong() > 0
                    && activity.mediaPlayer?.isPlaying == true) {
                    activity.binding.tvCurrentTime.text = activity.mediaPlayer!!.currentPosition.formatMinSec()
                    activity.binding.seekBar.progress = activity.mediaPlayer!!.currentPosition
                }
            }
            2 -> { // VideoCutterActivity
                val activity = target as VideoCutterActivity
                if (activity.binding.videoView.getDuration() > 0 && activity.binding.videoView.isPlaying()) {
                    val current = activity.binding.videoView.getCurrentPosition()
                    activity.binding.videoCutterView.onMoveFromAudioPlay(current.toFloat())

                    // Kiểm tra nếu vượt quá thời gian kết thúc
                    if (current >= activity.endTime) {
                        // Reaching endTime pauses and seeks back to startTime, keeping replay
                        // inside the cut.
                        activity.pausePlayer()
                        activity.binding.videoView.seekTo(activity.startTime)
                    }
                }
            }
            3 -> { // NewMergeVideoPlayer
                (target as NewMergeVideoPlayer).binding.progressBar.hide()
            }
            4 -> { // VideoToMp3Activity
                val activity = target as VideoToMp3Activity
                // Unlike mode 2, isPlaying is not checked, so the end check below also fires while
                // paused at or past cutEnd.
                if (activity.binding.videoView.getDuration() > 0) {
                    val current = activity.binding.videoView.getCurrentPosition()

                    // While the cutter layout is shown, the position drives the cutter view;
                    // otherwise the label and seek bar show time relative to the cut.
                    if (activity.binding.layoutCutter.root.visibility == View.VISIBLE) {
                        activity.binding.layoutCutter.videoCutterView.onMoveFromAudioPlay(current.toFloat())
                    } else {
                        // For example, cutStart 10000, cutEnd 40000 and current 25000 give 15000
                        // on the seek bar and 30000 as the total passed to formatDuration.
                        val relativeCurrent = (current - activity.cutStart).toInt()
                        val totalCut = activity.cutEnd - activity.cutStart

                        activity.binding.tvProgressTime.text =
                            "${relativeCurrent.formatMinSec()}/${formatDuration(totalCut)}"
                        activity.binding.seekBar.progress = relativeCurrent
                    }

                    // Tự động dừng khi đến cuối đoạn cắt
                    if (current >= activity.cutEnd) {
                        // This pause and rewind to cutStart happens whichever view was updated
                        // above.
                        activity.pausePlayback()
                        activity.binding.videoView.seekTo(activity.cutStart)
                    }
                }
            }
            else -> {
                (target as MainThreadDisposable).dispose()
            }
        }
    }
}
