/*
 * Callback that pauses the activity's video playback when the cutter asks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class CutterPausePlaybackAction(
    private val activity: VideoToMp3Activity
) : () -> Unit {
    override fun invoke() {
        activity.pausePlayback()
    }
}
