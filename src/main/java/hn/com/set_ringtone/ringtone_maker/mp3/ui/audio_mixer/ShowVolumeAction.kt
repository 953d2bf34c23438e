/*
 * Opens the volume dialog for whichever track view is currently selected in the mixer.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

internal class ShowVolumeAction(val activity: AudioMixerActivity) : Function0<Unit> {

  override fun invoke() {
    // The selected id is read before the dialog is built, so the factory binds to the track that
    // was selected at tap time.
    val idViewSelected = activity.binding.audioMixerView.getIdViewSelected()
    activity.supportFragmentManager.showDialogOnce("VolumeDialog") {
      ExtensionVolumeDialogFactory(activity, idViewSelected).invoke()
    }
  }
}
