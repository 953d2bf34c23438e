/*
 * Builds a MergeStyleDialog from the activity's current merge type and its count of selected
 * videos, and sends the chosen type to MergeStyleSelectionListener.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.os.Bundle

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.MergeStyleDialog

internal class MergeStyleDialogProvider(
    private val activity: VideoMergerActivity
) :
    ()-> MergeStyleDialog{
    override fun invoke(): MergeStyleDialog {
        val type = activity.mergeType
        // Both values are read once here, so the dialog gets a snapshot taken when it is created.
        val itemCount = activity.fileVideoSelectedAdapter.itemCount
        return MergeStyleDialog()
            .apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_MERGE_STYLE", type)
                    putInt("EXTRA_MERGE_SIZE", itemCount)
                }
                resultCallback=MergeStyleSelectionListener(this@MergeStyleDialogProvider.activity)
            }
    }
}
