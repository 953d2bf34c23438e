/*
 * Handles a successful clear-all: reloads the video list, empties the selected-files adapter, then
 * resets the counter button's text and icons.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity.Companion.loadVideo
import io.reactivex.rxjava3.functions.Consumer

internal class SelectVideoActivityClearAllFileSelected1(val activity: SelectVideoActivity): Consumer<Boolean> {
    override fun accept(t: Boolean) {
        activity.loadVideo()
        activity.fileVideoSelectedAdapter.clearItems()
        activity.binding.btnCountFileSelected.text =
            "0 file selected"
        // Passing zero for every side removes all compound drawables from the button.
        activity.binding.btnCountFileSelected.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
    }


}
