/*
 * Callback run after a selection toggle that rebuilds the selected-video list by calling
 * convertToVideoSelected on the activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.convertToVideoSelected

internal class SelectVideoActivityDeleteVideoInDB121(val activity: SelectVideoActivity): () -> Unit {
    override fun invoke() {
        activity.convertToVideoSelected()
    }


}
