/*
 * Callback taking a position and a file that removes the file's record through the activity's
 * deleteVideoInDB; the position argument is never used.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.deleteVideoInDB
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

internal class SelectVideoActivityConvertToVideoSelected11(val activity: SelectVideoActivity): (Int, AudioFile) -> Unit {
    override fun invoke(position: Int, file: AudioFile) {
        activity.deleteVideoInDB(
            file
        )
    }


}
