/*
 * Reloads the activity's videos once a delete finishes, ignoring the reported success flag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer

class DeleteVideoDoneConsumer(private val activity: VideoMergerActivity) : Consumer<Boolean> {

    override fun accept(isDeleteSuccess: Boolean) {
        activity.loadVideo()
    }
}
