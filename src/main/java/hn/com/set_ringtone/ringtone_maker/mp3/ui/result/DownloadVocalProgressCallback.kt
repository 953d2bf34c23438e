/*
 * Posts each download progress value, wrapped in a VocalDownloadUpdater for this file, to the UI
 * thread via runOnUiThread.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import result.VocalDownloadUpdater

class DownloadVocalProgressCallback(
    private val activity: ResultActivity, private val file: AudioFile
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.runOnUiThread(VocalDownloadUpdater(activity, file, progress))
    }
}
