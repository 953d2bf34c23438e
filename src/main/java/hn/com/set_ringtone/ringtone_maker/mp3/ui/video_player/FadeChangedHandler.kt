/*
 * Replaces the activity's editor settings with a copy carrying the new fade-in and fade-out
 * values.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class FadeChangedHandler(
    private val activity: VideoToMp3Activity
) : (Float, Float) -> Unit {
    override fun invoke(fadeIn: Float, fadeOut: Float) {
        activity.videoEditor = activity.videoEditor.copy(fadeIn = fadeIn, fadeOut = fadeOut)
    }
}
