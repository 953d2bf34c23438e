/*
 * Reads entries from the Android MediaStore through the context's ContentResolver and turns each
 * row into an AudioFile, whether the row is audio, video or an image. Every reader follows the
 * same path. It picks a collection URI, often by SDK level, then builds a projection and a SQL
 * selection and runs one query. An IllegalArgumentException from that query is swallowed, so a
 * failed query or a null cursor gives an empty result. Rows are read inside cursor.use, which
 * closes the cursor even on an early return. List readers walk every row and path lookups read
 * only the first row; getAudioFileFromPath hands files with a video extension to
 * getVideoFileFromPath, which has the same shape.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.storage

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.torsavia.videotomp3.listFormatExtensionVideo
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isAndroid10OrLater
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isAndroid13OrLater
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.normalizeId
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeVideo
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * Lists audio with a positive duration, newest first. For any audioType other than AUDIO it adds a
 * 30-day DATE_MODIFIED cutoff. When the folder's nameFolder is not empty, it also keeps only paths
 * that contain pathNameFolder. The result is an empty list when the query throws
 * IllegalArgumentException or yields no cursor.
 */
fun Context.getAllAudioFile(
    audioType: AudioType,
    folderAudio: FolderAudio
): List<AudioFile> {

    // From API 29 the primary external volume is addressed by name, and older releases use the
    // fixed external content URI. This URI is used only for the query; each row's contentUri is
    // built from EXTERNAL_CONTENT_URI instead.
    val uri = if (Build.VERSION.SDK_INT >= 29) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    val projectionList = mutableListOf<String>()
    // BUCKET_DISPLAY_NAME is requested only on Android 10 and later, so the reader below must
    // treat its column index as possibly -1.
    if (isAndroid10OrLater()) {
        projectionList.add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    }
    projectionList.addAll(
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA
        )
    )
    val projection: Array<String> = projectionList.toTypedArray()

    val songSortOrder = MediaStore.Audio.Media.DATE_ADDED + "  DESC"
    // Other types keep only the audio modified in the last 30 days.
    val recentSelection = if (audioType == AudioType.AUDIO) "" else {
        // calendar.time.time is in milliseconds while DATE_MODIFIED holds seconds, hence the
        // division by 1000. For example, a cutoff of 1_234_567_890_123 ms becomes the clause
        // "date_modified >=1234567890".
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -30)
        " AND " + MediaStore.MediaColumns.DATE_MODIFIED + " >=" + (calendar.time.time / 1000)
    }

    // The duration clause is always present, so the recency and folder clauses can be appended
    // with a leading AND. For a non-AUDIO type with a folder, the final text reads "duration>0 AND
    // date_modified >=N AND _data LIKE ?".
    val selection = MediaStore.Audio.Media.DURATION +
            ">0" + recentSelection

    // Both stay null unless a folder is chosen, and they are set together so there is one argument
    // per ? placeholder.
    var selectionFolder: String? = null
    var selectionArgs: Array<String>? = null
    Timber.d("AAAAA path name folder = ${folderAudio.pathNameFolder}")
    // The filter is switched on by nameFolder, but the match uses pathNameFolder. With
    // pathNameFolder "Music/Pop" the argument is "%Music/Pop%", which matches any path containing
    // that text, including deeper paths such as ".../Music/Pop/Live/a.mp3".
    if (folderAudio.nameFolder.isNotEmpty()) {
        selectionFolder = MediaStore.Audio.Media.DATA + " LIKE ?"
        selectionArgs = arrayOf("%" + folderAudio.pathNameFolder + "%")
    }

    // Without a folder filter this is just the selection above, and selectionArgs stays null to
    // match the absence of any ? placeholder.
    var combinedSelection = selection + (if (selectionFolder == null) "" else " AND $selectionFolder")

    // The cursor stays null if query throws IllegalArgumentException or returns null. cursor?.use
    // then skips reading and the empty list is returned.
    var cursor: Cursor? = null
    try {
        cursor =
            contentResolver.query(uri, projection, combinedSelection, selectionArgs, songSortOrder)
    } catch (e: IllegalArgumentException) {
    }
    val listOfAudiofiles: MutableList<AudioFile> = ArrayList()
    cursor?.use {
        val nameColumn =
            it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
        val sizeColumn =
            it.getColumnIndex(MediaStore.Audio.Media.SIZE)
        val durationColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DURATION)
        val timeAddedColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
        val timeModifiedColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
        val pathColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATA)
        // This index is -1 before Android 10 because the column was not projected, so the row
        // reader checks it before reading.
        val folderNameColumn = it.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
        val idColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media._ID)

        // A cursor starts before its first row, so moveToNext both advances and reports whether a
        // row exists. With zero rows the body never runs.
        while (it.count > 0 && it.moveToNext()) {
            val id = it.getLong(idColumn)
            // Each column is null-checked so that SQL NULL becomes a Kotlin null, which is then
            // mapped through orEmpty or orZero when the AudioFile is built.
            val name: String? = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
            val duration: Long? = if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn)
            val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
            val dateAdded: Long? = if (cursor.isNull(timeAddedColumn)) null else cursor.getLong(timeAddedColumn)
            val dateModified: Long? = if (cursor.isNull(timeModifiedColumn)) null else cursor.getLong(timeModifiedColumn)
            val path: String? = if (cursor.isNull(pathColumn)) null else cursor.getString(pathColumn)
            val folderName: String? = if (folderNameColumn < 0 || cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)
            var folder = folderName.orEmpty()
            // For example, with no bucket name and the path "/storage/emulated/0/Music/Pop/a.mp3",
            // the folder becomes "Pop". A directory called "my.songs" would give "my", because
            // nameWithoutExtension drops the last dot part. An empty path has no parent, so the
            // folder stays empty.
            if (folder.isEmpty()) {
                // Fall back to the parent directory name when the bucket name is missing
                folder = File(path.orEmpty()).parentFile?.nameWithoutExtension.orEmpty()
            }

            // Here fileId goes through normalizeId, while the other readers in this file store the
            // raw _ID. typeAudioType is AUDIO for every row.
            listOfAudiofiles.add(
                AudioFile(
                    fileId = id.normalizeId(),
                    contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    ),
                    path = path.orEmpty(),
                    name = name.orEmpty(),
                    dateAdded = dateAdded.orZero(),
                    dateModified = dateModified.orZero(),
                    size = size.orZero(),
                    parentName = folder,
                    duration = duration.orZero(),
                    typeAudioType = AudioType.AUDIO
                )
            )
        }
    }
    // The query already orders by DATE_ADDED descending. sortedByDescending is a stable sort, so
    // rows with equal dateAdded keep the cursor's order.
    return listOfAudiofiles.sortedByDescending {
        it.dateAdded
    }
}

