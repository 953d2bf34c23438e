/*
 * Opens ResultActivity as if the Cutter tool had finished with one file, Cutter_1.mp3 in the
 * cutter folder. That file is added to the fake media store when the fixture fields are built, so
 * every test starts from the same song and URI. Tests press the tool buttons through app.click, or
 * call handleAction directly for rename and delete. They then check the system default, the
 * history DAO, the result handed back to the caller, or the file on disk. The write-settings test
 * denies the app op before the screen opens, so the first press already meets the denial.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ringtone

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.os.Process
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.provider.Settings
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryDao
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The result screen a tool ends on, with one output file: set it as the ringtone, hand it to
 * another tool, and the file actions (rename, delete) of BasePlayerActivity.handleAction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class ResultScreenTest {
    @After
    fun stopApp() = stopKoin()

    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()
    private val media = FakeMediaStore.install()
    /**
     * The song is created and registered when the test instance is built, before openResult passes
     * its path to the screen.
     */
    private val song = File(Constants.CUTTER_FOLDER, "Cutter_1.mp3")
    private val songUri = media.addSong(song)

    /**
     * Builds the intent a finished tool would send: the tool type under EXTRA_TOOL_TYPE, and the
     * one output path inside a string list under EXTRA_AUDIO_FILE.
     */
    private fun openResult(): ResultActivity {
        val intent = Intent(context, ResultActivity::class.java)
            .putExtra("EXTRA_TOOL_TYPE", ToolType.CUTTER)
            .putStringArrayListExtra("EXTRA_AUDIO_FILE", arrayListOf(song.path))
        return (app.start(intent) as ResultActivity).also { app.idle(1000) }
    }

    @Test
    fun setAsRingtoneChangesTheSystemDefaultAndRecordsItInHistory() {
        // resultOneFile is the single-output layout, which matches the one path passed in.
        val tools = openResult().binding.resultOneFile.toolHome
        // An audio result offers its uses, not the video tools.
        assertTrue(tools.btnSetToRingtone.isShown)
        assertFalse(tools.btnVideoCutter.isShown)
        app.click("btnSetToRingtone")
        app.idle(1000)
        assertEquals(songUri, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
        val history = GlobalContext.get().get<RingtoneHistoryDao>().getByType(RingtoneManager.TYPE_RINGTONE).subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(song.path in history.map { it.path })
    }

    @Test
    fun withoutWriteSettingsTheSystemScreenOpensAndNothingIsSet() {
        // Denies the write-settings app op for this app's uid and package before the screen opens.
        context.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
        val result = openResult()
        app.click("btnSetToAlarm")
        // The started activity is read straight after the click, with no idle in between.
        val asked = shadowOf(result).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.action)
        // The data URI names the app's own package, so the system page opens on this app.
        assertEquals("package:com.top1.mp3.ringtones.ringtonemaker", asked.dataString)
        // Null shows that no alarm was written while the permission was missing.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun setContactHandsTheFileBackToMainForTheContactTool() {
        val result = openResult()
        app.click("btnSetToContact")
        app.idle(1000)
        // The contact flow finishes this screen and returns the file as the activity result
        // instead of setting anything itself.
        assertTrue(result.isFinishing)
        val back = shadowOf(result).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
        // The tool type sent back changes to SET_CONTACT, and the path comes back as a single
        // string, not the list it arrived in.
        assertEquals(ToolType.SET_CONTACT, back.getSerializableExtra("EXTRA_TOOL_TYPE"))
        assertEquals(song.path, back.getStringExtra("EXTRA_AUDIO_FILE"))
    }

    /**
     * Calls handleAction with the one selected file and returns the rename sheet; the cast fails
     * if no fragment has that tag.
     */
    private fun renameDialog(result: ResultActivity): DialogFragment {
        result.handleAction(ActionAudioType.RENAME, result.selectedFiles.single())
        app.idle()
        return result.supportFragmentManager.findFragmentByTag("RenameBottomSheetDialog") as DialogFragment
    }

    /**
     * Types the name, presses OK and waits; it is called several times on the same sheet.
     */
    private fun DialogFragment.submit(name: String) {
        requireView().findViewById<EditText>(app.id("editName")).setText(name)
        requireView().findViewById<android.view.View>(app.id("btnOk")).performClick()
        app.idle(600)
    }

    @Test
    fun renameMovesTheFileOnDisk() {
        val result = openResult()
        renameDialog(result).submit("Morning")
        app.idle(1000)
        assertFalse(song.exists())
        assertTrue(File(song.parentFile, "Morning.mp3").isFile)
    }

    @Test
    fun renameRejectsAnEmptyTheSameOrATakenName() {
        val result = openResult()
        // A sibling file named Taken.mp3 makes "Taken" a name that is already in use.
        File(song.parentFile, "Taken.mp3").writeText("x")
        val dialog = renameDialog(result)
        // Each pair is an input and the string resource its toast must show: blank spaces, the
        // file's current name without extension, and the taken name.
        val errors = listOf("  " to "txt_error_edit_name_1", "Cutter_1" to "txt_error_edit_name_2", "Taken" to "txt_error_edit_name_3")
        for ((name, error) in errors) {
            dialog.submit(name)
            // getIdentifier turns the resource name into an id at run time, which lets the pairs
            // above stay plain strings.
            assertEquals(context.getString(context.resources.getIdentifier(error, "string", context.packageName)), ShadowToast.getTextOfLatestToast())
        }
        assertTrue(song.exists())
        // The sheet stays open after every rejection, and the song is left untouched.
        assertTrue(dialog.isAdded)
    }

    @Test
    fun deleteRemovesTheFileOnlyAfterConfirming() {
        val result = openResult()
        result.handleAction(ActionAudioType.DELETE, result.selectedFiles.single())
        app.idle()
        // The confirmation is a DialogFragment tagged DIALOG_TAG whose dialog is an AlertDialog,
        // so its positive button can be pressed directly.
        val confirm = (result.supportFragmentManager.findFragmentByTag("DIALOG_TAG") as DialogFragment).dialog as AlertDialog
        assertTrue(song.exists())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle(1000)
        assertFalse(song.exists())
    }
}
