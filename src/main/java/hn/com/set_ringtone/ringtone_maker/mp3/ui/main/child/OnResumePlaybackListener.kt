/*
 * Forwards media playback events to the fragment's file adapter. When playback completes the
 * selected item is cleared, and each progress value is passed on so the adapter can show it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.base.deselectItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.setProgress

class OnResumePlaybackListener(
  private val fragment: HomeFragment
) : MediaPlaybackListener {
  override fun onPlaybackCompleted() {
    fragment.fileAdapter.deselectItem()
  }

  override fun onProgressChanged(progress: Float) {
    fragment.fileAdapter.setProgress(progress)
  }
}