/**
 * Lists images of five MIME types from the external images collection and maps them to AudioFile
 * entries without a duration. When video.isAllVideo is false, only paths containing
 * video.parentName are kept. The order comes from the query's DATE_ADDED descending sort, and no
 * in-memory sort follows.
 */
@Throws(IOException::class)
fun Context.imageFileCursor(video: FolderVideo): List<AudioFile> {

    // Before Android 10, BUCKET_DISPLAY_NAME is left out, so its index below is -1 and the folder
    // name comes from the file's parent directory.
    val projection =
        if (isAndroid10OrLater()) {
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA
            )
        } else {
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA
            )
        }
    // One ? placeholder is generated per entry, and the same strings are passed as the arguments,
    // so placeholders and arguments line up by position.
    val listFormatMediaSelect = listOf(
        "image/gif",
        "image/jpeg",
        "image/png",
        "image/webp",
        "image/svg+xml"
    )

    // When isAllVideo is false this yields "mime_type IN(?,?,?,?,?) AND _data LIKE ?" with six
    // arguments, the last being "%parentName%". When it is true, the text is the IN clause plus a
    // trailing space, with just the five MIME types as arguments.
    val selection = "${MediaStore.MediaColumns.MIME_TYPE}" +
            listFormatMediaSelect.joinToString(",", " IN(", ")")
    { "?" } + " ${(if (video.isAllVideo) "" else "AND ${MediaStore.Video.Media.DATA} LIKE ?")}"
    val selectionArgs =
        if (video.isAllVideo) listFormatMediaSelect else listFormatMediaSelect + "%${video.parentName}%"


    val sortOrder = MediaStore.Video.Media.DATE_ADDED + "  DESC"

    // As in the other readers, a thrown IllegalArgumentException leaves cursor null and the
    // function returns an empty list.
    var cursor: Cursor? = null
    try {
        cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs.toTypedArray(),
            sortOrder
        )
    } catch (e: IllegalArgumentException) {
    }
    val listOfImageFiles: MutableList<AudioFile> = ArrayList()
    cursor?.use {
        // These Video.Media constants name columns shared by all MediaStore collections, so they
        // resolve against this images cursor as well.
        val nameColumn =
            it.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
        val sizeColumn =
            it.getColumnIndex(MediaStore.Video.Media.SIZE)
        val dateAddedColumn: Int =
            it.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
        val folderNameColumn = it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val idColumn: Int =
            it.getColumnIndex(MediaStore.Video.Media._ID)
        // mArtistColumn holds the DATA index; its value becomes the entry's path and the source of
        // the fallback folder name.
        val mArtistColumn =
            it.getColumnIndex(MediaStore.Video.Media.DATA)

        // With an empty cursor the loop never runs and the empty list is returned.
        while (it.count > 0 && it.moveToNext()) {
            val id = it.getLong(idColumn)
            val nameVideo: String? = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
            val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
            val dateAdded: Long? = if (cursor.isNull(dateAddedColumn)) null else cursor.getLong(dateAddedColumn)
            val data: String? = if (cursor.isNull(mArtistColumn)) null else cursor.getString(mArtistColumn)
            val folderName: String? = if (folderNameColumn < 0 || cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)
            var folder = folderName.orEmpty()
            if (folder.isEmpty()) {
                // Fall back to the parent directory name when the bucket name is missing
                folder = File(data.orEmpty()).parentFile?.nameWithoutExtension.orEmpty()
            }

            // Images get duration 0L, and dateModified repeats dateAdded because DATE_MODIFIED is
            // not in the projection.
            listOfImageFiles.add(
                AudioFile(
                    fileId = id,
                    contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                    path = data.orEmpty(),
                    name = nameVideo.orEmpty(),
                    dateAdded = dateAdded.orZero(),
                    dateModified = dateAdded.orZero(),
                    size = size.orZero(),
                    parentName = folder,
                    duration = 0L,
                    typeAudioType = AudioType.AUDIO
                )
            )
        }
    }

    return listOfImageFiles

}

