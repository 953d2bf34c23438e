/*
 * Runs the Online tab against a temporary bucket folder. @Before writes a catalogue JSON with two
 * categories of one sound each, plus matching sine files in each category's folder, and points the
 * firebase.storage.dir property at that folder. Tests open MainActivity, switch to tab index 1,
 * open the first category and press a row's buttons. They then check the downloaded file on disk,
 * the URI the fake media store lists for it, the system default, the toast and the history DAO.
 * @After clears the property and deletes the folder, so every test gets a fresh bucket.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ringtone

import android.app.Application
import android.media.RingtoneManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online.RingtoneOnlineCategoryDetailFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online.RingtoneOnlineListFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online.RingtoneOnlineDataFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryDao
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import android.os.Environment
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

/**
 * The Online tab: categories and sounds come from the storage bucket (here a local folder named by
 * firebase.storage.dir); a sound is downloaded into the app's Ringtones folder and set from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class OnlineRingtonesTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()
    /**
     * JUnit creates a new instance for each test, so each test gets its own temporary directory.
     */
    private val bucket: File = Files.createTempDirectory("bucket").toFile()
    private val media = FakeMediaStore.install()

    @Before
    fun bucket() {
        File(bucket, "data").mkdirs()
        // folderSave is the sub-folder used both in the bucket and under the Ringtones folder
        // (funny/Duck.mp3), and parentId links a sound to a category id; soundTime 3000 and 2000
        // match the 3- and 2-second files written below.
        File(bucket, "data/ringtone_online_v1.json").writeText(
            """{"categories":[{"id":1,"title":"Funny","folderSave":"funny","imageUrl":"","total":1},
                             {"id":9,"title":"Popular","folderSave":"top","imageUrl":"","total":1}],
               "categoryDetail":[{"parentId":1,"soundName":"Duck.mp3","soundUrl":"","soundTime":3000,"isPro":false},
                 {"parentId":9,"soundName":"Bell.mp3","soundUrl":"","soundTime":2000,"isPro":false}]}"""
        )
        File(bucket, "funny").mkdirs()
        MediaFiles.sine(File(bucket, "funny/Duck.mp3"), 3)
        File(bucket, "top").mkdirs()
        MediaFiles.sine(File(bucket, "top/Bell.mp3"), 2)
        // Set last, once the files exist, and before any test starts the activity that reads the
        // bucket.
        System.setProperty("firebase.storage.dir", bucket.path)
    }

    @After
    fun stopApp() {
        stopKoin()
        // Cleared so that a later test class does not find a path to a folder that has been
        // deleted.
        System.clearProperty("firebase.storage.dir")
        bucket.deleteRecursively()
    }

    /**
     * The list is measured and laid out first because view holders exist only after layout; a row
     * that is not laid out gives null and the !! fails the test.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Fragment.view(name: String): View = requireView().findViewById(app.id(name))

    /** Opens the Online tab, then its first category; returns the category's list of sounds. */
    private fun openFirstCategory(): RecyclerView {
        val main = app.start(MainActivity.newIntent(context, false)) as MainActivity
        app.idle(1000)
        main.binding.bottomBar.selectTab(1, false)
        app.idle(1500)
        // The list fragment sits directly in MainActivity's fragment manager; single() fails if
        // there is none or more than one.
        val online = main.supportFragmentManager.fragments.filterIsInstance<RingtoneOnlineListFragment>().single()
        (online.view("recyclerCategory") as RecyclerView).row(0).performClick()
        app.idle(1500)
        val category = main.supportFragmentManager.fragments.filterIsInstance<RingtoneOnlineCategoryDetailFragment>().single()
        return category.view("recyclerView") as RecyclerView
    }

    /**
     * The expected download target: the Ringtones folder plus the category's folderSave. It is a
     * getter, so Constants.PATH_RINGTONE is read when it is used.
     */
    private val duck get() = File(Constants.PATH_RINGTONE, "funny/Duck.mp3")

    @Test
    fun aSoundOfACategoryIsDownloadedThenSetAsTheRingtone() {
        // The test host keeps public folders (Music) apart from its external storage root; a device has them inside it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).parentFile!!.toPath())
        val sounds = openFirstCategory()
        sounds.row(0).findViewById<View>(app.id("btnDownload")).performClick()
        app.idle(1500)
        // Probing the copy checks that the whole 3-second sound arrived, within 0.2 s.
        assertEquals(3.0, MediaFiles.probe(duck).seconds, 0.2)
        // The device's media scanner lists the downloaded sound.
        val duckUri = media.list(duck)

        // Set as the result screen's Set does: the sound's media URI, a toast, a history row.
        sounds.row(0).findViewById<View>(app.id("btnSetToRingtone")).performClick()
        app.idle(1000)
        assertEquals(duckUri, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
        assertEquals(context.getString(R.string.txt_set_success), ShadowToast.getTextOfLatestToast())
        // subscribeOn(io) runs the query off the test's main thread, and blockingGet waits for the
        // rows.
        val history = GlobalContext.get().get<RingtoneHistoryDao>().getByType(RingtoneManager.TYPE_RINGTONE).subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(duck.path in history.map { it.path })

        // The Online tab's own list (its Popular page) downloads and sets the same way.
        val main = app.current as MainActivity
        // Back leaves the category screen and returns to the Online tab's list fragment.
        main.onBackPressed()
        app.idle(1000)
        // The list's child pages are told apart by their EXTRA_POS argument; position 1 is
        // Popular, whose only sound is Bell.
        val popular = main.supportFragmentManager.fragments.filterIsInstance<RingtoneOnlineListFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RingtoneOnlineDataFragment>().single { it.requireArguments().getInt("EXTRA_POS") == 1 }
        val bells = popular.view("recyclerView") as RecyclerView
        bells.row(0).findViewById<View>(app.id("btnDownload")).performClick()
        app.idle(1500)
        // Bell is saved under the top folder, which is the Popular category's folderSave.
        val bellUri = media.list(File(Constants.PATH_RINGTONE, "top/Bell.mp3"))
        bells.row(0).findViewById<View>(app.id("btnSetToAlarm")).performClick()
        app.idle(1000)
        // Set to Alarm changes the TYPE_ALARM default, not the ringtone.
        assertEquals(bellUri, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun offlineADownloadAsksForTheConnection() {
        val sounds = openFirstCategory()
        // The active network is cleared only after the category has loaded, so only the download
        // sees no connection.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        sounds.row(0).findViewById<View>(app.id("btnDownload")).performClick()
        app.idle(1000)
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast())
        // A download that fails the connection check writes nothing into the Ringtones folder.
        assertFalse(duck.exists())
    }
}
