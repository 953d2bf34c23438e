package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

class OpenMergeRatioDialogAction(private val activity: VideoMergerActivity) : () -> Unit {
  override operator fun invoke() {
    // "MergeRatioDialog" is the tag showDialogOnce checks for an open copy.
    activity.supportFragmentManager.showDialogOnce("MergeRatioDialog",
        MergeRatioDialogProvider(activity))
  }
}
