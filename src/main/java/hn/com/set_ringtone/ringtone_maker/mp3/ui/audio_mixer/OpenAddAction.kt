/*
 * Opens audio selection with isReplacing cleared; the flag is set before openSelectAudio runs.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class OpenAddAction(val activity: AudioMixerActivity) : Function0<Unit> {
  override fun invoke() {
    activity.isReplacing = false
    activity.openSelectAudio()
  }
}
