/*
 * Builds the volume dialog for one player, seeded with that player's current volume. It wires the
 * dialog's changes to a VolumeChangeListener bound to the same player id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.VolumeDialog

internal class ExtensionVolumeDialogFactory(val activity: AudioMixerActivity, val playerId: Int)
  : Function0<VolumeDialog> {
  override fun invoke(): VolumeDialog {
    val players = activity.mediaPlayerManager.players
    // A player id with no player falls back to full volume, 1f.
    val volume = if (players[playerId] == null) 1f
    else players[playerId]?.volume ?: 1f

    return VolumeDialog.newInstance(volume).apply {
      onVolumeChanged = VolumeChangeListener(this@ExtensionVolumeDialogFactory.activity, playerId)
    }
  }
}
