/*
 * Moves a track on the timeline: the player's range becomes the new start position through start
 * plus its duration, and then playback pauses.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero

internal class VolumeRangeChangeAction(val activity: AudioMixerActivity): Function2<Int, Float, Unit> {
  override fun invoke(playerId: Int, position: Float) {
    val mediaPlayerManager = activity.mediaPlayerManager
    val from = position.toLong()
    val players = mediaPlayerManager.players
    if (players[playerId] != null) {
      // E.g. position 2000.7 truncates to 2000, and a duration of 3000 gives the range 2000..5000;
      // the duration passes through orZero.
      players[playerId]?.durationRange =
          from.rangeTo(from + (players[playerId]?.duration.orZero()))
    }
    activity.pausePlayback()
  }
}