/**
 * Lists recent audio and video files from the whole external Files collection. A row is kept when
 * its MIME type is in a fixed list, it was modified within the last 15 days, its duration is
 * positive and its path is not under Android/data. Results come newest-modified first, with an
 * empty parentName.
 */
fun Context.getAllRecentFileHome(): List<AudioFile> {
    // The "external" Files collection covers every kind of file, so the MIME filter below is what
    // keeps the result to audio and video.
    val uri = MediaStore.Files.getContentUri("external")

    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns.DATA
    )
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, -15)
    // This uses the same millisecond-to-second conversion as getAllAudioFile, over a 15-day
    // window.
    val dateFilter = MediaStore.Files.FileColumns.DATE_MODIFIED + " >=" + (calendar.time.time / 1000)

    val listMusicType = mutableListOf(
        "audio/aac",
        "audio/flac",
        "audio/basic",
        "audio/L24",
        "audio/mid",
        "audio/mpeg",
        "audio/mp4",
        "audio/ac3",
        "audio/x-aiff",
        "audio/x-mpegurl",
        "audio/vnd.rn-realaudio",
        "audio/ogg",
        "audio/opus",
        "audio/webm",
        "audio/midi",
        "audio/x-midi",
        "audio/wav",
        "audio/vnd.wave",
        "audio/x-pn-wav",
        "audio/wave",
        "audio/x-wav",
        "audio/vorbis",
        "audio/vnd.wav"
    )
    val listVideoType = mutableListOf(
        "video/mp4",
        "video/webm",
        "video/x-m4v",
        "video/quicktime",
        "video/x-ms-wmv",
        "video/x-flv",
        "video/mpeg",
        "video/x-msvideo",
        "video/x-ms-asf",
    )

    // muốn thay đổi type thì thêm các type trong list vào đây
    val listFormatMediaSelect = listVideoType.toMutableList().apply { this.addAll(listMusicType) }

    // The 9 video types followed by the 23 audio types give 32 entries. The IN clause gets exactly
    // 32 ? marks, and selectionArgs passes the same 32 strings in the same order.
    val typeFilter = "${MediaStore.MediaColumns.MIME_TYPE}" +
            listFormatMediaSelect.joinToString(",", " IN(", ")") { "?" }

    // Both branches exclude paths containing Android/data and require a positive duration. Only
    // Android 13 and later also drop entries whose display name starts with a dot.
    val selection = if (isAndroid13OrLater()) {
        "${MediaStore.MediaColumns.DATA} NOT LIKE '%Android/data/%'" +
                " AND $typeFilter AND $dateFilter AND ${MediaStore.Files.FileColumns.DISPLAY_NAME} NOT LIKE '.%'" +
                " AND ${MediaStore.Video.Media.DURATION}>0" // KHÔNG bao gồm các file ẩn bắt đầu với "."
    } else {
        "${MediaStore.MediaColumns.DATA} NOT LIKE '%Android/data/%'" +
                " AND $typeFilter AND $dateFilter" + " AND ${MediaStore.Video.Media.DURATION}>0"
    }
    // The IN clause is the only part of the selection with placeholders, so this array supplies
    // every argument.
    val selectionArgs = listFormatMediaSelect.toTypedArray()

    val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"

    var cursor: Cursor? = null
    try {
        cursor =
            contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
    } catch (e: IllegalArgumentException) {
    }
    val listOfAudiofiles: MutableList<AudioFile> = ArrayList()
    cursor?.use {
        val idColumn = it.getColumnIndex(MediaStore.Files.FileColumns._ID)
        val nameColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
        val durationColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
        val sizeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
        val mimeTypeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
        val dateModifedColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val pathColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)

        while (it.count > 0 && it.moveToNext()) {
            val id = it.getLong(idColumn)
            val name: String? = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
            val duration: Long? = if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn)
            val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
            // The value named dateAdded is read from DATE_MODIFIED, the only date column projected
            // here, and it fills both date fields below.
            val dateAdded: Long? = if (cursor.isNull(dateModifedColumn)) null else cursor.getLong(dateModifedColumn)
            val path: String? = if (cursor.isNull(pathColumn)) null else cursor.getString(pathColumn)

            listOfAudiofiles.add(
                AudioFile(
                    fileId = id,
                    contentUri = ContentUris.withAppendedId(uri, id),
                    path = path.orEmpty(),
                    name = name.orEmpty(),
                    dateAdded = dateAdded.orZero(),
                    dateModified = dateAdded.orZero(),
                    size = size.orZero(),
                    parentName = "",
                    duration = duration.orZero(),
                    typeAudioType = AudioType.AUDIO
                )
            )
        }
    }

    // Sorting by dateAdded here means sorting by DATE_MODIFIED, the same key as the query's sort
    // order; the stable sort keeps the cursor's order for ties.
    return listOfAudiofiles.sortedByDescending {
        it.dateAdded
    }
}

