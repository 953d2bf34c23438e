/*
 * Returns to the main screen with the VIDEO_SPEED tool through openMainWithTool.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

class VideoSpeedToolAction(private val activity: ResultActivity) : () -> Unit {

    override fun invoke() {
        activity.openMainWithTool(ToolType.VIDEO_SPEED)
    }
}
