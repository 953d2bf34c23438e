/*
 * Handles user drags on a SeekBar by syncing seekbarTime, seeking or pausing the preview players,
 * and restarting the activity's interval timer. In sequence mode only videoView1 is driven.
 * Otherwise each of the two players is checked against its own clip duration.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.widget.SeekBar

import com.torsavia.videotomp3.MergeType
import com.torsavia.videotomp3.stringToInt

class SeekBarProgressListener(private val activity: VideoMergerActivity) : SeekBar.OnSeekBarChangeListener {

  override fun onStartTrackingTouch(seekBar: SeekBar) {
    // No-op
  }

  override fun onStopTrackingTouch(seekBar: SeekBar) {
    // No-op
  }

  override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
    // Only user drags act here; programmatic progress changes have no effect.
    if (fromUser) {
      with(activity.binding) {
        seekbarTime.progress = progress
        with(videoView) {
          val isSequence = activity.mergeType === MergeType.SEQUENCE
          with(binding) {
            if (isSequence) {
              if (videoView1.isPlaying) {
                videoView1.seekTo(progress)
              } else {
                videoView1.pause()
              }
            } else {
              val firstDuration = videoInfo1.duration.stringToInt()
              val secondDuration = videoInfo2.duration.stringToInt()
              // Example: with durations 4000 and 6000 at progress 5000, videoView1 is completed,
              // while videoView2 seeks if playing or both players pause.
              val isShowFirstVideo = progress < firstDuration
              if (isShowFirstVideo) {
                if (videoView1.isPlaying) {
                  videoView1.seekTo(progress)
                } else {
                  videoView1.pause()
                  videoView2.pause()
                }
              } else {
                videoView1.complete()
              }
              val isShowSecondVideo = progress < secondDuration
              if (isShowSecondVideo) {
                if (videoView2.isPlaying) {
                  videoView2.seekTo(progress)
                } else {
                  videoView1.pause()
                  videoView2.pause()
                }
              } else {
                videoView2.complete()
              }
            }
          }
        }
        // Runs after each user change in either mode, once the players are adjusted.
        activity.intervalTimer()
      }
    }
  }
}
