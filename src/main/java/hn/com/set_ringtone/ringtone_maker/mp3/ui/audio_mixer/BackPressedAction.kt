/*
 * Callback that forwards to the mixer activity's back-press handling when invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

class BackPressedAction(val activity: AudioMixerActivity) : Function0<Unit> {
  override fun invoke() {
    activity.onBackPressed()
  }
}
