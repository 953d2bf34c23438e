/*
 * Drives the Manager tab end to end: each test sets up a fake media store, starts MainActivity
 * through AppStarter, switches the bottom bar to the tab and clicks rows and dialog buttons. It
 * then reads the system default sound back from RingtoneManager and compares it with the URI the
 * store handed out. The helpers use the shared fixture fields, so openManagerTab must run before
 * row or dialog is used on the fragment it returns. The history test first records two ringtone
 * choices through FileRepository so the history screen has rows to choose from.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ringtone

import android.app.Application
import android.media.RingtoneManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import hn.com.set_ringtone.ringtone_maker.mp3.database.MyDatabase
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.RingtoneFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.history_ringtone.RingtoneHistoryDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Manager tab: the sounds of each type, the one in use, choosing another, and the history. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class ManagerTabTest {
    /**
     * Stops the global Koin context after every test, so the next test starts without the previous
     * one's definitions.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * This is a getter, so each read fetches the current test's Application instead of keeping one
     * from construction.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()
    /**
     * This is a field initialiser, so the fake store is in place before any test body runs;
     * addSong returns the URI that the assertions compare against.
     */
    private val media = FakeMediaStore.install()

    /**
     * Switches to bottom-bar index 2 and returns the first RingtoneFragment among
     * main.ringtoneFragment's children; first() throws if none has been added.
     */
    private fun openManagerTab(): RingtoneFragment {
        val main = app.start(MainActivity.newIntent(context, false)) as MainActivity
        app.idle(1000)
        main.binding.bottomBar.selectTab(2, false)
        app.idle(1500)
        return main.ringtoneFragment.childFragmentManager.fragments.filterIsInstance<RingtoneFragment>().first()
    }

    /**
     * RecyclerView has no view holders until it is measured and laid out, so the list gets an
     * exact width of 1080 and up to 5000 pixels of height; a row that was not laid out gives null
     * and the !! fails the test.
     */
    private fun Fragment.row(position: Int): View {
        val list = requireView().findViewById<RecyclerView>(app.id("recyclerView"))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Finds the dialog by tag among this fragment's child fragments; the !! fails the test if it
     * was never shown.
     */
    private fun Fragment.dialog(tag: String): View = childFragmentManager.findFragmentByTag(tag)!!.requireView()

    @Test
    fun aSystemSoundPickedOnTheRingtonePageBecomesTheRingtone() {
        val bell = media.addSong(File(Constants.PATH_RINGTONE, "Bell.ogg"), ringtone = true)
        val page = openManagerTab()
        // Tapping the row opens PreviewAudioDialog, and its Use button is what sets the sound.
        page.row(2).performClick()
        app.idle(600)
        page.dialog("PreviewAudioDialog").findViewById<View>(app.id("btnUse")).performClick()
        app.idle(1000)
        assertEquals(bell, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun resetOpensTheHistoryWhichAsksForAPickThenSetsThePickedSound() {
        val first = File(Constants.PATH_RINGTONE, "First.mp3")
        val firstUri = media.addSong(first)
        val second = File(Constants.PATH_RINGTONE, "Second.mp3")
        val secondUri = media.addSong(second)
        // A fresh install first starts on a device that has no ringtone yet.
        Thread { MyDatabase.getInstance(context).clearAllTables() }.apply { start(); join() }
        app.start(MainActivity.newIntent(context, false))
        app.idle(1000)
        // Two earlier choices: the system ringtone is now the second one.
        val files = GlobalContext.get().get<FileRepository>()
        for (song in listOf(first, second)) {
            // Each song is resolved to an audio file by path and then set as the ringtone;
            // blockingGet waits each time, so the choices are recorded in order and the second one
            // ends up in use.
            files.getAudioFileFromPath(song.path).flatMap { files.setRingtoneApp(it, RingtoneSelectType.RINGTONE) }.blockingGet()
        }
        // The row names a sound the system can play (the test host's player plays what it is given).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val page = openManagerTab()
        // Reset on row 0 opens the history screen in MainActivity's own fragment manager, not
        // among the tab's children.
        page.row(0).findViewById<View>(app.id("btnReset")).performClick()
        app.idle(1000)
        val history = (app.current as MainActivity).supportFragmentManager.fragments
            .filterIsInstance<RingtoneHistoryDetailFragment>().single()
        val rows = history.requireView().findViewById<RecyclerView>(app.id("recyclerView"))
        // The sound in use comes first, marked as the default.
        assertEquals(View.VISIBLE, history.row(0).findViewById<View>(app.id("lblDefault")).visibility)
        val ok = history.requireView().findViewById<View>(app.id("btnOK"))

        // OK with nothing chosen only shows a toast and leaves the default as it is.
        ok.performClick()
        app.idle(600)
        assertEquals("Please select file", ShadowToast.getTextOfLatestToast())
        // Picking it keeps the sound in use.
        history.row(0).findViewById<View>(app.id("btnSelect")).performClick()
        app.idle(600)
        ok.performClick()
        app.idle(1000)
        assertEquals(secondUri, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))

        // Rows are matched by their audioName text because only the row in use has a known
        // position; row(it) lays the list out again for each index.
        val firstRow = (0 until rows.adapter!!.itemCount).map { history.row(it) }
            .first { it.findViewById<TextView>(app.id("audioName")).text == first.name }
        firstRow.findViewById<View>(app.id("btnSelect")).performClick()
        app.idle(600)
        ok.performClick()
        app.idle(1000)
        assertEquals(firstUri, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))

        // Back on the tab, the row names the picked sound again (Reset had blanked it).
        (app.current as MainActivity).onBackPressed()
        app.idle(1000)
        // The audioDuration view shows the sound's name without its extension, so First.mp3 shows
        // "First".
        assertEquals("First", page.row(0).findViewById<TextView>(app.id("audioDuration")).text.toString())
    }
}
