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
    // Programmatic progress changes are ignored, so only user drags move the players.
    if (fromUser) {
      with(activity.binding) {
        progressBar.progress = progress
        with(mergePlayer) {
          val isSequence = mergeType === MergeType.SEQUENCE
          with(requireLayout()) {
            if (isSequence) {
              // In sequence mode only the first view seeks, and only while it plays; otherwise it
              // stays paused.
              if (firstVideoView.isPlaying) {
                firstVideoView.seekTo(progress)
              } else {
                firstVideoView.pause()
              }
            } else {
              // Progress is compared directly with each duration, so both views share one timeline
              // from zero.
              val firstDuration = firstVideoInfo.duration.stringToInt()
              val secondDuration = secondVideoInfo.duration.stringToInt()
              // Example: durations 4000 and 6000, progress 5000: the first view completes, the
              // second seeks to 5000 if playing.
              val isShowFirstVideo = progress < firstDuration
              if (isShowFirstVideo) {
                if (firstVideoView.isPlaying) {
                  firstVideoView.seekTo(progress)
                } else {
                  firstVideoView.pause()
                  secondVideoView.pause()
                }
              } else {
                firstVideoView.complete()
              }
              val isShowSecondVideo = progress < secondDuration
              if (isShowSecondVideo) {
                if (secondVideoView.isPlaying) {
                  secondVideoView.seekTo(progress)
                } else {
                  firstVideoView.pause()
                  secondVideoView.pause()
                }
              } else {
                secondVideoView.complete()
              }
            }
          }
        }
        // The timer is restarted after every user seek, whether or not a view is playing.
        activity.startIntervalTimer()
      }
    }
  }
}
