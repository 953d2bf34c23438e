/*
 * On each timer tick, copies the merged video view's position into the progress label and the seek
 * bar. Once the position reaches the duration, it pauses both inner players and rewinds them to 0.
 * It then resets the seek bar and the play icon, and stops the timer through the activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.top1.mp3.ringtones.ringtonemaker.R
import io.reactivex.rxjava3.functions.Consumer

class IntervalTimerConsumer(private val activity: VideoMergerActivity) : Consumer<Long> {
    override fun accept(tick: Long) {
        val timePassed = activity.binding.videoView.currentPosition
        activity.showProgressLabel(
            timePassed,
            activity.binding.videoView.duration.toInt(),
        )
        activity.binding.seekbarTime.progress = timePassed
        if (timePassed.toLong() >= activity.binding.videoView.duration) {
            activity.binding.videoView.binding.run {
                videoView1.pause()
                videoView2.pause()
            }
            val startPosition = 0L.toInt()
            activity.binding.videoView.binding.run {
                videoView1.seekTo(startPosition)
                videoView2.seekTo(startPosition)
            }
            activity.binding.seekbarTime.progress = 0
            activity.binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_play)
            // Disposing the timer here stops further ticks, so this reset does not run again after
            // playback has ended.
            activity.disposeIntervalTimer()
        }
    }
}