/**
 * Looks up one audio file by its exact path. It returns AudioFile.EMPTY when the path is blank or
 * not an existing regular file, and also when the query fails or finds no row. A path whose
 * extension is in listFormatExtensionVideo is handed to getVideoFileFromPath instead.
 */
fun Context.getAudioFileFromPath(originPath: String): AudioFile {
    val realFile = File(originPath)
    // isFile is false both for a missing path and for a directory, so only existing regular files
    // reach the query.
    if (originPath.isBlank() || !realFile.isFile || !realFile.exists()) {
        return AudioFile.EMPTY

    }

    // Trường hợp file là video nhưng đường dẫn truyền vào là mp3
    if (listFormatExtensionVideo.contains<String>(realFile.extension)) {
        // The choice rests only on the text after the last dot, as File.extension returns it; the
        // file's content is not inspected.
        return getVideoFileFromPath(originPath)
    }

    val uri = if (Build.VERSION.SDK_INT >= 29) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    val projectionList = mutableListOf<String>()
    if (isAndroid10OrLater()) {
        projectionList.add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    }
    projectionList.addAll(
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA
        )
    )
    val projection: Array<String> = projectionList.toTypedArray()

    // This is exact equality on DATA. The stored path must match originPath character for
    // character, so a path to the same file written another way finds no row.
    val selection = MediaStore.Audio.Media.DATA + " == ?"
    val selectionArgs = arrayOf(originPath)
    val sortOrder = MediaStore.Audio.Media.DATE_ADDED + "  DESC"

    var cursor: Cursor? = null
    try {
        cursor =
            contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
    } catch (e: IllegalArgumentException) {
    }
    // A return inside this block still closes the cursor, because use is inline and wraps its
    // block in try/finally.
    cursor?.use {
        val idColumn =
            it.getColumnIndex(MediaStore.Audio.Media._ID)
        val nameColumn =
            it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
        val durationColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DURATION)
        val sizeColumn =
            it.getColumnIndex(MediaStore.Audio.Media.SIZE)
        val timeAddedColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
        val timeModifiedColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
        val pathColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATA)
        val folderNameColumn = it.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)

        // Only the first row is read. If several entries share the path, the DATE_ADDED descending
        // sort puts the most recently added one first.
        if (it.count <= 0 || !it.moveToFirst()) {
            return AudioFile.EMPTY
        }

        val id = it.getLong(idColumn)
        val name: String? = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
        val duration: Long? = if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn)
        val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        val dateAdded: Long? = if (cursor.isNull(timeAddedColumn)) null else cursor.getLong(timeAddedColumn)
        val dateModified: Long? = if (cursor.isNull(timeModifiedColumn)) null else cursor.getLong(timeModifiedColumn)
        val path: String? = if (cursor.isNull(pathColumn)) null else cursor.getString(pathColumn)
        val folderName: String? = if (folderNameColumn < 0 || cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)
        var folder = folderName.orEmpty()
        if (folder.isEmpty()) {
            // Fall back to the parent directory name when the bucket name is missing
            folder = File(path.orEmpty()).parentFile?.nameWithoutExtension.orEmpty()
        }

        // Unlike getAllAudioFile, this reader stores the raw _ID as fileId, without normalizeId.
        return AudioFile(
            fileId = id,
            contentUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                id
            ),
            path = path.orEmpty(),
            name = name.orEmpty(),
            dateAdded = dateAdded.orZero(),
            dateModified = dateModified.orZero(),
            size = size.orZero(),
            parentName = folder,
            duration = duration.orZero(),
            typeAudioType = AudioType.AUDIO,
        )
    }

    // Reached only when the query threw or returned a null cursor.
    return AudioFile.EMPTY
}

