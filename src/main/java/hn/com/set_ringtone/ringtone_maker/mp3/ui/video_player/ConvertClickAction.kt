/*
 * Opens the converting screen, set up for the video-to-MP3 tool, through the activity's
 * next-screen launcher rather than a plain startActivity call.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity

class ConvertClickAction(
    private val activity: VideoToMp3Activity
) : () -> Unit {
    override fun invoke() {
        activity.nextScreenLauncher.launch(
            ConvertingActivity.createIntent(
                activity, ToolType.VIDEO_TO_MP3
            )
        )
    }
}
