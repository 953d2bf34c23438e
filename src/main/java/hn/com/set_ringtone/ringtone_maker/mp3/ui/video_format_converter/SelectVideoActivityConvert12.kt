/*
 * Checkbox-click callback for a video row, with the same branching as the item-click callback:
 * multi-select updates by position and file, otherwise single-select by file.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.getMaxFileSelect
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.updateState
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.updateStateSingleSelect
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

internal class SelectVideoActivityConvert12(val activity: SelectVideoActivity): (Int, AudioFile) -> Unit {
    override fun invoke(position: Int, file: AudioFile) {
        // Only a limit above 1, such as 5, takes the position-aware branch; otherwise the position
        // is ignored.
        if (activity.getMaxFileSelect() > 1) {
            activity.updateState(position, file)
        } else {
            activity.updateStateSingleSelect(
                file
            )
        }
    }


}
