/*
 * Builds a MergeRatioDialog seeded with the activity's current ratio options, and routes the
 * dialog's selection back to the same activity through MergeRatioSelectionListener.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.os.Bundle

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.MergeRatioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatio

internal class MergeRatioDialogProvider(
    private val activity: VideoMergerActivity
) :
    () -> MergeRatioDialog {
    override fun invoke(): MergeRatioDialog {
        // The cast throws ClassCastException unless ratioOptions is really an ArrayList, which
        // putParcelableArrayList needs.
        val options = activity.ratioOptions as ArrayList<MergeRatio>
        return MergeRatioDialog()
            .apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("EXTRA_MERGE_STYLE", options)
                }
                onRatiosSelected=MergeRatioSelectionListener(this@MergeRatioDialogProvider.activity)
            }
    }

}
