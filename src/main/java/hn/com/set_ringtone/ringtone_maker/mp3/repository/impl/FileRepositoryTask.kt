/*
 * Runs one of several blocking repository jobs inside call(), chosen by an integer task type, with
 * three untyped arguments cast back to the types each branch expects. The branches set a system
 * default ringtone, download a URL to a file with percentage progress, assign a contact's custom
 * ringtone, copy a content URI into tool storage, list audio files, rewrite a stored file record,
 * or save a ringtone history entry. Callers must pass the arguments in the order and types the
 * chosen branch casts to, or call() fails with ClassCastException. Branches 0, 2, 4, 6 and the
 * history branch return true, the download returns a path or an empty string, and the copy and
 * listing branches return whatever their helpers give.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.content.ContentValues
import android.media.RingtoneManager
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileDao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryDao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.toFileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.FileHelper

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.getToolOutputFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getAllAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import timber.log.Timber
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.Callable

/**
 * The meaning of first, second and third depends on taskType, so each branch below defines its own
 * argument order.
 */
class FileRepositoryTask(
    private val taskType: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any
) : Callable<Any> {

    // Saves the given audio file to the ringtone history
    constructor(repository: FileRepositoryImpl, audioFile: AudioFile, type: RingtoneSelectType) :
        this(7, repository, type, audioFile)

    /**
     * Any taskType outside 0 to 6, such as the 7 set by the secondary constructor, falls through
     * to the else branch that saves ringtone history.
     */
    override fun call(): Any {
        return when (taskType) {
            0 -> {
                val repository = first as FileRepositoryImpl
                val type = second as RingtoneSelectType
                val ringtone = third as RingtoneEntity
                // rawType is passed straight through as the RingtoneManager type, and the entity's
                // stored URI string is parsed back to a Uri.
                val finalType = type.rawType
                RingtoneManager.setActualDefaultRingtoneUri(
                    repository.context,
                    finalType,
                    Uri.parse(ringtone.contentUri)
                )
                true
            }
            1 -> {
                val urlDownload = first as String
                val fileName = second as String
                @Suppress("UNCHECKED_CAST")
                val progress = third as (Int) -> Unit
                // Starting at -1 makes the first computed percent, even 0, get reported; after
                // that the callback fires only when the integer percent changes, not for every 8
                // KB chunk.
                var lastProgress = -1
                val onProgress = { downloaded: Long, total: Long ->
                    if (total > 0L) {
                        // An unknown length comes back as -1 and is skipped by the check above;
                        // with a known length, 4096 of 10000 bytes gives 409600 / 10000 = 40.
                        val percent = (downloaded * 100 / total).toInt()
                        if (percent != lastProgress) {
                            lastProgress = percent
                            progress(percent)
                        }
                    }
                }
                try {
                    val url = URL(urlDownload)
                    val connection = url.openConnection()
                    connection.connect()
                    val contentLength = connection.contentLengthLong
                    // The download is written into the vocal remover tool's output location under
                    // the given file name.
                    val file = getToolOutputFile(ToolType.VOCAL_REMOVER, fileName)
                    connection.getInputStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8192)
                            var read = input.read(buffer)
                            var downloaded = 0L
                            // read returns -1 at end of stream, which ends the loop; each chunk is
                            // written before progress is updated.
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                downloaded += read.toLong()
                                onProgress(downloaded, contentLength)
                                read = input.read(buffer)
                            }
                        }
                    }
                    // On success the task's result is the absolute path of the written file.
                    file.absolutePath
                } catch (e: Exception) {
                    // Any failure, from the URL, the connection or the write, is sent to
                    // Crashlytics and logged, and the empty string returned below tells the caller
                    // the download failed instead of throwing.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Throwable("Download fail = " + (e.message ?: "")))
                    Timber.e(e)
                    ""
                }
            }
            2 -> {
                val repository = first as FileRepositoryImpl
                val contactFile = second as ContactFile
                val contentUri = third as Uri
                val ringtoneUri = contentUri.toString()
                val context = repository.context
                val values = ContentValues()
                // The contact row is updated at the contact's own URI with the ringtone stored as
                // a URI string, and with no extra selection.
                values.put("raw_contact_id", contactFile.id)
                values.put("custom_ringtone", ringtoneUri)
                context.contentResolver.update(contactFile.contactUri, values, null, null)
                true
            }
            3 -> {
                val repository = first as FileRepositoryImpl
                val uri = second as Uri
                val toolType = third as ToolType
                // The task's result is whatever the copy helper returns for this URI and tool.
                FileHelper.copyFromUri(repository.context, uri, toolType)
            }
            4 -> {
                val repository = first as FileRepositoryImpl
                val type = second as RingtoneSelectType
                val contentUri = third as Uri
                RingtoneManager.setActualDefaultRingtoneUri(
                    repository.context,
                    type.rawType,
                    contentUri
                )
                true
            }
            5 -> {
                val repository = first as FileRepositoryImpl
                val audioType = second as AudioType
                val folderAudio = third as FolderAudio
                // The task's result is whatever getAllAudioFile returns for this audio type and
                // folder.
                repository.context.getAllAudioFile(audioType, folderAudio)
            }
            6 -> {
                val repository = first as FileRepositoryImpl
                val audioFile = second as AudioFile
                val oldPathForReplace = third as String
                val fileDao = repository.fileDao as FileDao_Impl
                val database = fileDao.__db
                // Lookup and update share one transaction, so the entry found under the old path
                // is the one rewritten.
                database.beginTransaction()
                try {
                    val entity = fileDao.findByPath(oldPathForReplace)
                    // When no entry has the old path, nothing is written and the task still
                    // returns true.
                    if (entity != null) {
                        // Keep the id of the stored entry, take the rest from the new file
                        fileDao.updateFile(audioFile.toFileEntity().copy(id = entity.id))
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                true
            }
            else -> {
                val repository = first as FileRepositoryImpl
                val type = second as RingtoneSelectType
                val audioFile = third as AudioFile
                val contentUri = audioFile.contentUri.toString()
                // The first and third fields are fixed at 0 and 0L, and the last one records the
                // current time in milliseconds when the entry is built.
                val entity = RingtoneHistoryEntity(
                    0,
                    type.rawType,
                    0L,
                    contentUri,
                    audioFile.path,
                    audioFile.name,
                    audioFile.size,
                    audioFile.duration,
                    audioFile.dateAdded,
                    System.currentTimeMillis()
                )
                val historyDao = repository.ringtoneHistoryDao as RingtoneHistoryDao_Impl
                val database = historyDao.__db
                // If saveOrUpdate throws, endTransaction runs without success being set, so the
                // write rolls back and the exception leaves call().
                database.beginTransaction()
                try {
                    RingtoneHistoryDao_Impl.saveOrUpdate(historyDao, entity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                true
            }
        }
    }
}
