/*
 * Handles a finished vocal download by scanning the returned path and recording it on the row
 * keyed by the source file's path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

import io.reactivex.rxjava3.functions.Consumer

class DownloadVocalSuccessConsumer(
    private val activity: ResultActivity, private val file: AudioFile
) : Consumer<String> {
    override fun accept(forderPath: String) {
        // Blank paths skip scanning but still reach the state update.
        if (forderPath.isNotBlank()) {
            activity.scanFile(forderPath, null)
        }
        ResultActivity.updateVocalDownloadState(
            activity,
            activity.fileAdapter,
            file.path,
            forderPath
        )
    }
}
