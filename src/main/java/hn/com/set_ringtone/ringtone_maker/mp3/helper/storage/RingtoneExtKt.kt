/*
 * Reads ringtone data from the platform RingtoneManager: the user's default ringtone URI for a
 * type, and the ringtones of a type as AudioFile entries. Each entry's URI is built from the
 * cursor's base URI and id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.storage

import android.content.ContentUris
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType

/**
 * Falls back to Uri.EMPTY when no default is set, so the result is never null.
 */
fun Context.getDefaultRingtoneUri(type: Int): Uri = RingtoneManager.getActualDefaultRingtoneUri(this, type) ?: Uri.EMPTY

fun getRingtones(context: Context, type: Int): java.util.ArrayList<AudioFile> {
    val lists = java.util.ArrayList<AudioFile>()
    val ringtoneManager = RingtoneManager(context)
    ringtoneManager.setType(type)
    val cursor = ringtoneManager.cursor

    // An empty cursor ends the loop at once and returns an empty list.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val currentTitle = cursor.getString(1)
        // Ringtone cursor columns: 0 = id, 1 = title, 2 = base uri
        val stringBuilder = StringBuilder()
        stringBuilder.append(cursor.getString(2))
        stringBuilder.append("/")
        stringBuilder.append(cursor.getString(0))
        val currentSongData = stringBuilder.toString()
        val songID = if (cursor.isNull(0)) null else cursor.getLong(0)
        val currentSongID = songID ?: 0L

        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, currentSongID)

        Uri.parse("$currentSongData/${cursor.getString(0)}")

        lists.add(
            AudioFile.EMPTY.copy(
                contentUri = Uri.parse(currentSongData),
                path = currentSongData,
                name = currentTitle,
                typeAudioType = AudioType.AUDIO
            )
        )
    }

    return lists
}
