/*
 * Makes the tapped video the only selected item in the adapter. In sequence merge mode it then
 * prepares the player with that video's info, found by matching its path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.MergeType
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

class SelectVideoFileCallback(private val activity: VideoMergerActivity) :
    (Int, AudioFile) -> Unit {

    override fun invoke(position: Int, fileConvert: AudioFile) {
        val adapter = activity.fileVideoSelectedAdapter
        adapter
            .items
            .filterIsInstance<FileViewType.VideoFileSelectedType>()
            .forEach { checkedFile ->
                checkedFile.selected = false
            }
        // The full refresh clears every old highlight. The single item change below then marks the
        // new selection.
        adapter.notifyDataSetChanged()
        (adapter.items.getOrNull(position) as? FileViewType.VideoFileSelectedType)?.let { item ->
            item.selected = true
            adapter.notifyItemChanged(position)
        }
        if (activity.mergeType == MergeType.SEQUENCE) {
            // find returns null if no info has that path, and preparePlayer then receives null.
            var preview = activity.videoInfos.find { it.videoPath == fileConvert.path }
            activity.preparePlayer(preview)
        }
    }
}
