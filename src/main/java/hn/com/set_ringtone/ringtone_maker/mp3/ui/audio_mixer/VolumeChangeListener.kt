/*
 * Applies a volume from the dialog to one player and updates that track's waveform label. The
 * stored volume keeps the raw value, while the media player gets it capped at 1f. The matching row
 * is the one whose waveform view id equals the player id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import android.widget.LinearLayout
import androidx.core.view.children
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.WaveformMixView

internal class VolumeChangeListener(val activity: AudioMixerActivity, val playerId: Int) : Function1<Float, Unit> {
  override fun invoke(volume: Float) {
    val players = activity.mediaPlayerManager.players
    if (players[playerId] != null) {
      players[playerId]?.volume = volume
      // The media player volume is capped at 1f, e.g. 1.5 is stored but 1.0 is applied, while
      // values up to 1 pass through unchanged.
      var mappedVolume = 1f
      if (volume <= 1f) {
        mappedVolume = volume
      }

      players[playerId]?.mediaPlayer?.setVolume(mappedVolume, mappedVolume)
    }

    // The label is updated even when no player has this id.
    activity.binding.audioMixerView.let { mixerView ->
      // Each row is a LinearLayout whose first child is the track's waveform
      val child = mixerView.binding.lnlAudioContent.children
          .find { row ->
            ((row as? LinearLayout)?.children?.firstOrNull() as? WaveformMixView)?.id == playerId
          }

      // The label shows the raw volume as a truncated percent, e.g. 0.756 becomes 75%.
      child?.let { row ->
        ((row as? LinearLayout)
            ?.children?.firstOrNull() as? WaveformMixView)?.setVolumeText(
                "${(volume * 100).toInt()}%")
        mixerView.invalidate()
      }
    }
  }
}
