/*
 * Applies a dragged cut range to the activity and restarts the touch timer; the duration argument
 * goes unused.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class CutterRangeHandler(
    private val activity: VideoToMp3Activity
) : (Long, Long, Long) -> Unit {
    override fun invoke(cutStart: Long, cutEnd: Long, duration: Long) {
        activity.cutStart = cutStart
        activity.cutEnd = cutEnd
        activity.updateSeekRange()
        activity.startTouchTimer()
    }
}
