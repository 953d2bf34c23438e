/*
 * Sets the activity's closeOnBack flag to true when invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class EnableCloseOnBackAction(
    private val activity: VideoToMp3Activity
) : () -> Unit {
    override fun invoke() {
        activity.closeOnBack = true
    }
}
