/*
 * Callback that opens the activity's preview dialog for the given file, passing false, null and
 * true as the remaining arguments; the position argument is ignored.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.showPreviewVideoDialog
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

internal class SelectVideoActivityConvertToVideoSelected12(val activity: SelectVideoActivity): (Int, AudioFile) -> Unit {
    override fun invoke(position: Int, file: AudioFile) {
        activity.showPreviewVideoDialog(
            file,
            false,
            null,
            true
        )
    }


}
