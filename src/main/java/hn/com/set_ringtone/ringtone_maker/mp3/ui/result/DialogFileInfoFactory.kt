/*
 * Builds the file-info dialog for one audio file, deferring creation until invoked, with false
 * always passed as the second argument.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogFileInfo
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

internal class DialogFileInfoFactory(private val file: AudioFile) : () -> DialogFileInfo {
        override fun invoke() = DialogFileInfo.newInstance(file, false)
    }