/**
 * Works like getAudioFileFromPath but on the video collection: the same existence checks, an exact
 * DATA match and the first row only, with AudioFile.EMPTY returned for every miss.
 */
fun Context.getVideoFileFromPath(originPath: String): AudioFile {
    val realFile = File(originPath)
    if (originPath.isBlank() || !realFile.isFile || !realFile.exists()) {
        return AudioFile.EMPTY
    }

    val uri: Uri

    // As for audio, API 29 and later use the named primary volume, and earlier releases use the
    // fixed external URI.
    if (Build.VERSION.SDK_INT >= 29) {
        uri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
    val projectionList = mutableListOf<String>()
    if (isAndroid10OrLater()) {
        projectionList.add(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
    }
    projectionList.addAll(
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATA
        )
    )
    val projection: Array<String> = projectionList.toTypedArray()


    val selection = MediaStore.Video.Media.DATA + " == ?"
    val selectionArgs = arrayOf(originPath)
    val sortOrder = MediaStore.Video.Media.DATE_ADDED + "  DESC"

    var cursor: Cursor? = null
    try {
        cursor =
            this.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
    } catch (e: IllegalArgumentException) {
    }
    cursor?.use {
        val idColumn =
            it.getColumnIndex(MediaStore.Video.Media._ID)
        val nameColumn =
            it.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
        val durationColumn: Int =
            it.getColumnIndex(MediaStore.Video.Media.DURATION)
        val sizeColumn =
            it.getColumnIndex(MediaStore.Video.Media.SIZE)
        val timeAddedColumn: Int =
            it.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
        val timeModifiedColumn: Int =
            it.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
        val pathColumn: Int =
            it.getColumnIndex(MediaStore.Video.Media.DATA)
        val folderNameColumn = it.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)

        // An empty result returns EMPTY from inside use, and the cursor is still closed.
        if (it.count <= 0 || !it.moveToFirst()) {
            return AudioFile.EMPTY
        }


        // DATE_ADDED is projected but not read; dateModified fills both date fields below.
        val id = it.getLong(idColumn)
        val name: String? = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
        val duration: Long? = if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn)
        val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        val dateModified: Long? = if (cursor.isNull(timeModifiedColumn)) null else cursor.getLong(timeModifiedColumn)
        val path: String? = if (cursor.isNull(pathColumn)) null else cursor.getString(pathColumn)
        val folderName: String? = if (folderNameColumn < 0 || cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)
        var folder = folderName.orEmpty()
        if (folder.isEmpty()) {
            // Fall back to the parent directory name when the bucket name is missing
            folder = File(path.orEmpty()).parentFile?.nameWithoutExtension.orEmpty()
        }


        // The entry is built by copying AudioFile.EMPTY, so every field not named here,
        // typeAudioType included, keeps EMPTY's value.
        return AudioFile.EMPTY.copy(
            fileId = id,
            contentUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                id
            ),
            path = path.orEmpty(),
            name = name.orEmpty(),
            dateAdded = dateModified.orZero(),
            dateModified = dateModified.orZero(),
            size = size.orZero(),
            parentName = folder,
            duration = duration.orZero()
        )
    }

    // Reached only when the query threw or gave a null cursor.
    return AudioFile.EMPTY
}

