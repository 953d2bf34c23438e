/*
 * Drives MainActivity under Robolectric, with FakeMediaStore and FakeContacts installed as content
 * providers, and checks that a chosen song becomes a contact's custom ringtone. AppStarter starts
 * activities, lets the main looper run, clicks views and resolves view ids by name. The tests
 * reach fragments through the fragment managers and tap rows of RecyclerViews that row lays out by
 * hand. Each test sets the permissions it needs through shadowOf(context).
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ringtone

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.TabContactFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneFileDetailFragment
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.ContactFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The Contact tab: a contact's own ringtone, picked from the device's music. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class ContactTabTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * A getter, so every use reads the current Application.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()
    /**
     * Both providers are installed when the test class is built, before any activity starts, so
     * the app's queries reach them.
     */
    private val media = FakeMediaStore.install()
    private val contacts = FakeContacts.install()

    /**
     * The list is measured and laid out at 1080 wide and up to 5000 tall so that view holders get
     * bound. findViewHolderForAdapterPosition returns null for an unbound position, which the !!
     * turns into a failure.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Finds the list by its resource name through app.id.
     */
    private fun Fragment.list(): RecyclerView = requireView().findViewById(app.id("recyclerView"))

    @Test
    fun aSongPickedForAContactBecomesItsRingtone() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_MEDIA_AUDIO)
        val anna = contacts.add("Anna")
        // A real 3 s tone is written into the cutter folder and listed in the fake media store.
        val song = media.addSong(File(Constants.CUTTER_FOLDER, "Cutter_2.mp3"))
        val main = app.start(MainActivity.newIntent(context, false)) as MainActivity
        app.idle(1000)
        // Tab index 3 holds TabContactFragment, which is looked up next.
        main.binding.bottomBar.selectTab(3, false)
        app.idle(1500)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<TabContactFragment>().single()
        // Row 0 is the "A" header, row 1 Anna.
        tab.list().row(1).findViewById<View>(app.id("btnSelectContact")).performClick()
        app.idle(1500)
        // The music page is a child fragment of one of the top fragments, so it is found by
        // flattening their child managers.
        val music = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SelectRingtoneFileDetailFragment>().first()
        // Once the songs are loaded, the loading cover is gone.
        assertEquals(View.GONE, music.requireView().findViewById<View>(app.id("containerLoading")).visibility)
        // Tapping the first song opens PreviewAudioDialog, and its btnUse applies the ringtone.
        music.list().row(0).performClick()
        app.idle(600)
        music.childFragmentManager.findFragmentByTag("PreviewAudioDialog")!!.requireView()
            .findViewById<View>(app.id("btnUse")).performClick()
        app.idle(1000)
        // The stored ringtone is the song's content URI as a string.
        assertEquals(song.toString(), contacts.ringtoneOf(anna))
    }

    @Test
    fun aRefusedContactsPermissionOffersTheAppSettings() {
        // No permissions are granted here, so the tab shows its request button.
        contacts.add("Anna")
        val main = app.start(MainActivity.newIntent(context, false)) as MainActivity
        app.idle(1000)
        main.binding.bottomBar.selectTab(3, false)
        app.idle(1500)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<TabContactFragment>().single()
        tab.requireView().findViewById<View>(app.id("btnRequestPermission")).performClick()
        app.idle(600)
        val asked = shadowOf(main).lastRequestedPermission
        // Both contacts permissions are asked for in one request.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), asked.requestedPermissions.toList())
        // Refused for good: the system will not ask again, so the app offers its settings page.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        app.idle(600)
        assertNotNull(tab.childFragmentManager.findFragmentByTag("RuntimePermissionDialog"))
        // After the refusal the contacts list is not shown.
        assertFalse(tab.list().isShown)
    }

    @Test
    fun aResultHandedToTheContactToolBecomesTheRingtoneOfTheTappedContact() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_MEDIA_AUDIO)
        val anna = contacts.add("Anna")
        val song = File(Constants.CUTTER_FOLDER, "Cutter_3.mp3")
        val songUri = media.addSong(song)
        val main = app.start(MainActivity.newIntent(context, false)) as MainActivity
        app.idle(1000)
        // Home → Cutter → the picker → the song: the picker opens the cutter.
        app.click("btnAudioCutter")
        // The activity Home launched is captured rather than run, and the test starts it itself.
        val pickerRequest = shadowOf(main).nextStartedActivityForResult
        val songs = app.start(pickerRequest.intent) as SelectAudioActivity
        app.idle(1500)
        val page = songs.supportFragmentManager.fragments.filterIsInstance<SelectAudioFragment>().first()
        page.list().row(0).performClick()
        app.idle(600)
        val cutterRequest = shadowOf(songs).nextStartedActivityForResult
        // Picking a song in the picker opens the cutter for a result.
        assertEquals(AudioCutterActivity::class.java.name, cutterRequest.intent.component!!.className)
        // The cut ends on the result screen; its "Use for → Contact" goes back through the cutter
        // (which passes it on unchanged) to the picker, which hands it to Home.
        val result = app.start(Intent(context, ResultActivity::class.java).putExtra("EXTRA_TOOL_TYPE", ToolType.CUTTER)
            .putStringArrayListExtra("EXTRA_AUDIO_FILE", arrayListOf(song.path)))
        app.idle(1000)
        app.click("btnSetToContact")
        app.idle(1000)
        // ResultActivity's result is fed to the picker as the cutter's result, unchanged.
        shadowOf(songs).receiveResult(cutterRequest.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        app.idle(600)
        // After handing the result on, the picker finishes.
        assertTrue(songs.isFinishing)
        shadowOf(main).receiveResult(pickerRequest.intent, shadowOf(songs).resultCode, shadowOf(songs).resultIntent)
        app.idle(1500)
        val picker = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        // Row 1 is Anna, below the "A" header.
        picker.list().row(1).findViewById<View>(app.id("iconNext")).performClick()
        app.idle(1000)
        // The app turns the file path into the song's media URI before setting it as the ringtone.
        assertEquals(songUri.toString(), contacts.ringtoneOf(anna))
    }
}
