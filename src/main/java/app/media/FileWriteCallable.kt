/*
 * Performs one write or lookup for a single AudioFile on the repository's file DAO, chosen by
 * mode, with each DAO call wrapped in a Room transaction that commits only if the body finishes.
 * Mode 0 inserts, 1 toggles and returns the prior state, 2 only checks existence, 3 deletes the
 * given file, and any other mode deletes by path with no explicit transaction. Every result is a
 * Boolean typed as Any?, so callers must cast it.
 */
package app.media

import hn.com.set_ringtone.ringtone_maker.mp3.database.FileDao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.toFileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import java.util.concurrent.Callable

class FileWriteCallable(
    @JvmField val repository: FileRepositoryImpl,
    @JvmField val audioFile: AudioFile,
    @JvmField val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (mode) {
            0 -> {
                val entity = audioFile.toFileEntity()
                val fileDao = repository.fileDao as FileDao_Impl
                val db = fileDao.__db
                db.beginTransaction()
                try {
                    fileDao.insert(entity)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                true
            }
            1 -> {
                val entity = audioFile.toFileEntity()
                val fileDao = repository.fileDao as FileDao_Impl
                val db = fileDao.__db
                db.beginTransaction()
                try {
                    // Toggles the selection: inserts when absent, removes when present
                    val path = entity.path
                    // The existence check and the insert or delete run in one transaction, so both
                    // commit together or neither does.
                    val selected = fileDao.exists(path)
                    if (!selected) {
                        fileDao.insert(entity)
                    } else {
                        fileDao.deleteByContentUri(path)
                    }
                    db.setTransactionSuccessful()
                    // Returns the state before the toggle: true means the row was just removed,
                    // false that it was just inserted.
                    selected
                } finally {
                    db.endTransaction()
                }
            }
            2 -> {
                val fileDao = repository.fileDao as FileDao_Impl
                val db = fileDao.__db
                db.beginTransaction()
                try {
                    // Read-only, yet still wrapped in a transaction; the result is the plain
                    // existence flag for the file's path.
                    val selected = fileDao.exists(audioFile.path)
                    db.setTransactionSuccessful()
                    selected
                } finally {
                    db.endTransaction()
                }
            }
            3 -> {
                val fileDao = repository.fileDao as FileDao_Impl
                val db = fileDao.__db
                db.beginTransaction()
                try {
                    fileDao.deleteFile(audioFile)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                true
            }
            else -> {
                // The path is passed to deleteByContentUri, the same key the toggle in mode 1 uses
                // to remove a row.
                repository.fileDao.deleteByContentUri(audioFile.path)
                true
            }
        }
    }


}
