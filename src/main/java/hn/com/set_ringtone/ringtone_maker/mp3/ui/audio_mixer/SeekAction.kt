/*
 * Handles a seek to a timeline position. A seek from the user first pauses playback; while
 * playing, it starts each idle track whose range covers the position, at the matching offset.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class SeekAction(val activity: AudioMixerActivity)
  : Function2<Float, Boolean, Unit> {
  override fun invoke(position: Float, fromUser: Boolean) {
    if (fromUser) {
      activity.pausePlayback()
    }

    if (activity.isPlaying) {
      val from = position.toLong()
      val players = activity.mediaPlayerManager
          .players
          .values
          .filter { from in it.durationRange }

      players.forEach {
        it.mediaPlayer?.let { mp ->
          if (!mp.isPlaying) {
            // The offset into the track is the timeline position minus the track's start, e.g.
            // position 5000 with a range starting at 3000 seeks to 2000.
            mp.seekTo((position - it.durationRange.first).toInt())
            mp.start()
          }
        }
      }
    }
  }
}
