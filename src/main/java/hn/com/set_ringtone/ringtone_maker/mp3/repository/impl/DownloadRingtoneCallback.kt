package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.google.firebase.storage.FileDownloadTask
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

/**
 * A ringtone finished downloading into [previewFile]: its path is the result.
 */
class DownloadRingtoneCallback(
    private val emitter: SingleEmitter<in String>,
    private val previewFile: File,
) : (FileDownloadTask.TaskSnapshot) -> Unit {
    override fun invoke(snapshot: FileDownloadTask.TaskSnapshot) {
        emitter.onSuccess(previewFile.absolutePath)
    }
}
