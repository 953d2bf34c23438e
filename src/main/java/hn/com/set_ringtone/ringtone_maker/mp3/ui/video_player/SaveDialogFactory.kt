/*
 * Creates the video-to-MP3 save dialog, prefilled with the source file's base name and the
 * editor's output extension.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.SaveWithNameDialog
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

class SaveDialogFactory(private val activity: VideoToMp3Activity, private val callback: (String) -> Unit) : () -> SaveWithNameDialog {
    override fun invoke(): SaveWithNameDialog {
        return SaveWithNameDialog.newInstance(
            ToolType.VIDEO_TO_MP3,
            activity.videoEditor.formatExtension,
            activity.videoFile.file.nameWithoutExtension
        ).apply {
            // The listener stores the entered name in the editor state, then forwards it to
            // callback.
            onSaveListener = SaveNameListener(this@SaveDialogFactory.activity, callback)
        }
    }
}
