/*
 * Rx mapping step that hands an AudioFile to insertAudioFile, casting the activity's
 * fileRepository to FileRepositoryImpl; any other implementation throws ClassCastException.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import io.reactivex.rxjava3.functions.Function

internal class SelectVideoActivityCopyUriToDir4(val activity: SelectVideoActivity): Function<AudioFile, Any> {
    override fun apply(t: AudioFile): Any {
        val file = t
        return (activity.fileRepository as FileRepositoryImpl).insertAudioFile(file)
    }


}
