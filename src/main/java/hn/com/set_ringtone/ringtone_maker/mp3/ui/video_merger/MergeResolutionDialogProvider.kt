/*
 * Builds a MergeResolutionDialog holding the activity's current resolution options and routes its
 * result to MergeResolutionSelectionListener for the same activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.os.Bundle

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.MergeResolutionDialog
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeResolution

internal class MergeResolutionDialogProvider(
    private val activity: VideoMergerActivity
) :
    ()-> MergeResolutionDialog {
    override fun invoke(): MergeResolutionDialog {
        // The same ArrayList precondition applies as for the ratio dialog; the list travels under
        // the EXTRA_MERGE_STYLE key.
        val options = activity.resolutionOptions as ArrayList<MergeResolution>
        return MergeResolutionDialog()
            .apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("EXTRA_MERGE_STYLE", options)
                }
                resultCallback=MergeResolutionSelectionListener(this@MergeResolutionDialogProvider.activity)
            }
    }
}
