/*
 * Toggles preview playback based on videoView's playing state. Pausing shows the play icon and
 * disposes the interval timer. Resuming shows the pause icon, starts the player or players for the
 * merge type, and restarts the timer.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.MergeType
import com.top1.mp3.ringtones.ringtonemaker.R

class TogglePlaybackAction(private val activity: VideoMergerActivity) : () -> Unit {
  override operator fun invoke() {
    with(activity) {
      if (binding.videoView.isPlaying) {
        binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_play)
        with(binding.videoView) {
          if (isPlaying) pause()
        }
        disposeIntervalTimer()
      } else {
        binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_pause)
        with(binding.videoView) {
          val isSequence = mergeType === MergeType.SEQUENCE
          with(binding) {
            // Sequence mode starts only videoView1, while other modes start both players, each
            // only if not already playing.
            if (isSequence) {
              if (!videoView1.isPlaying) videoView1.start()
            } else {
              if (!videoView1.isPlaying) videoView1.start()
              if (!videoView2.isPlaying) videoView2.start()
            }
          }
        }
        intervalTimer()
      }
    }
  }
}
