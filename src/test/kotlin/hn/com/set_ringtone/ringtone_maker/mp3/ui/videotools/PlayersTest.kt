/*
 * Opens the audio player and the video preview with their own intent builders and checks what
 * their buttons do. The player's share, set-ringtone and set-alarm actions are checked, and so is
 * the preview's hand-off to the compressor and its result coming back. openPlayer writes a short
 * sine file and registers it with Robolectric's media player before the screen opens, so playback
 * can start. Before each test FileProvider's cached roots are cleared, and after each test Koin is
 * stopped. The WRITE_SETTINGS app-op is switched to steer whether the player may write system
 * settings.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.videotools

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_compressor.VideoCompressorActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The audio player and the video preview, opened as the result and home screens open them. */
@RunWith(RobolectricTestRunner::class)
class PlayersTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()

    @After
    fun stopApp() = stopKoin()

    @Before
    fun freshFileProvider() {
        // FileProvider keeps each authority's roots in a static map; every test has its own data
        // folder, so the roots of the test before are dropped.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun openPlayer(): AudioPlayerActivity {
        val song = MediaFiles.sine(File(context.cacheDir, "song.mp3"), 3)
        // Robolectric's player only prepares sources it has been told about: this gives the file a
        // 3,000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(3_000, 0))
        // The copied duration matches the 3,000 ms given to the shadow player.
        return app.start(AudioPlayerActivity.createIntent(context, song.toAudioFile().copy(duration = 3_000L))) as AudioPlayerActivity
    }

    /**
     * Sets the WRITE_SETTINGS app-op mode for this app's uid and package.
     */
    private fun allowWriteSettings(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, mode)

    /**
     * The saved ringtone as a Uri, or null when none has been written; the tests compare only its
     * last path segment.
     */
    private fun ringtone(): Uri? = Settings.System.getString(context.contentResolver, Settings.System.RINGTONE)?.let(Uri::parse)

    private fun alarm(): Uri? = Settings.System.getString(context.contentResolver, Settings.System.ALARM_ALERT)?.let(Uri::parse)

    @Test
    fun audioPlayerPlaysSharesAndSetsTheRingtone() {
        val player = openPlayer()
        // Playback is expected to begin as soon as the screen opens, with no click.
        assertTrue(player.mediaPlayer!!.isPlaying)
        app.click("btnShare")
        // Sharing starts a chooser, so the real share intent is read from its EXTRA_INTENT.
        val shared = shadowOf(player).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // single() also checks that exactly one stream is shared.
        assertEquals("song.mp3", shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single().lastPathSegment)
        app.click("btnSetToRingtone")
        app.idle(1000)
        assertEquals("song.mp3", ringtone()!!.lastPathSegment)
    }

    @Test
    fun audioPlayerSetsOnlyAfterWriteSettingsIsGranted() {
        // Denied first, so the alarm click must ask for the permission rather than set anything.
        allowWriteSettings(AppOpsManager.MODE_IGNORED)
        val player = openPlayer()
        app.click("btnSetupAlarm")
        val settings = shadowOf(player).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        assertNull(alarm())
        // Back from the settings screen with the permission given, the alarm chosen is set.
        allowWriteSettings(AppOpsManager.MODE_ALLOWED)
        // The code is CANCELED, yet the alarm is expected to be set: the outcome is meant to
        // depend on the permission now granted, not on the result code.
        shadowOf(player).receiveResult(settings, Activity.RESULT_CANCELED, null)
        app.idle(1000)
        assertEquals("song.mp3", alarm()!!.lastPathSegment)
        // Only the alarm is written; the ringtone stays unset.
        assertNull(ringtone())
    }

    @Test
    fun videoPreviewOpensAToolAndPassesItsResultBack() {
        val clip = MediaFiles.video(File(context.cacheDir, "clip.mp4"), 2).toAudioFile()
        val preview = app.start(VideoPreviewActivity.createIntent(context, clip, true))
        app.click("btnVideoCompressor")
        val tool = shadowOf(preview).nextStartedActivity
        assertEquals(VideoCompressorActivity::class.java.name, tool.component!!.className)
        // Opening the started intent shows the compressor received the previewed clip's path.
        assertEquals(clip.path, (app.start(tool) as VideoCompressorActivity).videoFile.path)
        // Intent has no value equality, so the last check passes only if the preview returns this
        // very object as its result.
        val result = Intent().putStringArrayListExtra("EXTRA_AUDIO_FILE", arrayListOf("out.mp4"))
        shadowOf(preview).receiveResult(tool, Activity.RESULT_OK, result)
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        assertEquals(result, shadowOf(preview).resultIntent)
    }
}
