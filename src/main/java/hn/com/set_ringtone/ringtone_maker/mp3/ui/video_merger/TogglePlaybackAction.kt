package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import com.torsavia.videotomp3.MergeType
import com.top1.mp3.ringtones.ringtonemaker.R

class TogglePlaybackAction(private val activity: VideoMergerActivity) : () -> Unit {
  override operator fun invoke() {
    with(activity) {
      if (binding.mergePlayer.isPlaying) {
        binding.playPauseButton.setImageResource(R.drawable.ic_video_cut_play)
        with(binding.mergePlayer) {
          if (isPlaying) pause()
        }
        disposeIntervalTimer()
      } else {
        binding.playPauseButton.setImageResource(R.drawable.ic_video_cut_pause)
        with(binding.mergePlayer) {
          // In sequence mode only the first view starts; other modes start both views together.
          val isSequence = mergeType === MergeType.SEQUENCE
          with(requireLayout()) {
            if (isSequence) {
              // Views already playing are not restarted.
              if (!firstVideoView.isPlaying) firstVideoView.start()
            } else {
              if (!firstVideoView.isPlaying) firstVideoView.start()
              if (!secondVideoView.isPlaying) secondVideoView.start()
            }
          }
        }
        // The interval timer runs only during playback and is disposed on pause above.
        startIntervalTimer()
      }
    }
  }
}
