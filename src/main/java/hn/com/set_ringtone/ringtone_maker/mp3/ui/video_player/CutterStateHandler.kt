/*
 * Reacts to a cutter handle change by pausing any running playback and, for the start handle only,
 * moving the cut start.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class CutterStateHandler(
    private val activity: VideoToMp3Activity
) : (Boolean, Long) -> Unit {
    override fun invoke(isStart: Boolean, duration: Long) {
        if (activity.binding.videoView.isPlaying()) {
            activity.pausePlayback()
        }
        if (isStart) {
            // Here duration carries the new start position, not the video length.
            activity.cutStart = duration
            activity.updateSeekRange()
        }
    }
}
