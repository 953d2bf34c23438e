/*
 * Room database with four entity tables at schema version 1 and one DAO per table. Its companion
 * builds a single shared instance on first use and returns that same instance afterwards.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [FileEntity::class, RingtoneEntity::class, RingtoneHistoryEntity::class, VideoToMp3Entity::class], version = 1, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {

    abstract val fileDao: FileDao
    abstract val ringtoneDao: RingtoneDao
    abstract val ringtoneHistoryDao: RingtoneHistoryDao
    abstract val videoToMp3Dao: VideoToMp3Dao

    companion object {
        /**
         * Volatile makes an instance assigned under the lock visible to threads that read it
         * without the lock.
         */
        @Volatile
        private var INSTANCE: MyDatabase? = null

        fun getInstance(context: Context): MyDatabase {
            // The second check inside synchronized means two threads racing past the first null
            // check build only one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MyDatabase::class.java,
                    "ringtone_maker2025.db"
                ).also {
                    // On a version change with no migration, Room drops and recreates the tables,
                    // so stored rows are lost instead of the open failing.
                    it.fallbackToDestructiveMigration()
                }
                    .build().also {
                        INSTANCE = it
                    }
            }
        }
    }
}
