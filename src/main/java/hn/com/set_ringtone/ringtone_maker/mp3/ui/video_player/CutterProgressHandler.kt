/*
 * Seeks the video to a position picked in the cutter, then restarts the activity's progress timer.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class CutterProgressHandler(
    private val activity: VideoToMp3Activity
) : (Long) -> Unit {
    override fun invoke(progress: Long) {
        activity.binding.videoView.seekTo(progress)
        activity.startProgressTimer()
    }
}
