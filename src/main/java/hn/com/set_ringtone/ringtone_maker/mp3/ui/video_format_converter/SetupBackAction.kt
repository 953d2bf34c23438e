/*
 * No-argument callback that delegates to the activity's handleBackPressed.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

class SetupBackAction(private val activity: ConvertingActivity): () -> Unit {
    override fun invoke() {
        activity.handleBackPressed()
    }
}
