/*
 * Forwards each playback state change for one list item to the result screen's controlPlayback,
 * passing that item's path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.StateMediaPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

class ItemClickPlaybackCallback(
    private val activity: ResultActivity, private val file: AudioFile
) : (StateMediaPlayer) -> Unit {

    override fun invoke(state: StateMediaPlayer) {
        // The second argument is always null, and the last flag is true only for the VOCAL_REMOVER
        // tool.
        activity.controlPlayback(file.path, null, state,
            activity.toolType == ToolType.VOCAL_REMOVER)
    }
}
