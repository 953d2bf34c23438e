/*
 * Loads video items for one FolderVideo: mode 0 hands off to imageFileCursor on the context, and
 * any other mode queries MediaStore videos itself and maps each row to an AudioFile. That query
 * keeps only rows with a positive duration, narrows them to paths containing the folder's
 * parentName unless isAllVideo is set, and sorts the newest first by DATE_ADDED. A null cursor, or
 * a query rejected with IllegalArgumentException, produces an empty list instead of an exception.
 */
package app.media

import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isAndroid10OrLater
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.imageFileCursor
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import java.io.File
import java.util.concurrent.Callable

class VideoFolderQueryCallable(
    @JvmField val repository: FileRepositoryImpl,
    @JvmField val folderVideo: FolderVideo,
    @JvmField val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (mode) {
            0 -> repository.context.imageFileCursor(
                video = folderVideo,
            )
            else -> {
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and later VOLUME_EXTERNAL covers every external volume, not
                    // only the primary one.
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                var allSongCursor: Cursor? = null

                // BUCKET_DISPLAY_NAME is requested only when isAndroid10OrLater() holds; otherwise
                // the cursor lacks that column and getColumnIndex returns -1 for it.
                val projection = if (isAndroid10OrLater()) {
                    arrayOf(
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DATE_MODIFIED,
                    )
                } else {
                    arrayOf(
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DATE_MODIFIED
                    )
                }
                // Example: parentName "Camera" with isAllVideo false gives "duration>0 AND _data
                // LIKE ?" bound to "%Camera%", which matches any path containing Camera, including
                // a folder named OldCamera; with isAllVideo true only "duration>0" remains.
                var selectionString =
                    if (folderVideo.isAllVideo) null else "${MediaStore.Video.Media.DATA} LIKE ?"
                val selectionArgs =
                    if (folderVideo.isAllVideo) null else arrayOf("%${folderVideo.parentName}%")
                selectionString =
                    "${MediaStore.Video.Media.DURATION}>0" + if (selectionString == null) "" else " AND $selectionString"


                // DATE_ADDED holds seconds since the epoch; DESC puts the newest additions first.
                val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED}  DESC"

                // An IllegalArgumentException leaves allSongCursor null, which the check below
                // turns into an empty list.
                try {
                    allSongCursor = repository.context.contentResolver.query(
                        uri,
                        projection,
                        selectionString,
                        selectionArgs,
                        sortOrder
                    )
                } catch (ex: IllegalArgumentException) {
                }


                if (allSongCursor == null) {
                    listOf<AudioFile>()
                } else {
                    val audios = mutableListOf<AudioFile>()
                    val idIndex =
                        allSongCursor.getColumnIndex(MediaStore.Video.Media._ID)
                    val nameIndex =
                        allSongCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    val durationIndex =
                        allSongCursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    val sizeIndex =
                        allSongCursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                    val dateIndex =
                        allSongCursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
                    val dateModifiedIndex =
                        allSongCursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                    val pathIndex =
                        allSongCursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                    val bucketNameIndex =
                        allSongCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)



                    // The count check ends the loop at once on an empty cursor; the nullable
                    // getters return null for missing values, and the text ones become empty
                    // strings through orEmpty.
                    while (allSongCursor.count > 0 && allSongCursor.moveToNext()) {
                        val audioId = allSongCursor.getLong(idIndex)
                        val displayName = allSongCursor.getStringOrNull(nameIndex)
                        val duration = allSongCursor.getLongOrNull(durationIndex)
                        val size = allSongCursor.getLongOrNull(sizeIndex)
                        val dateAdded = allSongCursor.getLongOrNull(dateIndex)
                        val dateModified = allSongCursor.getLongOrNull(dateModifiedIndex)
                        val path = allSongCursor.getStringOrNull(pathIndex)
                        val bucketName = allSongCursor.getStringOrNull(bucketNameIndex)
                        // The content URI appends the row ID to the external video collection, so
                        // ID 42 gives a URI ending in /video/media/42.
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            audioId
                        )
                        // With no bucket name, a path such as /storage/emulated/0/Movies/clip.mp4
                        // yields parentName "Movies"; nameWithoutExtension also drops a dot suffix
                        // from the folder name, so "my.videos" becomes "my".
                        audios.add(
                            AudioFile(
                                fileId = audioId,
                                contentUri = contentUri,
                                path = path.orEmpty(),
                                name = displayName.orEmpty(),
                                dateAdded = dateAdded.orZero(),
                                dateModified = dateModified.orZero(),
                                size = size.orZero(),
                                // Without a bucket name, fall back to the parent folder of the file
                                parentName = if (bucketName.orEmpty()
                                        .isEmpty()
                                ) File(path.orEmpty()).parentFile?.nameWithoutExtension
                                    .orEmpty() else bucketName.orEmpty(),
                                duration = duration.orZero(),
                            )
                        )
                    }

                    // The cursor is closed here, after the loop has read every row and before the
                    // list is returned.
                    allSongCursor.close()
                    audios
                }
            }
        }
    }
}
