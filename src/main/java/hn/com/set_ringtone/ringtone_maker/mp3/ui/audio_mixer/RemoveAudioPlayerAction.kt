/*
 * Drops the player with the given id from the manager's map; an absent id leaves the map
 * unchanged.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

class RemoveAudioPlayerAction(val activity: AudioMixerActivity, val playerId: Int) : Function0<Unit> {

  override fun invoke() {
    activity.mediaPlayerManager.players.remove(playerId)
  }
}
