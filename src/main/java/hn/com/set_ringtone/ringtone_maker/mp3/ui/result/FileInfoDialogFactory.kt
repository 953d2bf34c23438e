/*
 * Deferred factory for the info dialog of one AudioFile, created through
 * DialogFileInfo.newInstance with the flag fixed to false.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogFileInfo
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

class FileInfoDialogFactory(
    private val file: AudioFile
) : () -> DialogFileInfo {
    override fun invoke(): DialogFileInfo {
        return DialogFileInfo.newInstance(
            file,
            false
        )
    }
}
