package hn.com.set_ringtone.ringtone_maker.mp3

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.facebook.ads.AudienceNetworkAds
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderAudio
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The app starting as a device starts it: MyApplication.onCreate brings up Koin, the ad SDKs and the
 * stored night mode and language; the FileRepository it provides lists the audio on the device.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /** The device's MediaStore: one row per audio file the test put on the device. */
    class AudioMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA)
            return MatrixCursor(columns).apply {
                files.forEachIndexed { index, file ->
                    addRow(columns.map { column ->
                        when (column) {
                            MediaStore.Audio.Media._ID -> index + 1L
                            MediaStore.Audio.Media.DISPLAY_NAME -> file.name
                            MediaStore.Audio.Media.DURATION -> 3000L
                            MediaStore.Audio.Media.SIZE -> file.length()
                            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED -> file.lastModified() / 1000
                            MediaStore.Audio.Media.DATA -> file.absolutePath
                            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME -> file.parentFile?.name
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            val files = mutableListOf<File>()
        }
    }

    @Test
    fun startsWithStoredSettingsAndListsTheDeviceAudio() {
        // What the user chose last time, then the app started again.
        AppPreference(app).apply {
            modeTheme = AppCompatDelegate.MODE_NIGHT_YES
            currentLanguage = "fr"
        }
        stopKoin()
        app.onCreate()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The stored language is handed to AppCompat too; from API 33 the system keeps the app's
        // language itself and AppCompat applies it only through a running screen, so it is not
        // checked here (Robolectric runs API 35).
        assertTrue(AudienceNetworkAds.isInitialized(app))

        val song = MediaFiles.sine(File(app.filesDir, "song.mp3"))
        AudioMediaStore.files += song
        Robolectric.setupContentProvider(AudioMediaStore::class.java, MediaStore.AUTHORITY)

        val repository = GlobalContext.get().get<FileRepository>()
        val listed = repository.getAudioFiles(AudioType.AUDIO, FolderAudio.ALL).blockingGet()
        assertEquals(listOf(song.absolutePath), listed.map { it.path })
    }
}
