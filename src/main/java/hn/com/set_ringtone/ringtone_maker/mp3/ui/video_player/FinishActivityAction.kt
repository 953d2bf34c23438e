/*
 * Callback that finishes the activity, used as an alert's positive action.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class FinishActivityAction(
    private val activity: VideoToMp3Activity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
