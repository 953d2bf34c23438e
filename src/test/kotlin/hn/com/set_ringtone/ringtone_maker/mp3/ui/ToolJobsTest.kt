package hn.com.set_ringtone.ringtone_maker.mp3.ui

import android.app.Application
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
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.junit.Test
import org.junit.runner.RunWith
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
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()

    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    /** Robolectric's MediaPlayer plays only the files it is told about. */
    private fun playable(file: File, millis: Int) = file.also {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(millis, 0))
    }

    @Before
    fun workManager() {
        // WorkManager's instance is static and outlives each test's Application.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    /** Follows the tool into the converting screen, waits for the worker and presses Next. */
    private fun convertAndOpenResult(): List<File> {
        val converting = app.followNext() as ConvertingActivity
        val end = System.currentTimeMillis() + 60_000
        while (converting.buttonEventType != ConvertingActivity.ButtonEventType.DONE && System.currentTimeMillis() < end) {
            app.idle(200)
        }
        assertEquals(ConvertingActivity.ButtonEventType.DONE, converting.buttonEventType)
        converting.binding.btnNext.performClick()
        app.idle(600)
        val result = shadowOf(converting).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        return result.getStringArrayListExtra("EXTRA_AUDIO_FILE")!!.map(::File)
    }

    @Test
    fun audioCutterKeepsTheFirstFourSeconds() {
        val song = playable(MediaFiles.sine(File(context.cacheDir, "song.mp3"), 10), 10_000)
        val cutter = app.start(AudioCutterActivity.createIntent(10_000L, context, song.path)) as AudioCutterActivity
        app.idle(1000)
        // The end time is tapped and set to 4 s in the time picker.
        cutter.binding.audioCutterView.onShowDialogTimePicker!!.invoke(false)
        app.idle()
        val picker = cutter.supportFragmentManager.findFragmentByTag("DialogTimePicker") as DialogTimePicker
        picker.binding!!.numberSecond.value = 4
        picker.binding!!.btnNext.performClick()
        app.idle(600)
        cutter.binding.toolbar.btnSave.performClick()
        app.idle(600)
        val save = cutter.supportFragmentManager.findFragmentByTag("ConfigAudioCutterDialog") as ConfigAudioCutterDialog
        save.view!!.findViewById<android.view.View>(com.top1.mp3.ringtones.ringtonemaker.R.id.btnConvert).performClick()
        val output = convertAndOpenResult().single()
        assertEquals(4.0, MediaFiles.probe(output).seconds, 0.2)
    }

    @Test
    fun audioSpeedAtItsDefaultKeepsTheLength() {
        val song = MediaFiles.sine(File(context.cacheDir, "speed.mp3"), 6)
        app.start(AudioSpeedActivity.createIntent(context, song.toAudioFile().copy(duration = 6_000L)))
        app.idle(1000)
        app.click("btnNext")
        val output = convertAndOpenResult().single()
        assertEquals(6.0, MediaFiles.probe(output).seconds, 0.2)
    }

    @Test
    fun volumeBoosterKeepsTheLength() {
        val song = MediaFiles.sine(File(context.cacheDir, "boost.mp3"), 5)
        app.start(AudioBoosterActivity.createIntent(context, song.toAudioFile().copy(duration = 5_000L)))
        app.idle(1000)
        app.click("btnBooster")
        val output = convertAndOpenResult().single()
        assertEquals(5.0, MediaFiles.probe(output).seconds, 0.2)
    }
}
