package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class TimeChangeListener(private val activity: VideoToMp3Activity, private val isStart: Boolean) : (Long) -> Unit {
    override fun invoke(value: Long) {
        // A start must be strictly before the end, so with an end of 1000, 999 passes and 1000 is
        // rejected. An end must be strictly after the start.
        val isValid = if (isStart) value < activity.cutEnd else value > activity.cutStart
        if (isValid) {
            if (isStart) activity.cutStart = value else activity.cutEnd = value
            activity.binding.layoutCutter.videoCutterView.apply {
                if (isStart) binding.slidingWindowView.setTimeStart(value) else binding.slidingWindowView.setTimeEnd(value)
                updateTimeLabels(value, isStart, false)
                activity.updateSeekRange()
            }
        } else {
            // A rejected value leaves the cut range and the view unchanged.
            ToastUtil.showToast(
                activity,
                activity.getString(if (isStart) R.string.txt_validate_start_time else R.string.txt_validate_end_time)
            )
        }
    }
}
