/*
 * Returns to the main screen with the VIDEO_COMPRESSOR tool through openMainWithTool.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

class VideoCompressorToolAction(private val activity: ResultActivity) : () -> Unit {

    override fun invoke() {
        activity.openMainWithTool(ToolType.VIDEO_COMPRESSOR)
    }
}
