/*
 * Drives each audio tool end to end under Robolectric. A fake MediaStore provider and
 * Robolectric's MediaPlayer are told about generated sine songs. Each test opens a tool screen
 * through its createIntent, clicks its controls, then follows the converting screen to the result
 * and checks the files with MediaFiles.probe. Order matters: @Before empties the shared song list,
 * registers the provider and re-initialises WorkManager before any screen starts, and @After stops
 * Koin so the next test's Application can start it again. Songs must be made with song() before a
 * screen reads them, and select() replaces the repository's rows for tools that read their input
 * from there.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.ConfigAudioCutterDialog
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogTimePicker
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_format_converter.AudioFormatConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.VocalRemoverFileViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalDownloadState
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import org.koin.core.context.GlobalContext
import vocalremover.VocalRemoverServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

/**
 * Each tool job as a user runs it: the tool screen opened with the Intent the app sends, its
 * buttons clicked, the converting screen's worker run to the end, and the result screen's files
 * measured with ffprobe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class ToolJobsTest {
    /**
     * A getter, not a stored value, so each access returns the Application Robolectric built for
     * the current test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppStarter.
     */
    private val app = AppStarter()

    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    /** The device's MediaStore: the cutter looks its song up there by path. */
    class AudioMediaStore : ContentProvider() {
        // Returning true reports that the provider loaded.
        override fun onCreate() = true
        // Answers every URI the same way and ignores the selection text: with args, only songs
        // whose path is among them come back, and without args every song does. projection must
        // not be null, because the !! below throws otherwise.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection!!).apply {
                // E.g. args = ["/cache/song.mp3"] keeps just that file, while null args lists
                // every registered song.
                songs.filter { args == null || it.path in args }.forEach { file ->
                    addRow(projection.map { column ->
                        when (column) {
                            // Every row gets _ID 1, and any column other than these four is null.
                            MediaStore.Audio.Media._ID -> 1L
                            MediaStore.Audio.Media.DISPLAY_NAME -> file.name
                            MediaStore.Audio.Media.DATA -> file.path
                            // The size in bytes, read from disk when the query runs.
                            MediaStore.Audio.Media.SIZE -> file.length()
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
        // Writes do nothing: insert returns null, and delete and update report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        // Static, so it outlives a test; workManager() empties it before each test and song() adds
        // to it.
        companion object { val songs = mutableListOf<File>() }
    }

    /** A song on the device: in its MediaStore, and playable by Robolectric's MediaPlayer. */
    private fun song(name: String, seconds: Int) = MediaFiles.sine(File(context.cacheDir, name), seconds).also {
        // Registered here so the cutter's MediaStore lookup by path finds the file.
        AudioMediaStore.songs += it
        // Gives Robolectric's MediaPlayer this path's duration in milliseconds, e.g. 10 s becomes
        // 10000, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
    }

    /**
     * Runs before each test, so provider queries only ever see the songs that test made.
     */
    @Before
    fun workManager() {
        AudioMediaStore.songs.clear()
        // The provider is registered after the list is emptied, under MediaStore.AUTHORITY, so the
        // app's media queries reach it.
        Robolectric.setupContentProvider(AudioMediaStore::class.java, MediaStore.AUTHORITY)
        // WorkManager's instance is static and outlives each test's Application.
        WorkManagerImpl.setDelegate(null)
        // WorkManager can be initialised only after the delegate is cleared above; the worker then
        // runs on a single background thread.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    /** Waits until the converting screen shows the worker's end: DONE, or HOME when nothing converted. */
    private fun waitForWorker(converting: ConvertingActivity) {
        // The deadline is 60 s away; past it the loop stops even if the worker has not ended,
        // which leaves the caller's asserts to fail.
        val end = System.currentTimeMillis() + 60_000
        // Ends once the state's ordinal reaches DONE's, so this depends on the declared order of
        // ButtonEventType.
        while (converting.buttonEventType.ordinal < ConvertingActivity.ButtonEventType.DONE.ordinal && System.currentTimeMillis() < end) {
            app.idle(200)
        }
    }

    /** The audio picker: the song is the one selected file (the database outlives each test). */
    private fun select(song: File) = GlobalContext.get().get<FileRepository>().run {
        // deleteAll and insertAudioFile run as one chain and blockingGet waits for both, so the
        // song is the only row before a tool opens. The duration is fixed at 3000 ms, which
        // matches the 3 s songs the converter, compressor and vocal tests pass in.
        deleteAll().flatMap { insertAudioFile(song.toAudioFile().copy(duration = 3_000L)) }.blockingGet()
    }

    /** The cutter on a 10 s song, once its window is laid over the waveform. */
    private fun openCutter(name: String): AudioCutterActivity {
        // The 10000 ms passed to createIntent matches the 10 s song made for it.
        val cutter = app.start(AudioCutterActivity.createIntent(10_000L, context, song(name, 10).path)) as AudioCutterActivity
        val slider = cutter.binding.audioCutterView.binding.slider
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s until the slider has a width and its right bar has reached the track's
        // end (rightPosition >= width - barOffset), so the clicks that follow act on a window that
        // is already placed.
        while ((slider.width == 0 || slider.rightPosition < slider.width - slider.barOffset) && System.currentTimeMillis() < end) app.idle(100)
        return cutter
    }

    /** Saves the cut and returns the output's length in seconds. */
    private fun saveCut(cutter: AudioCutterActivity): Double {
        // Opens the save dialog; it is looked up by tag only after the idle.
        cutter.binding.toolbar.btnSave.performClick()
        app.idle(600)
        // The cast throws if no ConfigAudioCutterDialog is shown under this tag.
        val save = cutter.supportFragmentManager.findFragmentByTag("ConfigAudioCutterDialog") as ConfigAudioCutterDialog
        // view!! requires the dialog's view to exist; btnConvert is found through the app's R
        // class.
        save.view!!.findViewById<android.view.View>(com.top1.mp3.ringtones.ringtonemaker.R.id.btnConvert).performClick()
        // single() requires exactly one output file; its probed length is returned in seconds.
        return MediaFiles.probe(app.convertAndOpenResult().single()).seconds
    }

    /**
     * Three cuts, each on a fresh 10 s song and each saved and probed: the time picker, the step
     * buttons, and a drag.
     */
    @Test
    fun audioCutterKeepsTheRangeSetByThePickerTheStepsOrADrag() {
        // The end time is tapped and set to 4 s in the time picker.
        var cutter = openCutter("song.mp3")
        cutter.binding.audioCutterView.onShowDialogTimePicker!!.invoke(false)
        app.idle()
        val picker = cutter.supportFragmentManager.findFragmentByTag("DialogTimePicker") as DialogTimePicker
        // Only the seconds wheel is set; on a 10 s song the minutes stay 0, so the end becomes
        // 0:04 and the output should last about 4 s.
        picker.binding!!.numberSecond.value = 4
        picker.binding!!.btnNext.performClick()
        app.idle(600)
        assertEquals(4.0, saveCut(cutter), 0.2)
        // On a longer song the wheels show the position even where it passes the end's seconds.
        DialogTimePicker.newInstance(125_000L, 100_000L, true).show(cutter.supportFragmentManager, "long")
        app.idle()
        val long = cutter.supportFragmentManager.findFragmentByTag("long") as DialogTimePicker
        // Minutes and seconds are compared as one pair: 1 and 40.
        assertEquals(1 to 40, long.binding!!.numberMinus.value to long.binding!!.numberSecond.value)

        // Four taps on the end time's "-" and one on the start time's "+".
        cutter = openCutter("steps.mp3")
        val view = cutter.binding.audioCutterView.binding
        repeat(4) {
            // The button is looked up inside the end-time view only, so the start-time view's
            // button of the same name is not the one clicked.
            view.btnEndText.findViewById<android.view.View>(app.id("btnSubtract")).performClick()
            app.idle(600)
        }
        view.btnStartText.findViewById<android.view.View>(app.id("btnPlus")).performClick()
        app.idle(600)
        // durationCutout is in milliseconds; dividing by 1000.0 gives seconds to compare with the
        // probed output.
        val stepped = view.slider.durationCutout / 1000.0
        // Only requires the steps to have cut the window below 9 s from 10 s, leaving the step
        // size to the app; the message shows the actual value.
        assertTrue("$stepped", stepped < 9.0)
        assertEquals(stepped, saveCut(cutter), 0.2)

        // The end bar dragged to the middle of the window.
        cutter = openCutter("drag.mp3")
        val slider = cutter.binding.audioCutterView.binding.slider
        val y = slider.height / 2f
        // The press lands at rightPosition plus half of barWidth, on the right bar.
        val x = slider.rightPosition + slider.barWidth / 2f
        // Down, move and up are sent with event times 0, 10 and 20 ms.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // Moving to half that x takes the bar to about the middle, so about 5 s of the 10 s song
        // stays selected; the check allows 1 s either way.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x / 2, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x / 2, y, 0))
        app.idle(600)
        val dragged = slider.durationCutout / 1000.0
        assertEquals(5.0, dragged, 1.0)
        assertEquals(dragged, saveCut(cutter), 0.2)
    }

    @Test
    fun audioSpeedDividesTheLengthByThePresetOrCustomSpeed() {
        // Each pair is the expected speed and the button that sets it; the custom case reaches 2.0
        // through its own panel.
        for ((speed, preset) in listOf(1.0 to "btnSpeed1", 1.5 to "btnSpeed15", 2.0 to "btnSpeedCustom")) {
            // The file name includes the button name, so each round has its own song.
            val song = song("speed$preset.mp3", 6)
            // The 6000 ms passed in matches the 6 s song.
            val screen = app.start(AudioSpeedActivity.createIntent(context, song.toAudioFile().copy(duration = 6_000L))) as AudioSpeedActivity
            app.idle(1000)
            app.click(preset)
            if (preset == "btnSpeedCustom") {
                // The custom panel opens on the bar's 1.0; ten taps on its "+" make 2.0, then Apply.
                assertTrue(screen.binding.txtDurationVideo.text.toString(), screen.binding.txtDurationVideo.text.endsWith("~00:06"))
                // Ten taps take the bar from 1.0 to 2.0, so each tap adds 0.1.
                repeat(10) { app.click("btnSpeedUp") }
                app.click("btnApplyCustom")
                // At 2.0 the 6 s song's shown length becomes ~00:03, that is 6 / 2.
                assertTrue(screen.binding.txtDurationVideo.text.toString(), screen.binding.txtDurationVideo.text.endsWith("~00:03"))
            }
            app.click("btnNext")
            val output = app.convertAndOpenResult().single()
            // Expected lengths are 6 / 1.0 = 6 s, 6 / 1.5 = 4 s and 6 / 2.0 = 3 s, within 0.2 s.
            assertEquals(6.0 / speed, MediaFiles.probe(output).seconds, 0.2)
        }
    }

    @Test
    fun volumeBoosterAtItsTopRaisesTheVolumeAndKeepsTheLength() {
        val song = song("boost.mp3", 5)
        val booster = app.start(AudioBoosterActivity.createIntent(context, song.toAudioFile().copy(duration = 5_000L))) as AudioBoosterActivity
        app.idle(1000)
        // The volume bar slid to its end.
        booster.binding.seekBarVolume.progress = booster.binding.seekBarVolume.max
        // The progress is set directly rather than dragged, before btnBooster starts the job.
        app.click("btnBooster")
        val output = app.convertAndOpenResult().single()
        // Boosting must not change the 5 s length.
        assertEquals(5.0, MediaFiles.probe(output).seconds, 0.2)
        // The output's mean volume must be more than 10 above the source's.
        assertTrue(MediaFiles.meanVolume(output) > MediaFiles.meanVolume(song) + 10)
    }

    @Test
    fun audioConverterWritesTheChosenFormat() {
        // The converter reads its input from the repository, so the song is stored there through
        // select() first.
        select(song("convert.mp3", 3))
        // The tool type picks the converter mode of the shared screen.
        app.start(AudioFormatConverterActivity.createIntent(context, ToolType.AUDIO_CONVERTER, false))
        app.click("btnFLAC")
        app.click("btnConvert")
        val output = app.convertAndOpenResult().single()
        // audio!! requires the output to have an audio stream; ffprobe's codec_name for it must be
        // flac.
        assertEquals("flac", MediaFiles.probe(output).audio!!.getString("codec_name"))
    }

    @Test
    fun audioCompressorWritesTheChosenBitrate() {
        select(song("compress.mp3", 3))
        // The same screen as the converter, in compressor mode.
        app.start(AudioFormatConverterActivity.createIntent(context, ToolType.AUDIO_COMPRESSOR, false))
        app.click("btn96")
        app.click("btnCompressor")
        val output = app.convertAndOpenResult().single()
        // ffprobe reports bit_rate as a string in bits per second; 96 kbps is 96000, within 4000.
        assertEquals(96000.0, MediaFiles.probe(output).audio!!.getString("bit_rate").toDouble(), 4000.0)
    }

    @Test
    fun vocalRemoverSplitsTheSongOnTheServer() {
        // The value VocalRemoverServer.start(0) returns becomes vocal.remover.url; the finally
        // block stops the server and clears the property whether or not the test passes.
        System.setProperty("vocal.remover.url", VocalRemoverServer.start(0))
        try {
            val song = song("vocal.mp3", 3)
            select(song)
            // No screen opens this tool yet: the converting screen is started as the tools start it.
            val started = app.start(ConvertingActivity.createIntent(context, ToolType.VOCAL_REMOVER)) as ConvertingActivity
            // Waits with no deadline until the worker reports CONVERTING, because the button only
            // runs the job in the background in that state.
            while (started.buttonEventType != ConvertingActivity.ButtonEventType.CONVERTING) app.idle(50)
            // Run in background, then back through the progress notification (no extras).
            shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Sends the job to the background and closes the screen, which the next line checks.
            started.binding.btnPrimary.performClick()
            assertTrue(started.isFinishing)
            // A bare Intent with no extras, like the notification's, must still reopen the running
            // job.
            val converting = app.start(Intent(context, ConvertingActivity::class.java)) as ConvertingActivity
            waitForWorker(converting)
            assertEquals(ConvertingActivity.ButtonEventType.DONE, converting.buttonEventType)
            converting.binding.btnNext.performClick()
            // The screen started from btnNext must be the result screen; the cast throws
            // otherwise.
            val result = app.followNext() as ResultActivity
            app.idle(1000)
            // The result screen lists both parts; each row's Download fetches its part from the server.
            val rows = result.fileAdapter.items.filterIsInstance<FileViewType.VocalRemoverFileType>()
            // Each name ends in _instrumental or _vocal before the extension, e.g. song_vocal.mp3
            // gives vocal, and the rows must come in that order.
            assertEquals(listOf("instrumental", "vocal"), rows.map { it.audioFile.name.substringAfterLast('_').substringBefore('.') })
            for (position in rows.indices) {
                // Each row's holder must already be laid out at its position, or the cast fails.
                val row = result.binding.recyclerView.findViewHolderForAdapterPosition(position) as VocalRemoverFileViewHolder
                row.binding.btnDownload.performClick()
            }
            val end = System.currentTimeMillis() + 30_000
            // Polls for up to 30 s until both downloads report SUCCESS.
            while (rows.any { it.vocalDownloadState != VocalDownloadState.SUCCESS } && System.currentTimeMillis() < end) app.idle(200)
            for (row in rows) {
                assertEquals(VocalDownloadState.SUCCESS, row.vocalDownloadState)
                // Each part must last as long as the source song, within 0.2 s.
                assertEquals(MediaFiles.probe(song).seconds, MediaFiles.probe(File(row.downloadedPath)).seconds, 0.2)
            }
        } finally {
            VocalRemoverServer.stop()
            System.clearProperty("vocal.remover.url")
        }
    }

    @Test
    fun fadeLimitIsHalfTheSongUpToTenSeconds() {
        // For 8 s the limit is 8 / 2 = 4 s; for 30 s half would be 15 s, so the 10 s cap applies.
        for ((seconds, limit) in listOf(8 to 4f, 30 to 10f)) {
            // Unlike openCutter, this does not wait for the slider; only the fade dialog's
            // arguments are checked.
            val cutter = app.start(AudioCutterActivity.createIntent(seconds * 1000L, context, song("fade$seconds.mp3", seconds).path)) as AudioCutterActivity
            cutter.binding.btnFadeIn.performClick()
            app.idle(600)
            val dialog = cutter.supportFragmentManager.findFragmentByTag("FadeInOutDialog")!!
            // Reads the limit from the dialog's arguments under EXTRA_VALUE_TO, not from its
            // widgets.
            assertEquals(limit, dialog.requireArguments().getFloat("EXTRA_VALUE_TO"))
        }
    }

    @Test
    fun failedConversionLeavesTheScreenOnOk() {
        // The file holds text, not audio, so the conversion fails.
        val broken = File(context.cacheDir, "broken.mp3").apply { writeText("not audio") }
        // MediaPlayer is still given a 5 s duration, so the screen opens as it would for a real
        // song and the failure only shows during conversion.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken.path), ShadowMediaPlayer.MediaInfo(5_000, 0))
        app.start(AudioBoosterActivity.createIntent(context, broken.toAudioFile().copy(duration = 5_000L)))
        app.idle(1000)
        app.click("btnBooster")
        val converting = app.followNext() as ConvertingActivity
        waitForWorker(converting)
        assertEquals(ConvertingActivity.ButtonEventType.HOME, converting.buttonEventType)
        // On failure the primary button reads the app's OK string.
        assertEquals(converting.getString(com.top1.mp3.ringtones.ringtonemaker.R.string.txt_ok), converting.binding.btnPrimary.text)
        // Exactly one conversion record is stored, and it is marked as failed.
        assertEquals(false, AppPreference(context).getConvertedData2().single().isSuccess)
        // OK closes the screen, back to the tool.
        converting.binding.btnPrimary.performClick()
        app.idle()
        assertTrue(converting.isFinishing)
    }

    @Test
    fun backWhileConvertingAsksThenCancelsTheWorker() {
        // A 600 s song, so the job is still running when back is pressed.
        val song = song("long.mp3", 600)
        app.start(AudioBoosterActivity.createIntent(context, song.toAudioFile().copy(duration = 600_000L)))
        app.idle(1000)
        app.click("btnBooster")
        val converting = app.followNext() as ConvertingActivity
        // Waits with no deadline until the job is running before back is pressed.
        while (converting.buttonEventType != ConvertingActivity.ButtonEventType.CONVERTING) app.idle(50)
        converting.binding.btnBack.performClick()
        app.idle(600)
        // The confirmation dialog is found under DIALOG_TAG; its positive button confirms the
        // cancel.
        val confirm = converting.supportFragmentManager.findFragmentByTag("DIALOG_TAG") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s until the screen is finishing.
        while (!converting.isFinishing && System.currentTimeMillis() < end) app.idle(100)
        assertTrue(converting.isFinishing)
        // Once the job is cancelled, the stored worker id must be empty.
        assertEquals("", AppPreference(context).uuidConvertWorker)
    }
}
