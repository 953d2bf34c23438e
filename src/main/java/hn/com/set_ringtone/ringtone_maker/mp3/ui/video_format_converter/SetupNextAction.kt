/*
 * Opens the next screen with the converted data read from the app preferences through
 * getConvertedData2.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

class SetupNextAction(private val activity: ConvertingActivity): () -> Unit {
    override fun invoke() {
        activity.openNextScreen(activity.appPreference.getConvertedData2())
    }
}
