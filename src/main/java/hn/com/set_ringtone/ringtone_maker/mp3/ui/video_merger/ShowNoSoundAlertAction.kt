/*
 * Invoking this function object finishes the hosting VideoMergerActivity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

class ShowNoSoundAlertAction(private val activity: VideoMergerActivity) : () -> Unit {
  override operator fun invoke() {
    activity.finish()
  }
}
