/*
 * Runs FFMpegRepositoryImpl under Robolectric on real files that ffmpeg writes into a temporary
 * folder, then checks each output with ffprobe through MediaFiles. Each test builds its inputs
 * with MediaFiles and calls a repository method that returns an RxJava Single. It blocks on that
 * Single for the result path, then probes the file on disk. Every call reports progress into one
 * shared list through callBack. Failures are read as error notifications, not as thrown
 * exceptions.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.media

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.media.CompressVideoTask
import app.media.SpeedVideoTask
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import java.io.File

// The repository as ConvertWorker and the tool screens call it.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class FFMpegRepositoryTest {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    /**
     * Gives each test a fresh directory that is deleted afterwards, so names such as "in.wav" can
     * repeat across tests.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built directly from the Robolectric application context and a new AppPreference, not taken
     * from Koin.
     */
    private val repository: FFMpegRepository = FFMpegRepositoryImpl(context, AppPreference(context))
    /**
     * Holds every progress value from any call in the test; the tests only check that it is
     * non-empty, not its values or order.
     */
    private val progress = ArrayList<Int>()
    private val callBack = object : ProgressCallBack {
        override fun onProgress(path: String, progress: Int) {
            this@FFMpegRepositoryTest.progress += progress
        }
    }

    /**
     * Only names a file in the temporary folder; nothing is created until ffmpeg writes it.
     */
    private fun out(name: String) = File(tmp.root, name)

    @Test
    fun commands_volumeCompressMixAndConvert() {
        val sine = MediaFiles.sine(out("in.wav"))
        // VOLUME and AUDIO_COMPRESSOR run their own commands
        var path = repository.execute(sine.path, out("volume.mp3").path,
            arrayOf("-i", sine.path, "-filter:a", "volume=0.5", out("volume.mp3").path), 3000, callBack).blockingGet()
        // execute emits the output path passed as its second argument; the 3000 given matches the
        // input's 3 s length.
        assertEquals(out("volume.mp3").path, path)
        assertEquals(3.0, MediaFiles.probe(File(path)).seconds, 0.1)
        path = repository.execute(sine.path, out("small.mp3").path,
            arrayOf("-i", sine.path, "-b:a", "64k", out("small.mp3").path), 3000, callBack).blockingGet()
        // The tolerance accepts a measured bit rate from 60000 to 68000.
        assertEquals(64000.0, MediaFiles.probe(File(path)).audio!!.getString("bit_rate").toDouble(), 4000.0)
        assertTrue(progress.isNotEmpty())

        // MIXER: the second track starts after 2 s
        val second = MediaFiles.sine(out("second.wav"), 2)
        val mix = out("mix.mp3").path
        // Here the first two path arguments are both the mix file. The second track is 2 s long
        // and is delayed by 2000 ms, so it ends at 4 s, while the first ends at 3 s; amix
        // therefore yields 4 s, which matches the 4000 passed in.
        path = repository.execute(mix, mix, arrayOf("-i", sine.path, "-i", second.path, "-filter_complex",
            "[0]volume=1.0,adelay=0:all=1[0a];[1]volume=0.5,adelay=2000:all=1[1a];[0a][1a]amix=inputs=2[a]",
            "-map", "[a]", mix), 4000, callBack).blockingGet()
        assertEquals(4.0, MediaFiles.probe(File(path)).seconds, 0.15)

        // AUDIO_CONVERTER with the engine loaded
        path = repository.audioConvertFormatWithVideoLib(sine.path, 3000, "flac", callBack).blockingGet()
        assertEquals("flac", MediaFiles.probe(File(path)).audio!!.getString("codec_name"))
    }

    @Test
    fun videoTasks_compressAndSpeed() {
        val video = MediaFiles.video(out("in.mp4"))
        val info = repository.getVideoInfo(video.path).blockingGet()
        assertEquals("320", info.width)

        // The task is used as the subscribe body of a Single; 160x120 is half of the probed
        // 320x240.
        var path = Single.create(CompressVideoTask(video.path, out("c.mp4").path, 160, 120, info, 50, 3000, callBack)).blockingGet()
        assertEquals(160, MediaFiles.probe(File(path)).video!!.getInt("width"))
        // At speed 0.5 the 3 s clip should last 6 s, and its audio comes out as aac.
        path = Single.create(SpeedVideoTask(video.path, out("s.mp4").path, info, 0.5f, false, 3000, callBack)).blockingGet()
        MediaFiles.probe(File(path)).run {
            assertEquals(6.0, seconds, 0.2)
            assertEquals("aac", audio!!.getString("codec_name"))
        }
    }

    @Test
    fun waveforms_forCutterAndMixer() {
        val sine = MediaFiles.sine(out("in.wav"))
        // The cutter's waveform for the 3 s sine has 30 values, and all of them are positive for a
        // steady tone.
        val waveform = repository.getCompressedVideo(sine.path).blockingGet()
        assertEquals(30, waveform.size)
        assertTrue(waveform.all { it > 0 })
        // processAudio hands the id 7 back with the amplitudes, so a caller can match each result
        // to its request.
        val (id, amplitudes) = repository.processAudio(7, sine.path).blockingGet()
        assertEquals(7, id)
        assertEquals(30, amplitudes.size)
    }

    @Test
    fun missingInput_reachesErrorPath() {
        val missing = out("missing.wav").path
        // materialize turns the error into a notification, so blockingFirst returns it instead of
        // throwing.
        val error = repository.execute(missing, out("x.mp3").path, arrayOf("-i", missing, out("x.mp3").path), 3000, callBack)
            .toObservable().materialize().blockingFirst().error
        assertEquals("execute fail", error!!.message)
        val cutterError = repository.getCompressedVideo(missing).toObservable().materialize().blockingFirst().error
        // Only the prefix is checked, because the rest of the cutter's message varies.
        assertTrue(cutterError!!.message!!.startsWith("getAudioStream fail"))
    }
}
