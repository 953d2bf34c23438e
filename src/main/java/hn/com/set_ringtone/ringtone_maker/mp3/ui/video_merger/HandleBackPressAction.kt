/*
 * Wraps the activity's back handling as a no-argument function object.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

class HandleBackPressAction(private val activity: VideoMergerActivity) : () -> Unit {
  override operator fun invoke() {
    activity.handleBackPressed()
  }
}
