/*
 * Opens audio selection with isReplacing set, the counterpart of OpenAddAction; the flag is set
 * before openSelectAudio runs.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

class OpenReplaceAction(val activity: AudioMixerActivity) : Function0<Unit> {
  override fun invoke() {
    activity.isReplacing = true
    activity.openSelectAudio()
  }
}
