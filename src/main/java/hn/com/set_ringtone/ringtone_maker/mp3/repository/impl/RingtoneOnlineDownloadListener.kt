package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.google.firebase.storage.FileDownloadTask
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

/**
 * RingtoneOnlineDownloadListener is a listener implementation for handling the completion of ringtone online download.
 *
 * @property emitter SingleEmitter<String> for emitting the download result.
 * @property file File representing the downloaded file.
 */
internal class RingtoneOnlineDownloadListener(
    private val emitter: SingleEmitter<String>, private val file: File
) : (FileDownloadTask.TaskSnapshot) -> Unit {
    /**
     * Handles the completion of ringtone online download.
     *
     * Emits the absolute path of the downloaded file to the [emitter].
     */
    override fun invoke(snapshot: FileDownloadTask.TaskSnapshot) {
        // The path emitted comes from the constructor, not the snapshot; passing a file other than
        // the download target reports a wrong path.
        emitter.onSuccess(file.absolutePath)
    }
}
