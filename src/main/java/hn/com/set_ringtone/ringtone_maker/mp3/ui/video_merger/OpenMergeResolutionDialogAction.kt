package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogIfAbsent

class OpenMergeResolutionDialogAction(private val activity: VideoMergerActivity) : () -> Unit {
  override operator fun invoke() {
    // "MergeResolutionDialog" is the tag showDialogIfAbsent checks for an open copy.
    activity.supportFragmentManager.showDialogIfAbsent("MergeResolutionDialog",
        activity.mergeResolutionDialogProvider)
  }
}
