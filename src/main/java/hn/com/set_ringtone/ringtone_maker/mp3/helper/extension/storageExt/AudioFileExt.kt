package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.storageExt

import java.io.File

private val audioExtensions = setOf("mp3", "m4a", "aac", "wav", "ogg", "flac", "wma", "ac3", "amr", "opus")

/**
 * The audio files anywhere under this folder (by extension); a missing folder gives none.
 */
fun File.getAudioFilesIn(): List<File> =
    FileExtKt.listFilesRecursively(this).filter { it.extension.lowercase() in audioExtensions }
