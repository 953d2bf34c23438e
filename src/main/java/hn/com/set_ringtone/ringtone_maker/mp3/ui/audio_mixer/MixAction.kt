/*
 * Starts the mixing flow. With fewer than two players it shows an alert instead, and otherwise it
 * opens the mix configuration dialog through showDialogOnce under a fixed tag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.ConfigAudioMixerDialog
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

class MixAction(val activity: AudioMixerActivity) : Function0<Unit> {

  override fun invoke() {
    // Mixing needs at least two tracks, so zero or one player leads to the alert, whose positive
    // action does nothing.
    if (activity.mediaPlayerManager.players.size < 2) {
      activity.showAlertDialog(
          activity.getString(R.string.txt_alert),
          activity.getString(R.string.txt_message_little_mixer_audio),
          onPositive = LittleAudioDismissAction.instance)
    } else {
      // The provider's result is cast to ConfigAudioMixerDialog, so it must return that type or
      // the cast throws ClassCastException.
      activity.supportFragmentManager.showDialogOnce("ConfigAudioMixerDialog") {
        // The name given in the dialog starts the mix.
        ConfigDialogProvider(activity).invoke() as ConfigAudioMixerDialog
      }
    }
  }
}
