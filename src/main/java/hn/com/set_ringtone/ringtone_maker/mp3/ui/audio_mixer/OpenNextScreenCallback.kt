/*
 * No-op callback exposed as a single shared instance.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class OpenNextScreenCallback : Function0<Unit> {
  companion object {
    val instance = OpenNextScreenCallback()
  }

  override fun invoke() {

  }
}
