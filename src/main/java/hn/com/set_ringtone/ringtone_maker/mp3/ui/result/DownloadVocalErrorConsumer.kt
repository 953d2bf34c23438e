/*
 * On a failed vocal download, updates the row keyed by the file's path with an empty downloaded
 * path; the throwable is discarded.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

import io.reactivex.rxjava3.functions.Consumer

class DownloadVocalErrorConsumer(
    private val activity: ResultActivity, private val file: AudioFile
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ResultActivity.updateVocalDownloadState(activity, activity.fileAdapter, file.path, "")
    }
}
