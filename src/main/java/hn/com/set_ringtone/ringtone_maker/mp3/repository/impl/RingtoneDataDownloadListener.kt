package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.google.firebase.storage.FileDownloadTask
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

/**
 * RingtoneDataDownloadListener is a listener implementation for handling the success of ringtone data download.
 *
 * @property emitter SingleEmitter<String> for emitting the download result.
 * @property file File representing the downloaded file.
 */
internal class RingtoneDataDownloadListener(
    private val emitter: SingleEmitter<String>, private val file: File
) : (FileDownloadTask.TaskSnapshot) -> Unit {
    /**
     * Handles the success of ringtone data download.
     *
     * Emits the absolute path of the downloaded file to the [emitter].
     */
    override fun invoke(snapshot: FileDownloadTask.TaskSnapshot) {
        // The snapshot is ignored and the path given at construction is emitted, so the caller
        // must pass the file this task writes to.
        emitter.onSuccess(file.absolutePath)
    }
}
