package hn.com.set_ringtone.ringtone_maker.mp3.database

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileDaoTest {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    @Test
    fun selectedFileIsStoredAndReadBack() {
        // Built as the app's Koin module builds it.
        val fileDao = MyDatabase.getInstance(ApplicationProvider.getApplicationContext()).fileDao
        val song = AudioFile(7, Uri.parse("content://media/external/audio/media/7"), "/sdcard/Music/song.mp3",
            "song.mp3", 1_700_000_000, 1_700_000_000, 2048, "Music", 3000)

        // Off the main thread, as the repository runs it (Room refuses main-thread queries here).
        Single.fromCallable { fileDao.insert(song.toFileEntity()) }.subscribeOn(Schedulers.io()).blockingGet()

        val stored = fileDao.getAllFiles().map { list -> list.map { it.toAudioFile() } }
            .subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(song), stored)
    }
}
