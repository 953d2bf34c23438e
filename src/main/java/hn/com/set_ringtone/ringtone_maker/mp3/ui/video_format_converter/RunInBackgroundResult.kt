/*
 * Ignores the flag it receives and always moves the activity's conversion into the background.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

class RunInBackgroundResult(private val activity: ConvertingActivity): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.runInBackground()
    }
}
