/*
 * Routes a popup menu choice for one file to the result screen's onAudioAction, passing that file
 * and the chosen action.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

class ShowToolMoreCallback(
    private val activity: ResultActivity, private val file: AudioFile
) : (ActionAudioType) -> Unit {
    override fun invoke(type: ActionAudioType) {
        activity.onAudioAction(file, type)
    }
}
