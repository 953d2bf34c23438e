package hn.com.set_ringtone.ringtone_maker.mp3.database

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

@Entity(tableName = "ringtone_history")
data class RingtoneHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "ringtoneSetType")
    val ringtoneSetType: Int,
    @ColumnInfo(name = "fileId")
    val fileId: Long,
    @ColumnInfo(name = "contentUri")
    val contentUri: String,
    @ColumnInfo(name = "path")
    val path: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "size")
    val size: Long,
    @ColumnInfo(name = "duration")
    val duration: Long,
    @ColumnInfo(name = "date")
    val date: Long,
    @ColumnInfo(name = "saveAt")
    val saveAt: Long,
) {
    /**
     * date fills two AudioFile argument positions, because a row keeps only one date.
     */
    fun toAudioFile(): AudioFile {
        val uri = Uri.parse(contentUri)
        return AudioFile(fileId, uri, path, name, date, date, size, "", duration)
    }

    companion object {
        /**
         * A placeholder with ringtoneSetType -1 and zero or empty fields. Its saveAt is read once,
         * when the companion is initialized, so every use sees that same time.
         */
        val EMPTY = RingtoneHistoryEntity(0, -1, 0, "", "", "", 0, 0, 0, System.currentTimeMillis())
    }
}
