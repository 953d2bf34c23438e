/*
 * After a delete succeeds, finds the deleted file's row in the main adapter by path and toggles
 * its selection, then rebuilds the selected list via the callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.toggleFileSelected
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.functions.Consumer

internal class SelectVideoActivityDeleteVideoInDB1(val activity: SelectVideoActivity, val file: AudioFile): Consumer<Boolean> {
    override fun accept(t: Boolean) {
            // indexOfFirst yields -1 when no video row matches, and that -1 is passed to
            // toggleFileSelected unchanged.
            val position = activity.fileAdapter.items.indexOfFirst {
                it is FileViewType.VideoFileType && it.videoFile!!.path == file.path
            }
            activity.toggleFileSelected(activity.fileAdapter, position = position, function = SelectVideoActivityDeleteVideoInDB121(activity)
            )
    }


}
