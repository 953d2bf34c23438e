/*
 * Rx mapping step that wraps each loaded AudioFile in a VideoFileType row, setting single-select
 * mode from the tool type and attaching item-click and checkbox callbacks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeSingleSelect
import io.reactivex.rxjava3.functions.Function

internal class SelectVideoActivityLoadVideo1(val activity: SelectVideoActivity): Function<List<AudioFile>, Any> {
    override fun apply(t: List<AudioFile>): Any {
        val files = t
        // Rows keep the input order one to one, e.g. 3 files give 3 rows, and an empty list gives
        // an empty list.
        return files.map {
                FileViewType.VideoFileType(
                    videoFile = it, isSingleSelected = activity.toolType.isTypeSingleSelect, onItemClick = Fun2Callback(SelectVideoActivityConvert11(activity)), onCheckBoxClick = Fun2Callback(SelectVideoActivityConvert12(activity))
                )
            }
    }


}
