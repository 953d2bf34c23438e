/*
 * Opens a time-picker dialog under a fixed tag, seeded with the current cut start or end.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

class CutterTimePickerAction(
    private val activity: VideoToMp3Activity
) : (Boolean) -> Unit {
    override fun invoke(isStart: Boolean) {
        // isStart chooses which bound is shown, and it is passed on so the picker knows which one
        // it edits.
        val duration = if (isStart) {
            activity.cutStart
        } else {
            activity.cutEnd
        }
        activity.supportFragmentManager.showDialogOnce(
            "DialogTimePicker", TimePickerFactory(
                duration, activity, isStart
            )
        )
    }
}
