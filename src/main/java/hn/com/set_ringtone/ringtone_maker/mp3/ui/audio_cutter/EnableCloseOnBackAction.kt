/*
 * Sets the activity's closeOnBack flag to true each time it is invoked; nothing here sets it back
 * to false.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

class EnableCloseOnBackAction(private val activity: AudioCutterActivity) : () -> Unit {
    override fun invoke() {
        activity.closeOnBack = true
    }
}
