/*
 * Closes the fade dialog; a null dialog makes it a no-op.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

internal class FadeCancelListener(private val dialog: FadeVideoDialog) : () -> Unit {
    override fun invoke() {
        dialog.dialog?.dismiss()
    }

}
