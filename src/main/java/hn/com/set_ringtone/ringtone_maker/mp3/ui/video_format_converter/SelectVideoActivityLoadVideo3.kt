/*
 * Success handler for the video load: replaces the main adapter's rows, refills the selection for
 * the all-videos folder, then rebuilds the selected view.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.convertToVideoSelected
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.toFolderVideo
import io.reactivex.rxjava3.functions.Consumer

internal class SelectVideoActivityLoadVideo3(val activity: SelectVideoActivity, val video: FolderVideo): Consumer<List<FileViewType>> {
    override fun accept(t: List<FileViewType>) {
        val files = t
            // Clearing before adding stops rows from an earlier load from staying in the list.
            activity.fileAdapter.clearItems()
            activity.fileAdapter.addItems(files)
            if (video.isAllVideo) {
                activity.selectedFiles.clear()
                // The selection is cleared first, then filled from every VideoFileType row's file
                // through toFolderVideo with the label All Videos.
                activity.selectedFiles.addAll(activity.fileAdapter.items.filterIsInstance<FileViewType.VideoFileType>().map { it.videoFile }.toFolderVideo("All Videos"))

            }
            activity.convertToVideoSelected()
    }


}
