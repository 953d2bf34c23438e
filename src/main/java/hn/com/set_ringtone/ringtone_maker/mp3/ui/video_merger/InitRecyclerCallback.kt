/*
 * Prepares the activity's player without a specific video to preview.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

class InitRecyclerCallback(private val activity: VideoMergerActivity) : () -> Unit {

    override fun invoke() {
        activity.preparePlayer(null)
    }
}
