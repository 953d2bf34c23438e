/*
 * Action that opens the main screen with the video cutter tool selected.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

internal class VideoCutterToolAction(private val activity: ResultActivity) : () -> Unit {
        override operator fun invoke() {
            activity.openMainWithTool(ToolType.VIDEO_CUTTER)
        }
    }
