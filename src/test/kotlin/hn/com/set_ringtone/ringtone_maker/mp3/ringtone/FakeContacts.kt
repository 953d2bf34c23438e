/*
 * Backs the contacts authority with one in-memory SQLite table for Robolectric. The app reaches it
 * through a ContentResolver, while tests call add and ringtoneOf directly. A numeric last path
 * segment selects a single row by id; otherwise the caller's selection applies.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ringtone

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Robolectric

/**
 * The device's contacts for these tests: a SQLite table behind the contacts authority. Like the
 * platform's provider, an update of a contact keeps only the contact options it knows (here the
 * custom ringtone) and drops other keys.
 */
class FakeContacts : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // The table lives in memory, so each install starts empty.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE contacts(_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, photo_uri TEXT, has_phone_number INTEGER, custom_ringtone TEXT)")
        return true
    }

    /**
     * Only an all-digit last segment counts as an id: ".../contacts/5" gives "5", and
     * ".../contacts" gives null.
     */
    private fun idOf(uri: Uri): String? = uri.lastPathSegment?.takeIf { s -> s.all { it.isDigit() } }

    /**
     * When the URI has an id, the caller's selection and its arguments are ignored.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        idOf(uri)?.let { db.query("contacts", projection, "_id = ?", arrayOf(it), null, null, sort) }
            ?: db.query("contacts", projection, selection, args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, db.insert("contacts", null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val options = ContentValues().apply {
            values?.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)?.let { put(ContactsContract.Contacts.CUSTOM_RINGTONE, it) }
        }
        return idOf(uri)?.let { db.update("contacts", options, "_id = ?", arrayOf(it)) }
            ?: db.update("contacts", options, selection, args)
    }

    /**
     * Deleting changes nothing and reports 0 rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = 0
    override fun getType(uri: Uri): String? = null

    fun add(name: String): Uri = insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply {
        put("display_name", name)
        put("has_phone_number", 1)
    })

    /**
     * Returns null when the row is missing or no ringtone is set.
     */
    fun ringtoneOf(contact: Uri): String? =
        query(contact, arrayOf(ContactsContract.Contacts.CUSTOM_RINGTONE), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    companion object {
        fun install(): FakeContacts = Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
    }
}
