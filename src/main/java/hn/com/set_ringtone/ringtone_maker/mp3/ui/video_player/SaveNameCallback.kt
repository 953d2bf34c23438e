/*
 * Runs ConvertAndSaveAction through showInterstitialThen and leaves the name unused, since
 * SaveNameListener already stored it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class SaveNameCallback(private val activity: VideoToMp3Activity) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.showInterstitialThen(activity.videoFile, ConvertAndSaveAction(activity))
    }
}
