/*
 * Room entity for the file_selected table: each row records one audio file's ids, URI string,
 * path, names, size, duration and date, plus saveAt, which getAllFiles sorts on. toAudioFile turns
 * a row back into an AudioFile.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

@Entity(tableName = "file_selected")
data class FileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val fileId: Long,
    val contentUri: String,
    val path: String,
    val name: String,
    val parentName: String,
    val size: Long,
    val duration: Long,
    val date: Long,
    val saveAt: Long,
) {
    companion object {
        init {
            // Creates an empty entry when the class is loaded
            FileEntity(
                id = 0,
                fileId = 0,
                contentUri = "",
                path = "",
                name = "",
                parentName = "",
                size = 0,
                duration = 0,
                date = 0,
                saveAt = System.currentTimeMillis()
            )
        }
    }

    /**
     * This is not a full round trip with toFileEntity: id and saveAt are dropped, and the stored
     * date fills both dateAdded and dateModified.
     */
    fun toAudioFile(): AudioFile {
        return AudioFile(
            fileId = fileId,
            contentUri = Uri.parse(contentUri),
            path = path,
            name = name,
            dateAdded = date,
            size = size,
            parentName = parentName,
            duration = duration,
            dateModified = date
        )
    }
}
