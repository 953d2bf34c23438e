/*
 * Calls the native-backed jobs of VideoAction directly on generated media and probes what they
 * write. Each job returns an int code, with 0 for success. getNativeErrorMessage turns that code
 * into text, which serves as the assertion message so a failure shows the native reason. Audio and
 * video info come from the action's own get*Info maps, converted by toAudioInfo and toVideoInfo,
 * and each job takes that info. The last test cancels a running job from another thread.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.media

import androidx.test.core.app.ApplicationProvider
import com.torsavia.videotomp3.ConvertListener
import com.torsavia.videotomp3.DataForMergeAudio
import com.torsavia.videotomp3.DataForMergeVideo
import com.torsavia.videotomp3.MergeType
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoEditorTag
import com.torsavia.videotomp3.toAudioInfo
import com.torsavia.videotomp3.toMap
import com.torsavia.videotomp3.toVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoActionTest {
    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    @get:Rule
    val tmp = TemporaryFolder()

    private val action = VideoAction.getInstance()
    private val progress = ArrayList<Int>()
    private val listener = object : ConvertListener {
        override fun onProgress(path: String, progress: Int) {
            this@VideoActionTest.progress += progress
        }
    }

    private fun out(name: String) = File(tmp.root, name)
    /**
     * The action's info map is converted through toMap and toAudioInfo into the model the jobs
     * take.
     */
    private fun audioInfo(file: File) = action.getAudioInfo(file.path).toMap().toAudioInfo()
    /**
     * Unlike audio, the video model also needs the file path.
     */
    private fun videoInfo(file: File) = action.getVideoInfo(file.path).toMap().toVideoInfo(file.path)

    @Test
    fun audioJobs_cutFadeSpeedFormatMerge() {
        val sine = MediaFiles.sine(out("in.wav"))
        val info = audioInfo(sine)
        assertEquals("44100", info.frequency)

        // cut 0.5..2.5 s with fades, twice the volume, 192k mp3
        var rc = action.audioCutter(sine.path, out("cut.mp3").path, "mp3", 500, 2500, 2f, 0.5f, 0.5f, 1f, 0, 4, info, 3000, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        MediaFiles.probe(out("cut.mp3")).run {
            assertEquals(2.0, seconds, 0.1)
            assertEquals("mp3", audio!!.getString("codec_name"))
            // The tolerance accepts 184000 to 200000 bit/s.
            assertEquals(192000.0, audio.getString("bit_rate").toDouble(), 8000.0)
        }
        assertTrue(progress.isNotEmpty())

        // remove the middle 1..2 s
        rc = action.audioCutterMiddle(sine.path, out("middle.flac").path, "flac", 1000, 2000, 1f, 0f, 0f, 1f, 4, -1, info, 3000, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        assertEquals(2.0, MediaFiles.probe(out("middle.flac")).seconds, 0.1)

        // twice as fast
        rc = action.speedAudio(sine.path, out("fast.wav").path, info, 2f, 3000, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        assertEquals(1.5, MediaFiles.probe(out("fast.wav")).seconds, 0.1)

        // another format
        rc = action.formatAudio(sine.path, out("format.ogg").path, "ogg", 3000, info, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        // An ogg request comes out as vorbis audio.
        assertEquals("vorbis", MediaFiles.probe(out("format.ogg")).audio!!.getString("codec_name"))

        // two files one after another
        val second = MediaFiles.sine(out("second.wav"), 2)
        // The trims keep 3 s and 2 s, and concat joins them to 5 s, matching the 5000 total passed
        // in; the 48000 sample rate is checked on the output.
        val command = "[0:a]atrim=duration=3000[a1];[1:a]atrim=duration=2000[a2];[a1][a2]concat=n=2:v=0:a=1"
        rc = action.mergeToMp3(listOf(sine.path, second.path), out("merged.mp3").path,
            DataForMergeAudio(command, 48000, 128000, 5000, listOf(sine.path, second.path)), listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        MediaFiles.probe(out("merged.mp3")).run {
            assertEquals(5.0, seconds, 0.15)
            assertEquals("48000", audio!!.getString("sample_rate"))
        }
    }

    @Test
    fun videoJobs_cutSpeedConvertCompressMerge() {
        val video = MediaFiles.video(out("in.mp4"))
        val info = videoInfo(video)
        assertEquals(Pair(320, 240), info.sizeVideo)
        assertTrue(info.isAudioSupportEncode)

        // The cut from 1000 to 2000 ms gives 1 s, scaled to half the width.
        var rc = action.cutVideo(video.path, out("cut.mp4").path, info, 1000, 2000, 160, 120, true, 0.5f, 1000, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        MediaFiles.probe(out("cut.mp4")).run {
            assertEquals(1.0, seconds, 0.15)
            assertEquals(160, this.video!!.getInt("width"))
        }

        // 3 s at 2x gives 1.5 s; with these arguments the output has no audio stream.
        rc = action.speedVideo(video.path, out("speed.mp4").path, info, 2f, true, 3000, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        MediaFiles.probe(out("speed.mp4")).run {
            assertEquals(1.5, seconds, 0.15)
            assertEquals(null, audio)
        }

        rc = action.formatVideo(video.path, out("convert.avi").path, "avi", info, 3000, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        // The avi output carries mp3 audio.
        assertEquals("mp3", MediaFiles.probe(out("convert.avi")).audio!!.getString("codec_name"))

        rc = action.compressVideo(video.path, out("small.mp4").path, 96, 72, info, 30, 3000, listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        assertEquals(96, MediaFiles.probe(out("small.mp4")).video!!.getInt("width"))

        // A portrait, silent 2 s clip, so the merges mix sizes and audio presence.
        val mute = MediaFiles.video(out("mute.mp4"), 2, "240x320", audio = false)
        val infos = listOf(info, videoInfo(mute))
        // SEQUENCE plays 3 s then 2 s, giving 5 s; the result still has audio even though one
        // input is silent.
        rc = action.mergeVideo(infos, out("sequence.mp4").path,
            DataForMergeVideo("m", infos, null, 320, 240, MergeType.SEQUENCE.rawValue, 5, 4, 3, 5000, listOf(1f, 1f)), listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        MediaFiles.probe(out("sequence.mp4")).run {
            assertEquals(5.0, seconds, 0.2)
            assertNotNull(audio)
        }
        // Side by side, two 320-wide panes give 640; the length follows the 3000 passed in, which
        // is the longer input's 3 s.
        rc = action.mergeVideo(infos, out("sides.mp4").path,
            DataForMergeVideo("m", infos, null, 640, 240, MergeType.LEFT_RIGHT.rawValue, 4, 8, 3, 3000, listOf(1f, 0f)), listener)
        assertEquals(action.getNativeErrorMessage(rc), 0, rc)
        MediaFiles.probe(out("sides.mp4")).run {
            assertEquals(640, this.video!!.getInt("width"))
            assertEquals(3.0, seconds, 0.2)
        }
    }

    @Test
    fun videoToMp3_withTagsAndCover() {
        val video = MediaFiles.video(out("in.mp4"))
        val cover = MediaFiles.picture(out("cover.png"))
        // The editor cuts 1000..3000 ms, so the output lasts 2 s; it also sets mono 22050 Hz and
        // supplies tags and a cover.
        val editor = VideoEditor.EMPTY.copy(
            fileName = "song", videoEditorTag = VideoEditorTag("Title", "Artist", "Album", "1", "Pop", "2024"),
            startTime = 1000, endTime = 3000, fadeIn = 0.5f, bitrate = "96k", frequency = 22050, channel = 1,
            coverPath = cover.path, inputPath = video.path
        )
        val output = out("song.mp3")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(0, action.runVideoToMp3(context, video.path, output.path, 3000, videoInfo(video), editor, listener))
        // addMp3Thumbnail returns the path of the mp3 it wrote; the cover then shows up as an
        // attached picture through Probe.cover.
        assertEquals(output.path, action.addMp3Thumbnail(context, output.path, editor.coverPath))
        MediaFiles.probe(output).run {
            assertEquals(2.0, seconds, 0.15)
            assertEquals("mp3", audio!!.getString("codec_name"))
            assertEquals(1, audio.getInt("channels"))
            assertEquals("22050", audio.getString("sample_rate"))
            assertEquals("Artist", tags.getString("artist"))
            assertNotNull(cover)
        }
    }

    @Test
    fun missingInput_failsWithMessage() {
        val missing = out("missing.mp3")
        // Info for a file that does not exist comes back with an empty bitrate rather than an
        // error.
        val info = audioInfo(missing)
        assertEquals("", info.bitrate)
        val rc = action.formatAudio(missing.path, out("x.wav").path, "wav", 0, info, listener)
        assertNotEquals(0, rc)
        // The message names the missing file.
        assertTrue(action.getNativeErrorMessage(rc).contains("missing.mp3"))
    }

    @Test
    fun stoppedWorker_cancelsRunningJob() {
        // A 20 s clip at 640x480 keeps the job running well past the 300 ms before the flag is
        // set.
        val video = MediaFiles.video(out("long.mp4"), 20, "640x480", audio = false)
        val info = videoInfo(video)
        // BaseWorker.onStopped sets the cancel flag while the job runs
        Thread { Thread.sleep(300); action.setCancelFlag() }.start()
        val rc = action.compressVideo(video.path, out("cancelled.mp4").path, 320, 240, info, 50, 20000, listener)
        // Cancellation returns code 255, whose message is "Cancelled".
        assertEquals(255, rc)
        assertEquals("Cancelled", action.getNativeErrorMessage(rc))
    }
}
