/*
 * File helpers for choosing a free name in a folder, mapping a File into an AudioFile and copying
 * a stream to disk.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.content.Context
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

fun Context.createUniqueFile(
    folderSave: String,
    name: String?,
    nameWithoutExtension: String,
    extension: String
): File {
    val folderFile = File(folderSave)
    if (!folderFile.exists()) {
        folderFile.mkdirs()
    }

    val fileName = "${nameWithoutExtension}.${extension}"
    var file = File(folderSave, fileName)

    var i = 0
    // If "song.mp3" exists, it tries "song_0.mp3", then "song_1.mp3", and so on. The chosen file
    // is not created, so a concurrent caller could pick the same name.
    while (file.exists()) {
        val tempFileName = "${nameWithoutExtension}_${i}.${extension}"
        file = File(folderSave, tempFileName)
        i++
    }

    return file
}

/**
 * lastModified is in milliseconds, so dividing by 1000 stores seconds; the other fields keep
 * AudioFile.EMPTY's values.
 */
fun File.toAudioFile(): AudioFile {
    return AudioFile.EMPTY.copy(
        path = this.absolutePath,
        name = this.name,
        dateModified = this.lastModified() / 1000,
        size = this.length()
    )
}

@Throws(IOException::class)
fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
    // Both streams are closed by use, and the input is closed even if opening the output throws.
    // An existing output file is overwritten.
    inputStream.use { input ->
        val outputStream = FileOutputStream(outputFile)
        outputStream.use { output ->
            input.copyTo(output, DEFAULT_BUFFER_SIZE)
        }
    }
}
