/*
 * Stores the chosen merge type on the activity, then re-prepares the player with null before
 * refreshing the merge options.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.MergeType

internal class MergeStyleSelectionListener(private val activity: VideoMergerActivity) :
    (MergeType) -> Unit {
    override fun invoke(newMergeType: MergeType) {
        activity.apply {
            mergeType=newMergeType
            preparePlayer(null)
            refreshMergeOptions()
        }
    }
}
