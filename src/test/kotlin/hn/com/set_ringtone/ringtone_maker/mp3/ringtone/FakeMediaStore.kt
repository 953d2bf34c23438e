/*
 * Stands in for the media provider with one in-memory SQLite table that uses MediaStore column
 * names. Every URI under "media" maps to that same table. A numeric id at the end of a URI narrows
 * queries, updates and deletes to one row, and the internal volume always looks empty. addSong
 * writes a real tone with MediaFiles and lists it. openFile opens the path stored in _data, so
 * reads through the resolver get that file's bytes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ringtone

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store for these tests: one SQLite table of files behind the "media"
 * authority, so the app's MediaStore queries, inserts and deletes meet real rows.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT," +
                " duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, bucket_display_name TEXT," +
                " bucket_id INTEGER, mime_type TEXT, kind INTEGER, image_id INTEGER, media_type INTEGER, album TEXT, artist TEXT, relative_path TEXT," +
                " title_key TEXT, is_drm INTEGER, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER, album_id INTEGER)"
        )
        return true
    }

    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> {
        // parseId throws on a non-numeric last segment, which becomes -1, so collection URIs use
        // the caller's selection.
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        // With an id, the caller's selection is replaced by a match on _id.
        return if (id >= 0) Pair("_id = ?", arrayOf(id.toString())) else Pair(selection, args)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // Only the external volume holds files here; the internal (system) volume is empty.
        val (sel, selArgs) = if (uri.pathSegments.firstOrNull() == "internal") Pair("0", null) else where(uri, selection, args)
        return db.query("files", projection, sel, selArgs, null, null, sort)
    }

    /**
     * Every insert lands in the one table, whatever the URI path; the new id is appended to the
     * URI given.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert("files", null, values))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val (sel, selArgs) = where(uri, selection, args)
        return db.delete("files", sel, selArgs)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val (sel, selArgs) = where(uri, selection, args)
        return db.update("files", values, sel, selArgs)
    }

    /**
     * Answers with the stored mime_type, or null when no row matches.
     */
    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
        // A missing row returns null; parseMode turns a mode string such as "r" or "rw" into open
        // flags.
        return ParcelFileDescriptor.open(File(path ?: return null), ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    }

    /** Makes a tone (a system ringtone when [ringtone]) of [seconds] at [file] with ffmpeg and lists it as audio; returns its content URI. */
    fun addSong(file: File, seconds: Int = 3, ringtone: Boolean = false): Uri {
        // The target folder, such as the cutter folder, may not exist yet in the test environment.
        file.parentFile?.mkdirs()
        MediaFiles.sine(file, seconds)
        return list(file, seconds, ringtone)
    }

    /** Lists [file], already on disk, as audio of [seconds], as the device's scanner does; returns its content URI. */
    fun list(file: File, seconds: Int = 3, ringtone: Boolean = false): Uri {
        val values = ContentValues().apply {
            put("_data", file.absolutePath)
            put("_display_name", file.name)
            put("title", file.nameWithoutExtension)
            // Stored in milliseconds: 3 s gives 3000.
            put("duration", seconds * 1000L)
            put("_size", file.length())
            // Dates are stored in seconds, not milliseconds.
            put("date_added", System.currentTimeMillis() / 1000)
            put("date_modified", System.currentTimeMillis() / 1000)
            put("bucket_display_name", file.parentFile?.name)
            // The MIME type is always audio/mpeg, whatever format ffmpeg wrote for the file's
            // extension.
            put("mime_type", "audio/mpeg")
            put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
            put("is_music", 1)
            put("is_ringtone", if (ringtone) 1 else 0)
            put("title_key", file.nameWithoutExtension)
        }
        // Inserting under the external audio URI returns a URI of the form .../audio/media/<id>,
        // which the tests compare with the stored ringtone.
        return insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
    }
}
