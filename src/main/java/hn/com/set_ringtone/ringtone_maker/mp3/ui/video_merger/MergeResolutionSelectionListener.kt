/*
 * Replaces the activity's resolution options with the list returned by the dialog, clearing first
 * so no old entries remain, then refreshes the merge options.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeResolution

internal class MergeResolutionSelectionListener(private val activity: VideoMergerActivity) : (List<MergeResolution>)-> kotlin.Unit {
    override fun invoke(newOptions: List<MergeResolution>) {
        activity.apply {
            resolutionOptions.clear()
            resolutionOptions.addAll(newOptions)
            refreshMergeOptions()
        }
    }
}
