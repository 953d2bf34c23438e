/*
 * Feeds playback events into the result screen's file adapter. Progress updates move the shown
 * progress, and completion deselects the playing item so it no longer looks active.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.base.deselectItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.setProgress

class ResumePlaybackListener(private val activity: ResultActivity) : MediaPlaybackListener {

    override fun onProgressChanged(progress: Float) {
        activity.fileAdapter.setProgress(progress)
    }

    override fun onPlaybackCompleted() {
        activity.fileAdapter.deselectItem()
    }
}
