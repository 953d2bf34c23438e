/*
 * Given a player id, looks up that player's file path, converts it to an audio file and hands it
 * to removeFileInDB together with a RemoveAudioPlayerAction for the same id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import java.io.File

class RemoveAudioFileCallback(val activity: AudioMixerActivity)
  : Function1<Int, Unit> {

  override fun invoke(playerId: Int) {
    val players = activity.mediaPlayerManager.players
    val path = if (players[playerId] == null) "" else players[playerId]!!.path
    activity.removeFileInDB(File(path).toAudioFile(), RemoveAudioPlayerAction(activity, playerId))
  }
}
