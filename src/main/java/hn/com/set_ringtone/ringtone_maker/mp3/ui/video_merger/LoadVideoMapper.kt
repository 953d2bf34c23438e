/*
 * Wraps each loaded file in a list item that can be selected. Only the item at index 0 starts
 * selected, and each item gets select and remove callbacks bound to the activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.functions.Function

class LoadVideoMapper(private val activity: VideoMergerActivity) :
    Function<List<AudioFile>, List<FileViewType.VideoFileSelectedType>> {

    override fun apply(listFile: List<AudioFile>): List<FileViewType.VideoFileSelectedType> {
        // An empty input gives an empty list, so no item is selected.
        return listFile.mapIndexed { index, item ->
            FileViewType.VideoFileSelectedType(
                selected = index == 0,
                videoFile = item,
                onFileSelect = Fun2Callback(SelectVideoFileCallback(activity)),
                onRemoveFile = Fun2Callback(RemoveVideoFileCallback(activity))
            )
        }
    }
}
