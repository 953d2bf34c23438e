/*
 * No-op callback whose shared instance serves as the cancel choice of the delete confirmation.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class ConfirmDeleteCancelAction : () -> Unit {
  companion object {
    val instance = ConfirmDeleteCancelAction()
  }

  override fun invoke() {

  }
}
