/*
 * Builds a time picker from the video's total duration and initialTime; TimeChangeListener checks
 * the picked value against the opposite trim bound.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogTimePicker

class TimePickerFactory(private val initialTime: Long, private val activity: VideoToMp3Activity, private val isStart: Boolean) : () -> DialogTimePicker {
    override fun invoke(): DialogTimePicker {
        return DialogTimePicker.newInstance(activity.totalDuration, initialTime, isStart).apply {
            onTimeSelected = TimeChangeListener(this@TimePickerFactory.activity, isStart)
        }
    }
}
