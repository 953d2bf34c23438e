/*
 * Hides the cutting controls three seconds after start; it ticks every second but ignores the
 * ticks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.os.CountDownTimer
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide

class TouchContainerTimer(
    private val activity: VideoToMp3Activity
) : CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) = Unit
    override fun onFinish() {
        activity.binding.controlWhenCutting.hide()
    }
}
