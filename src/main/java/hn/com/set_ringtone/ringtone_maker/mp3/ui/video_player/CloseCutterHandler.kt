/*
 * Copies the final cut start and end into the activity, then refreshes its seek range.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class CloseCutterHandler(
    private val activity: VideoToMp3Activity
) : (Long, Long) -> Unit {
    override fun invoke(cutStart: Long, cutEnd: Long) {
        activity.cutStart = cutStart
        activity.cutEnd = cutEnd
        activity.updateSeekRange()
    }
}
