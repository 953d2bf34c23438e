/*
 * Opens the video preview screen for one bound AudioFile by launching its intent through the
 * fragment's nextScreenLauncher.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity

internal class OnItemClickOpenPreview(
  private val fragment: HomeFragment,
  private val audioFile: AudioFile
) : () -> Unit {
  override fun invoke() {
    // requireContext throws IllegalStateException if the fragment is not attached to a context
    // when this runs.
    fragment.nextScreenLauncher
      .launch(VideoPreviewActivity.createIntent(fragment.requireContext(), audioFile, true))
  }
}
