/*
 * Holds the settings of one conversion as a Room row: tag text, trim range, audio parameters,
 * output format, and the input and cover paths. Every field has a default, so VideoToMp3Entity()
 * is valid.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 is bound as NULL on insert, so the key is generated; saveAt is set when the object is
 * built and orders the results of getAll.
 */
@Entity
data class VideoToMp3Entity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val fileName: String = "",
    val title: String = "",
    val artist: String = "",
    val album: String = "",
    val trackNo: String = "",
    val genre: String = "",
    val year: String = "",

    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val frequency: Int = 44100,
    val channel: Int = 2,
    val fadeInt: Float = 0f,
    val fadeOut: Float = 0f,


    val volume: Float = 1f,
    val bitrate: String = "128k",
    val formatValue : String = "mp3",
    val formatText : String = "MP3",
    val formatExtension : String = "mp3",
    val isRetainFormatAndBitrate: Boolean = false,

    val coverPath: String = "",
    val inputPath: String = "",
    val saveAt: Long = System.currentTimeMillis()

) {
    companion object {
        init {
            // Builds a default instance once when the class is loaded
            VideoToMp3Entity()
        }
    }
}
