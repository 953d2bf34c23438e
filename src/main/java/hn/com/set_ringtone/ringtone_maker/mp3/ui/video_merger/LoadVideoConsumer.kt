/*
 * Replaces the adapter's items with the newly mapped list. It then asks the activity for video
 * info, which InitDataFirstCallback handles, and refreshes the merge options.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import io.reactivex.rxjava3.functions.Consumer

class LoadVideoConsumer(private val activity: VideoMergerActivity) :
    Consumer<List<FileViewType.VideoFileSelectedType>> {

    override fun accept(listViewFile: List<FileViewType.VideoFileSelectedType>) {
        activity.fileVideoSelectedAdapter.clearItems()
        activity.fileVideoSelectedAdapter.addItems(listViewFile)
        activity.getListVideoInfo(InitDataFirstCallback(activity))
        activity.refreshMergeOptions()
    }
}
