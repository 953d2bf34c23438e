/*
 * Serves as a Callable whose call() runs one of eight jobs, picked by the integer mode given at
 * construction, against the repository's Room DAOs, the content resolver or RingtoneManager. Modes
 * 0 and 3 run a DAO's delete-all statement in a transaction, 1 counts rows of file_selected, 2
 * lists contacts with their ringtones, 4 returns getAllRecentFileHome(), 5 counts MediaStore audio
 * rows, 6 reads the three default sounds, and any other value counts audio under the app folder.
 * The result type depends on the mode (Boolean, Int, List<ContactFile>, RingtoneData or whatever
 * mode 4 yields), so callers must cast it. The Room modes must not run inside a suspending Room
 * transaction.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import android.media.RingtoneManager
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.core.database.getStringOrNull
import androidx.room.RoomSQLiteQuery
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileDao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.database.VideoToMp3Dao_Impl
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getAllRecentFileHome
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getDefaultRingtoneUri
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneData
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import java.util.concurrent.Callable

/** Runs one of several repository reads or writes, chosen by [mode]. */
class FileQueryCallable(
    @JvmField val repository: FileRepositoryImpl,
    @JvmField val mode: Int
) :
    Callable<Any?> {

    override fun call(): Any? {
        return when (mode) {
            0 -> {
                val fileDao = repository.fileDao as FileDao_Impl
                val db = fileDao.__db
                // Room's check throws if this thread is currently inside a suspending transaction,
                // so the blocking work below never runs there.
                db.assertNotSuspendingTransaction()
                val deleteAllStatement = fileDao.__preparedStmtOfDeleteAll
                // The statement comes from the DAO's shared statement holder, so the outer finally
                // hands it back even when the update throws and it can be reused later.
                val statement = deleteAllStatement.acquire()
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        // endTransaction commits only when setTransactionSuccessful was reached;
                        // if executeUpdateDelete throws, the delete is rolled back.
                        db.endTransaction()
                    }
                } finally {
                    deleteAllStatement.release(statement)
                }
                // Mode 0 reports true whenever no exception escaped; the number of deleted rows is
                // discarded.
                true
            }
            1 -> {
                val fileDao = repository.fileDao as FileDao_Impl
                // The query has zero bind arguments; COUNT yields one row, and moveToFirst still
                // guards an empty result by returning 0.
                val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM file_selected", 0)
                val db = fileDao.__db
                db.assertNotSuspendingTransaction()
                val cursor = androidx.room.util.query(db, query, false)
                try {
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    // Closing the cursor and releasing the pooled RoomSQLiteQuery both happen even
                    // if reading the count throws.
                    cursor.close()
                    query.release()
                }
            }
            2 -> {
                val contacts = mutableListOf<ContactFile>()
                val contentResolver: ContentResolver = repository.context.contentResolver

                val projection = arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_URI,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER,
                    ContactsContract.Contacts.CUSTOM_RINGTONE,
                )
                // A provider that rejects the query with IllegalArgumentException is treated like
                // a null cursor, so mode 2 returns an empty list instead of throwing.
                val cursor = try {
                    contentResolver.query(
                        ContactsContract.Contacts.CONTENT_URI,
                        projection,
                        null, null, ContactsContract.Contacts.DISPLAY_NAME
                    )
                } catch (ex: IllegalArgumentException) {
                    null
                }
                if (cursor == null) {
                    emptyList<ContactFile>()
                } else cursor.use {
                    val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                    val nameIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    val photoIndex =
                        cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                    val customRingtoneCol =
                        cursor.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE)

                    // The device default ringtone is looked up once per call, not per contact;
                    // every contact without a custom ringtone shares defName and defUrl.
                    val defUri =
                        RingtoneManager.getActualDefaultRingtoneUri(
                            repository.context,
                            RingtoneManager.TYPE_RINGTONE
                        )
                    val defRing = RingtoneManager.getRingtone(repository.context, defUri)
                    // If getRingtone yields null or its title is empty, the name falls back to
                    // "Ringtone"; defUrl itself can still be null.
                    val (defName, defUrl) = Pair(
                        defRing?.getTitle(repository.context)
                            .orEmpty()
                            .ifEmpty { "Ringtone" },
                        defUri
                    )

                    // Titles of custom ringtones keyed by URI, so contacts sharing one ringtone
                    // cost a single getRingtone lookup; five contacts using the same URI mean one
                    // lookup and four map reads.
                    val cacheCusRingtone = hashMapOf<Uri, String>()

                    // The count check ends the loop at once on an empty cursor; the cursor starts
                    // before the first row, so moveToNext visits every row in DISPLAY_NAME order.
                    while (cursor.count > 0 && cursor.moveToNext()) {
                        val contactId = cursor.getStringOrNull(idIndex)
                        val customRingtoneUri = cursor.getStringOrNull(customRingtoneCol).orEmpty()

                        // An absent or empty CUSTOM_RINGTONE value means the contact uses the
                        // default: ringtoneUri becomes defUrl, or Uri.EMPTY when that is null.
                        val isCustom = customRingtoneUri.isNotEmpty()
                        val cusUri = if (isCustom) {
                            Uri.parse(customRingtoneUri)
                        } else defUrl ?: Uri.EMPTY

                        val ringtoneName = if (isCustom) {
                            if (!cacheCusRingtone.containsKey(cusUri)) {
                                val ring = RingtoneManager.getRingtone(repository.context, cusUri)
                                // A custom ringtone with no readable title is cached as an empty
                                // string too, so the lookup is not repeated for later contacts
                                // with that URI.
                                ring?.getTitle(repository.context).orEmpty()
                                    .also { cacheCusRingtone[cusUri] = it }
                            } else cacheCusRingtone[cusUri].orEmpty()
                        } else defName.orEmpty()

                        val name = cursor.getStringOrNull(nameIndex).orEmpty()
                        val photoUri = cursor.getStringOrNull(photoIndex).orEmpty()
                        val contactUri = Uri.withAppendedPath(
                            ContactsContract.Contacts.CONTENT_URI,
                            contactId
                        )
                        // groupName is the first character of the name, so "Anna" gives "A" and an
                        // empty name gives an empty group; a null contact ID is stored as an empty
                        // string.
                        contacts.add(
                            ContactFile(
                                contactUri = contactUri,
                                id = contactId.orEmpty(),
                                name = name,
                                groupName = name.firstOrNull()?.toString().orEmpty(),
                                image = photoUri,
                                number = "",
                                ringtoneUri = cusUri,
                                ringtoneName = ringtoneName,
                                isCustomRingtone = customRingtoneUri.isNotEmpty(),
                            )
                        )
                    }
                    // The filled list is the value of cursor.use, which closes the cursor on the
                    // way out.
                    contacts
                }

            }
            3 -> {
                val videoToMp3Dao = repository.videoToMp3Dao as VideoToMp3Dao_Impl
                val db = videoToMp3Dao.database
                db.assertNotSuspendingTransaction()
                val deleteAllStatement = videoToMp3Dao.deleteAllStatement
                val statement = deleteAllStatement.acquire()
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    deleteAllStatement.release(statement)
                }
                true
            }
            4 -> repository.context.getAllRecentFileHome()
            5 -> {
                // Android 10 and later name the primary external volume explicitly; older releases
                // use the single external audio URI.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                val cursor = try {
                    repository.context.contentResolver.query(
                        uri,
                        null,
                        null,
                        null,
                        null
                    )
                } catch (ex: IllegalArgumentException) {
                    null
                }
                // With no projection or filter this counts every audio row on that volume; a null
                // or rejected query yields 0, and use closes the cursor.
                cursor?.use { it.count } ?: 0
            }
            6 -> {

                // Each of the three defaults is resolved the same way, each with its own fallback
                // title when the lookup yields null or an empty title: "Ringtone", "Notification"
                // and "alarm".
                val defRingtoneUri = repository.context.getDefaultRingtoneUri(
                    RingtoneManager.TYPE_RINGTONE
                )

                val ringtone =
                    RingtoneManager.getRingtone(repository.context, defRingtoneUri)
                val defRingtoneName = ringtone?.getTitle(repository.context)
                    .orEmpty()
                    .ifEmpty { "Ringtone" }

                val defNotificationUri = repository.context.getDefaultRingtoneUri(
                    RingtoneManager.TYPE_NOTIFICATION
                )
                val notification =
                    RingtoneManager.getRingtone(repository.context, defNotificationUri)
                val defNotificationName = notification?.getTitle(repository.context)
                    .orEmpty()
                    .ifEmpty { "Notification" }

                val defAlarmUri = repository.context.getDefaultRingtoneUri(
                    RingtoneManager.TYPE_ALARM
                )
                val alarm = RingtoneManager.getRingtone(repository.context, defAlarmUri)
                val defAlarmName = alarm?.getTitle(repository.context)
                    .orEmpty()
                    .ifEmpty { "alarm" }

                RingtoneData(
                    ringtoneUri = defRingtoneUri,
                    ringtoneTitle = defRingtoneName,
                    notificationUri = defNotificationUri,
                    notificationTitle = defNotificationName,
                    alarmUri = defAlarmUri,
                    alarmTitle = defAlarmName
                )
            }
            else -> {
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val projection = mutableListOf<String>()
                projection.addAll(
                    listOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATA,
                    )
                )
                // Rows need a positive duration and a DATA path containing
                // Constants.APP_FOLDER_NAME anywhere, since the LIKE pattern has % on both sides;
                // the name is written into the SQL text, not bound as an argument.
                val selection =
                    "${MediaStore.Audio.Media.DURATION}>0 AND ${MediaStore.Audio.Media.DATA} LIKE '%${Constants.APP_FOLDER_NAME}%'"

                val cursor = try {
                    repository.context.contentResolver.query(
                        uri,
                        projection.toTypedArray(),
                        selection,
                        null,
                        null
                    )
                } catch (ex: IllegalArgumentException) {
                    null
                }
                if (cursor == null) {
                    // A null cursor, including one from a rejected query, yields a count of 0.
                    0
                } else cursor.use {

                    val audios = mutableListOf<AudioFile>()
                    val idIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    // Each matching row becomes a copy of AudioFile.EMPTY carrying only its ID,
                    // and the branch returns just how many rows there were.
                    while (cursor.count > 0 && cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        audios.add(AudioFile.EMPTY.copy(fileId = id))
                    }

                    audios.size

                }


            }
        }

    }
}
