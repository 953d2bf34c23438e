/*
 * No-op callback used as the positive action of the too-few-tracks alert.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class LittleAudioDismissAction : Function0<Unit> {
  companion object {
    val instance = LittleAudioDismissAction()
  }

  override fun invoke() {
  }
}
