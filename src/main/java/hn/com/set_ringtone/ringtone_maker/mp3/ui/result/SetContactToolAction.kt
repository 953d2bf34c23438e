/*
 * Action that opens the main screen with the set-contact tool selected.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

internal class SetContactToolAction(private val activity: ResultActivity) : () -> Unit {
        override operator fun invoke() {
            activity.openMainWithTool(ToolType.SET_CONTACT)
        }
    }
