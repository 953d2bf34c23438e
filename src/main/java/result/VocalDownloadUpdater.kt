/*
 * Updates the result screen's list to show a vocal-remover file's download progress. It finds the
 * matching row by file path, sets that row's progress and downloading state, and refreshes only
 * that row.
 */
package result

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType.VocalRemoverFileType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalDownloadState
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity

class VocalDownloadUpdater(
        @JvmField val activity: ResultActivity,
        @JvmField val downloadedFile: AudioFile,
        @JvmField val progress: Int
    ) : Runnable {
        override fun run() {
            val adapter = activity.fileAdapter
            // Only the first vocal-remover row whose path matches is updated.
            val requestCode = adapter.items.indexOfFirst {
                it is VocalRemoverFileType && it.audioFile.path == downloadedFile.path
            }
            // No match leaves the list untouched.
            if (requestCode != -1) {
                (adapter.items[requestCode] as VocalRemoverFileType).apply {
                    downloadProgress = this@VocalDownloadUpdater.progress
                    vocalDownloadState = VocalDownloadState.DOWNLOADING
                }
                adapter.notifyItemChanged(requestCode)
            }
        }
    }
