/*
 * Runs each video tool on generated clips: a screen is opened on a clip and driven through its
 * controls. Then app.convertAndOpenResult yields the output files, which are probed for length,
 * streams, frame size and container. Before each test WorkManager is set up afresh on a
 * single-thread executor, and after each test Koin is stopped. The ScanCompletingMediaScanner
 * shadow is in place for every test. The tools covered are the cutter, the speed screen, the
 * converter and the compressor.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.videotools

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.ConfigVideoCutterDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_cutter.VideoCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_speed.SpeedVideoActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_compressor.VideoCompressorActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogCompressorSelectSizeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_converter.VideoConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import org.koin.core.context.GlobalContext
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class VideoToolJobsTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()

    @Before
    fun workManager() {
        // Drops any instance left by an earlier test, since WorkManager.initialize throws when one
        // is already set.
        WorkManagerImpl.setDelegate(null)
        // One background thread runs the queued work, one task at a time.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun stopApp() = stopKoin()

    /**
     * Writes a clip and gives it as an AudioFile whose duration is in milliseconds, so 6 seconds
     * gives 6,000.
     */
    private fun video(name: String, seconds: Int = 6, audio: Boolean = true) =
        MediaFiles.video(File(context.cacheDir, name), seconds, audio = audio).toAudioFile().copy(duration = seconds * 1000L)

    @Test
    fun videoCutterKeepsTheChosenRange() {
        val cutter = app.start(VideoCutterActivity.newIntent(context, video("cut.mp4"))) as VideoCutterActivity
        app.idle(2000)
        // The cut is set directly to 1,000 to 4,000 ms after the screen settles.
        cutter.startTime = 1_000L
        cutter.endTime = 4_000L
        app.click("btnSave")

        val save = cutter.supportFragmentManager.findFragmentByTag("ConfigVideoCutterDialog") as ConfigVideoCutterDialog
        // Save only opens the settings dialog; its Convert button is what starts the job.
        save.view!!.findViewById<android.view.View>(com.top1.mp3.ringtones.ringtonemaker.R.id.btnConvert).performClick()
        val output = app.convertAndOpenResult().single()
        // The 1,000 to 4,000 ms range gives 3 s, with 0.2 s of slack.
        assertEquals(3.0, MediaFiles.probe(output).seconds, 0.2)
    }

    @Test
    fun videoSpeedTwiceAsFastAndMutedHalvesTheLengthWithoutSound() {
        val intent = android.content.Intent(context, SpeedVideoActivity::class.java).putExtra("EXTRA_FILE_PATH", video("speed.mp4"))
        val screen = app.start(intent) as SpeedVideoActivity
        app.idle(1500)
        val slider = screen.binding.speedVideo
        // Focus comes first so the D-pad keys reach the slider; the four presses are expected to
        // reach double speed, since the 6 s clip should come out as 3 s.
        slider.requestFocus()
        repeat(4) { slider.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT)) }
        screen.binding.muteVideo.performClick()
        app.click("btnSave")
        val output = MediaFiles.probe(app.convertAndOpenResult().single())
        assertEquals(3.0, output.seconds, 0.2)
        // Muting leaves the output with no audio stream at all.
        assertEquals(null, output.audio)
    }

    /** As Home does before it opens the converter: the picked video becomes the one selected file. */
    private fun select(file: AudioFile) {
        val files = GlobalContext.get().get<FileRepository>()
        // Deletes first, then inserts, with flatMap keeping that order; blockingGet waits so the
        // converter finds the clip when it opens.
        files.deleteAll().flatMap { files.insertAudioFile(file) }.blockingGet()
    }

    /**
     * Prints only the container name, with CSV and no prefix; this needs ffprobe on the host's
     * PATH.
     */
    private fun containerOf(file: File): String =
        ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", file.path)
            .start().inputStream.bufferedReader().readText().trim()

    @Test
    fun videoConverterWritesTheChosenContainer() {
        select(video("clip.mp4"))
        app.start(VideoConverterActivity.createIntent(context, false))
        app.click("btnAVI")
        app.click("btnConvert")
        val output = app.convertAndOpenResult().single()
        assertEquals("avi", containerOf(output))
        // The container changes while the video is expected as H.264 and the sound as MP3.
        assertEquals("h264", MediaFiles.probe(output).video!!.getString("codec_name"))
        assertEquals("mp3", MediaFiles.probe(output).audio!!.getString("codec_name"))
    }

    /** Opens the compressor's size sheet, lets [choose] pick in it, and presses OK. */
    private fun compress(file: AudioFile, choose: (DialogCompressorSelectSizeBinding) -> Unit): MediaFiles.Probe {
        val screen = app.start(VideoCompressorActivity.newIntent(context, file)) as VideoCompressorActivity
        app.idle(1500)
        app.click("btnSelectSize")
        val sheet = screen.supportFragmentManager.findFragmentByTag("CompressorSelectSizeDialog")!!
        // Binding the sheet's existing view gives typed access to its controls without inflating a
        // new one.
        val sizes = DialogCompressorSelectSizeBinding.bind(sheet.requireView())
        choose(sizes)
        app.idle(600)
        sizes.btnOK.performClick()
        app.idle(600)
        app.click("btnSave")
        return MediaFiles.probe(app.convertAndOpenResult().single())
    }

    @Test
    fun videoCompressorSmallShrinksTheFrame() {
        val output = compress(video("big.mp4")) { it.smallSize.root.performClick() }
        // Small gives 96x72, which is 0.3 of the 320x240 source.
        assertEquals(96, output.video!!.getInt("width"))
        assertEquals(72, output.video!!.getInt("height"))
    }

    @Test
    fun videoCompressorCustomTakesTheSeekBarScale() {
        // The seek bar starts at 10%: progress 15 asks for a quarter of 320x240.
        val output = compress(video("custom.mp4")) {
            it.customSize.root.performClick()
            it.seekBar.progress = 15
        }
        // 320x240 times 0.25 gives 80x60.
        assertEquals(80, output.video!!.getInt("width"))
        assertEquals(60, output.video!!.getInt("height"))
    }

    @Test
    fun videoSpeedUnmutedKeepsTheSound() {
        val intent = android.content.Intent(context, SpeedVideoActivity::class.java).putExtra("EXTRA_FILE_PATH", video("sound.mp4", 4))
        app.start(intent)
        app.idle(1500)
        app.click("btnSave")
        val output = MediaFiles.probe(app.convertAndOpenResult().single())
        assertEquals(4.0, output.seconds, 0.2)
        // With no speed change and the sound kept, the length stays 4 s and the output's sound is
        // AAC.
        assertEquals("aac", output.audio!!.getString("codec_name"))
    }
}
