/*
 * Inserts a batch of items into one of two Room tables as a Callable, with taskType choosing the
 * table: 0 casts each item to VideoEditor and stores video-to-mp3 entities, while any other value
 * casts each item to AudioFile and stores file entities. Both paths do the batch insert inside a
 * single transaction and return true.
 */
package app.media

import androidx.room.RoomDatabase
import com.torsavia.videotomp3.VideoEditor
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileDao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.VideoToMp3Dao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.toFileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.database.toVideoToMp3Entity
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import java.util.concurrent.Callable

class EntitySaveTask(private val repository: FileRepositoryImpl, private val items: List<Any>, private val taskType: Int) : Callable<Any> {
     override fun call(): Any {
         return when (taskType) {
            0 -> { // Insert video-to-mp3 entities (List<VideoEditor>)
                // map is eager, so an item that is not a VideoEditor throws ClassCastException
                // here, before any database work starts.
                val list = items.map { it as VideoEditor }.map { it.toVideoToMp3Entity() }
                val dao = repository.videoToMp3Dao as VideoToMp3Dao_Impl
                val database: RoomDatabase = dao.database
                // Throws if the calling thread is inside a suspending transaction, so these
                // blocking begin and end calls are not mixed with coroutine transactions.
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    dao.insertionAdapter.insert(list)
                    // Marking success before endTransaction commits the whole list at once; if
                    // insert throws, this line is skipped and endTransaction rolls back every row.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                true
            }
            else -> { // Insert audio file entities (List<AudioFile>)
                val list = items.map { it as AudioFile }.map { it.toFileEntity() }
                val dao = repository.fileDao as FileDao_Impl
                val database: RoomDatabase = dao.__db
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    dao.__insertionAdapterOfFileEntity.insert(list)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                true
            }
        }
    }
}