/**
 * Lists files whose path contains the output folder for the given tool, with a positive duration,
 * newest first. It reads the video collection when toolType.isTypeVideo is true and the audio
 * collection otherwise.
 */
fun Context.getFilesWithToolType(toolType: ToolType): List<AudioFile> {

    val fileType = toolType.isTypeVideo


    // uri is kept apart because each row's contentUri is appended to it, while the query itself
    // goes to uriExternalVolume. Below API 29 the two are the same URI.
    val uri = if (fileType) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val uriExternalVolume =
        if (Build.VERSION.SDK_INT >= 29) {
            if (fileType) MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            uri
        }
    // The projection uses Audio.Media constants even when the video collection is queried; they
    // name shared media columns, so one list serves both.
    val projectionList = mutableListOf<String>()
    if (isAndroid10OrLater()) {
        projectionList.add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    }
    projectionList.addAll(
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA
        )
    )
    val projection: Array<String> = projectionList.toTypedArray()

    // Each listed ToolType maps to its own Constants folder. Any other value falls back to
    // pathFolderAll, the same folder used for ToolType.ALL.
    val pathSearch = when (toolType) {
        ToolType.ALL -> Constants.pathFolderAll
        ToolType.CUTTER -> Constants.pathFolderCutter
        ToolType.MERGER -> Constants.pathFolderMerger
        ToolType.MIXER -> Constants.pathFolderMixer
        ToolType.RECORDER -> Constants.pathFolderRecorder
        ToolType.AUDIO_CONVERTER -> Constants.pathFolderAudioConverter
        ToolType.VOICE_CHANGER -> Constants.pathFolderVoiceChanger
        ToolType.TEXT_TO_AUDIO -> Constants.pathFolderTextToAudio
        ToolType.VOCAL_REMOVER -> Constants.pathFolderVocalRemover
        ToolType.AUDIO_COMPRESSOR -> Constants.pathFolderAudioCompressor
        ToolType.VOLUME -> Constants.pathFolderVolume
        ToolType.AUDIO_REVERSE -> Constants.pathFolderAudioReverse
        ToolType.AUDIO_SPEED -> Constants.pathFolderAudioSpeed
        ToolType.SET_RINGTONE -> Constants.pathFolderSetRingtone
        ToolType.VIDEO_CONVERTER -> Constants.pathFolderVideoConverter
        ToolType.VIDEO_CUTTER -> Constants.pathFolderVideoCutter
        ToolType.VIDEO_SPEED -> Constants.pathFolderVideoSpeed
        ToolType.VIDEO_COMPRESSOR -> Constants.pathFolderVideoCompressor
        ToolType.VIDEO_TO_MP3 -> Constants.pathFolderVideoToMp3
        ToolType.VIDEO_MERGER -> Constants.pathFolderVideoMerger
        else -> Constants.pathFolderAll
    }

    val selectionBuilder = StringBuilder()
    selectionBuilder.append(MediaStore.Video.Media.DURATION + ">0")

    // pathSearch is written straight into the SQL text inside '%...%' rather than bound as an
    // argument, which is why query receives null selectionArgs. For example, if pathSearch were
    // "Mixer", the clause would read "_data LIKE '%Mixer%'".
    val selectionPath = MediaStore.Video.Media.DATA + " LIKE '%" + pathSearch + "%'"
    selectionBuilder.append( " AND $selectionPath")


    val selection = selectionBuilder.toString()
    val sortOrder = MediaStore.Audio.Media.DATE_ADDED + "  DESC"

    // An IllegalArgumentException from the query leaves cursor null, and the function then returns
    // an empty list.
    var cursor: Cursor? = null
    try {
        cursor =
            contentResolver.query(uriExternalVolume, projection, selection, null, sortOrder)
    } catch (e: IllegalArgumentException) {
    }
    val listOfAudiofiles: MutableList<AudioFile> = ArrayList()
    cursor?.use {
        val nameColumn =
            it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
        val sizeColumn =
            it.getColumnIndex(MediaStore.Audio.Media.SIZE)
        val durationColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DURATION)
        val timeAddedColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
        val timeModifiedColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
        val pathColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media.DATA)
        val folderNameColumn = it.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
        val idColumn: Int =
            it.getColumnIndex(MediaStore.Audio.Media._ID)

        // Rows are read as in getAllAudioFile, including the folder fallback; an empty cursor
        // gives an empty list.
        while (it.count > 0 && it.moveToNext()) {
            val id = it.getLong(idColumn)
            val name: String? = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
            val duration: Long? = if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn)
            val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
            val dateAdded: Long? = if (cursor.isNull(timeAddedColumn)) null else cursor.getLong(timeAddedColumn)
            val dateModified: Long? = if (cursor.isNull(timeModifiedColumn)) null else cursor.getLong(timeModifiedColumn)
            val path: String? = if (cursor.isNull(pathColumn)) null else cursor.getString(pathColumn)
            val folderName: String? = if (folderNameColumn < 0 || cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)
            var folder = folderName.orEmpty()
            if (folder.isEmpty()) {
                // Fall back to the parent directory name when the bucket name is missing
                folder = File(path.orEmpty()).parentFile?.nameWithoutExtension.orEmpty()
            }

            // contentUri is appended to the collection URI for the chosen media type rather than
            // the named-volume URI. typeAudioType is AUDIO even for video rows.
            listOfAudiofiles.add(
                AudioFile(
                    fileId = id,
                    contentUri = ContentUris.withAppendedId(
                        uri,
                        id
                    ),
                    path = path.orEmpty(),
                    name = name.orEmpty(),
                    dateAdded = dateAdded.orZero(),
                    dateModified = dateModified.orZero(),
                    size = size.orZero(),
                    parentName = folder,
                    duration = duration.orZero(),
                    typeAudioType = AudioType.AUDIO
                )
            )
        }
    }
    // A stable in-memory sort by dateAdded that matches the query's DATE_ADDED descending order
    // and keeps the cursor order among ties.
    return listOfAudiofiles.sortedByDescending {
        it.dateAdded
    }
}
