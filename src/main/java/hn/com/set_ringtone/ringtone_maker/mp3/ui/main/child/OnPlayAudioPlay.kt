/*
 * Binds one AudioFile to a playback callback: when invoked with a player state, it asks the
 * fragment to play that file's path in that state.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.StateMediaPlayer

internal class OnPlayAudioPlay(
  private val fragment: HomeFragment,
  private val audioFile: AudioFile
) : (StateMediaPlayer) -> Unit {
  override fun invoke(stateMediaPlayer: StateMediaPlayer) {
    fragment.playFile(audioFile.path, stateMediaPlayer)
  }
}
