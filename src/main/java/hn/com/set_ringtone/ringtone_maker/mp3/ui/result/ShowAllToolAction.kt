/*
 * Action that opens the main screen with every tool shown.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

internal class ShowAllToolAction(private val activity: ResultActivity) : () -> Unit {
        override operator fun invoke() {
            activity.openMainWithTool(ToolType.ALL)
        }
    }
