/*
 * Drives the video tools under Robolectric, starting from the video picker. A fake MediaStore
 * provider serves videos made by MediaFiles.video, and SelectVideoActivity lists and picks them. A
 * single pick is handed to the home screen through AppPreference.resultData2, while several picks
 * open a multi-file screen; outputs are measured with ffprobe. @Before re-initialises WorkManager,
 * empties the static video list, registers the provider, grants READ_MEDIA_VIDEO and clears the
 * database, and @After stops Koin. videos() must run before openPicker, which waits until the
 * adapter holds as many items as the provider has videos.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.torsavia.videotomp3.MergeType
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import androidx.fragment.app.DialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.database.MyDatabase
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.VideoMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.MultipleVideoToMp3Activity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.VideoToMp3Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors

/**
 * The video picker and the video tools it leads to: videos on the device (a MediaStore of files
 * made with ffmpeg) are picked in SelectVideoActivity, the tool screen saves, the converting
 * screen's worker runs to the end and the outputs are measured with ffprobe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class VideoToolsTest {
    /**
     * A getter, so each access returns the current test's Application.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()

    /** The device's video MediaStore: one row per file in [videos]. */
    class VideoMediaStore : ContentProvider() {
        override fun onCreate() = true
        // Returns no rows unless the URI path contains "video". The selection is matched loosely:
        // text with == means exact path equality with args[0], text with LIKE means a substring
        // match with the % signs trimmed, and anything else returns all videos.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // A null projection falls back to just _ID and DATA.
            val columns = projection ?: arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)
            val rows = if (!uri.path.orEmpty().contains("video")) emptyList() else videos.filter { file ->
                when {
                    // args!! requires selection arguments whenever the selection has == or LIKE.
                    selection.orEmpty().contains("==") -> file.absolutePath == args!![0]
                    // E.g. args[0] = "%Movies%" keeps every file whose path contains Movies.
                    selection.orEmpty().contains("LIKE") -> file.absolutePath.contains(args!![0].trim('%'))
                    else -> true
                }
            }
            return MatrixCursor(columns).apply {
                rows.forEach { file ->
                    addRow(columns.map { column ->
                        when (column) {
                            // _ID is the file's 1-based position in videos, e.g. the second file
                            // gets 2.
                            MediaStore.Video.Media._ID -> videos.indexOf(file) + 1L
                            MediaStore.Video.Media.DISPLAY_NAME -> file.name
                            // Probes the file on every query and converts seconds to milliseconds,
                            // truncating: 2.04 s becomes 2040.
                            MediaStore.Video.Media.DURATION -> (MediaFiles.probe(file).seconds * 1000).toLong()
                            MediaStore.Video.Media.SIZE -> file.length()
                            // Both dates are in seconds, from lastModified's milliseconds.
                            MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_MODIFIED -> file.lastModified() / 1000
                            MediaStore.Video.Media.DATA -> file.absolutePath
                            // The parent folder's name, or null for a file with no parent.
                            MediaStore.Video.Media.BUCKET_DISPLAY_NAME -> file.parentFile?.name
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            val videos = mutableListOf<File>()
        }
    }

    @Before
    fun device() {
        // WorkManager's instance is static, so its delegate is cleared before it is initialised
        // again for this test's Application.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        VideoMediaStore.videos.clear()
        // Registered after the list is emptied, so the picker's first query sees only this test's
        // videos.
        Robolectric.setupContentProvider(VideoMediaStore::class.java, MediaStore.AUTHORITY)
        // Granted before any picker opens.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // The database is a process-wide singleton that outlives each test's Application.
        Thread { MyDatabase.getInstance(context).clearAllTables() }.apply { start(); join() }
    }

    // MyApplication starts Koin in every test's Application; Koin's context is static.
    @After
    fun stopApp() = stopKoin()

    /**
     * Each length in seconds becomes clip<index>.mp4 at 160x120 in the external Movies folder. The
     * files are added to the provider in the same order, so a file's index in the returned list is
     * its _ID minus one.
     */
    private fun videos(vararg seconds: Int): List<File> = seconds.mapIndexed { index, length ->
        MediaFiles.video(File(context.getExternalFilesDir("Movies"), "clip$index.mp4"), length, "160x120")
    }.also { VideoMediaStore.videos += it }

    private fun openPicker(toolType: ToolType): SelectVideoActivity {
        // The tool type is passed as the EXTRA_TOOL_TYPE extra.
        val picker = app.start(Intent(context, SelectVideoActivity::class.java).putExtra("EXTRA_TOOL_TYPE", toolType)) as SelectVideoActivity
        val end = System.currentTimeMillis() + 15_000
        // Waits up to 15 s until the adapter holds at least as many items as there are videos.
        while (picker.fileAdapter.itemCount < VideoMediaStore.videos.size && System.currentTimeMillis() < end) app.idle(200)
        return picker
    }

    /** Taps the grid cell of [index], as the cell's own click does. */
    private fun SelectVideoActivity.tap(index: Int) {
        // The cast fails if the item at index is not a video cell.
        val cell = fileAdapter.items[index] as FileViewType.VideoFileType
        // Calls the cell's own callback rather than clicking a view, so the cell does not need to
        // be laid out.
        cell.onItemClick.invoke(index, cell.videoFile)
        app.idle(800)
    }

    /**
     * Compares paths rather than File objects, and gives -1 when no video cell has that path.
     */
    private fun SelectVideoActivity.indexOf(video: File) =
        fileAdapter.items.indexOfFirst { (it as? FileViewType.VideoFileType)?.videoFile?.path == video.path }

    /**
     * Counts the video cells flagged isSelected; items of other types are skipped.
     */
    private val SelectVideoActivity.picked get() =
        fileAdapter.items.filterIsInstance<FileViewType.VideoFileType>().count { it.videoFile.isSelected }

    @Test
    fun videoToMp3KeepsTheCutRangeOfThePickedVideo() {
        // A 5 s video to cut, and a 2 s one used only by the second picker.
        val (video, other) = videos(5, 2)
        val picker = openPicker(ToolType.VIDEO_TO_MP3)
        assertEquals(2, picker.fileAdapter.itemCount)
        picker.tap(picker.indexOf(video))
        app.click("btnMultipleNext")
        // One video: Home is told which tool to open on which file, and the picker closes.
        assertTrue(picker.isFinishing)
        // The hand-off is the JSON stored in resultData2; parsing must not return null.
        val result = JsonHelper.parseObject(ResultData::class.java, AppPreference(context).resultData2)!!
        assertEquals(ToolType.VIDEO_TO_MP3 to video.path, result.toolType to result.filePath)
        // The finished picker is destroyed, which forgets its picks.
        app.controllers.last().pause().stop().destroy()
        app.idle(600)

        // Home, on its return to the front, opens the tool with the picked file.
        app.start(MainActivity.newIntent(context, false))
        // Home must go on to start VideoToMp3Activity; the cast throws otherwise.
        val tool = app.followNext() as VideoToMp3Activity
        assertEquals(video.path, tool.videoFile.path)
        app.idle(1000)
        app.click("btnCut")
        // Simulates the end of a range-bar drag with bounds of 1000 and 3000 ms and a 2000 ms
        // span, which the later 2.0 s check expects.
        tool.binding.layoutCutter.videoCutterView.onDragRangeBarEnd!!.invoke(1000L, 3000L, 2000L)
        app.click("btnCutApply")
        tool.binding.toolBar.btnSave.performClick()
        app.idle(600)
        val save = tool.supportFragmentManager.findFragmentByTag("SaveWithNameDialog") as DialogFragment
        // btnSave is looked up in the save dialog's window.
        save.dialog!!.findViewById<android.view.View>(app.id("btnSave")).performClick()
        val mp3 = app.convertAndOpenResult(timeoutMillis = 90_000).single()
        assertEquals("mp3", mp3.extension)
        // The output is 3000 - 1000 = 2000 ms, i.e. 2.0 s, within 0.2 s.
        assertEquals(2.0, MediaFiles.probe(mp3).seconds, 0.2)

        // The next picker opens with nothing picked and converts only the user's pick.
        val next = openPicker(ToolType.VIDEO_CONVERTER)
        // Zero picks shows that the earlier picker's selection did not carry over.
        assertEquals(0, next.picked)
        next.tap(next.indexOf(other))
        app.click("btnMultipleNext")
        assertTrue(next.isFinishing)
        val handed = JsonHelper.parseObject(ResultData::class.java, AppPreference(context).resultData2)!!
        // Only the video picked in this picker is handed on, with the new tool type.
        assertEquals(ToolType.VIDEO_CONVERTER to other.path, handed.toolType to handed.filePath)
    }

    @Test
    fun severalVideosToMp3GiveOneMp3Each() {
        videos(2, 3)
        val picker = openPicker(ToolType.VIDEO_TO_MP3)
        picker.tap(0)
        picker.tap(1)
        app.click("btnMultipleNext")
        // Two picks open the multiple-video screen instead of handing off to home.
        val multiple = app.followNext() as MultipleVideoToMp3Activity
        app.idle(1000)
        assertEquals(2, multiple.fileAdapter.itemCount)
        multiple.binding.llConfigConvert.btnMP3.performClick()
        app.idle(600)
        multiple.binding.llConfigConvert.btnConvert.performClick()
        app.idle(600)
        val outputs = app.convertAndOpenResult(timeoutMillis = 90_000)
        // Rounds each length to one decimal and sorts, so the order of the outputs does not
        // matter; e.g. 2.04 becomes 2.0.
        assertEquals(listOf(2.0, 3.0), outputs.map { Math.round(MediaFiles.probe(it).seconds * 10) / 10.0 }.sorted())
    }

    @Test
    fun mergedSequenceLastsTheSumOfItsVideos() {
        videos(2, 3)
        val picker = openPicker(ToolType.VIDEO_MERGER)
        picker.tap(0)
        picker.tap(1)
        app.click("btnMultipleNext")
        val merger = app.followNext() as VideoMergerActivity
        app.idle(1500)
        merger.binding.toolBar.btnSave.performClick()
        app.idle(1000)
        val merged = app.convertAndOpenResult(timeoutMillis = 90_000).single()
        // No merge style is chosen, so the lengths add: 2 + 3 = 5 s, within 0.3.
        assertEquals(5.0, MediaFiles.probe(merged).seconds, 0.3)
    }

    @Test
    fun sideBySideMergeLastsAsLongAsTheLongestVideo() {
        videos(2, 3)
        val picker = openPicker(ToolType.VIDEO_MERGER)
        picker.tap(0)
        picker.tap(1)
        app.click("btnMultipleNext")
        val merger = app.followNext() as VideoMergerActivity
        app.idle(1500)
        app.click("btnLeftRight")
        // Tapping the style switches the merger's mergeType to LEFT_RIGHT.
        assertEquals(MergeType.LEFT_RIGHT, merger.mergeType)
        merger.binding.toolBar.btnSave.performClick()
        app.idle(1000)
        val merged = app.convertAndOpenResult(timeoutMillis = 90_000).single()
        // Side by side, the output lasts as long as the longer 3 s clip.
        assertEquals(3.0, MediaFiles.probe(merged).seconds, 0.3)
    }

    @Test
    fun sideBySideTakesOnlyTwoVideos() {
        videos(1, 1, 1)
        val picker = openPicker(ToolType.VIDEO_MERGER)
        (0..2).forEach { picker.tap(it) }
        app.click("btnMultipleNext")
        val merger = app.followNext() as VideoMergerActivity
        app.idle(1500)
        // All three picks reach the merger.
        assertEquals(3, merger.fileVideoSelectedAdapter.itemCount)
        app.click("btnLeftRight")
        // With three videos the style stays SEQUENCE and a toast names the two-video limit.
        assertEquals(MergeType.SEQUENCE, merger.mergeType)
        assertEquals(merger.getString(com.top1.mp3.ringtones.ringtonemaker.R.string.txt_this_style_only_supports_2_videos), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickerStopsAtFiveVideosUnlessPro() {
        videos(1, 1, 1, 1, 1, 1)
        val free = openPicker(ToolType.VIDEO_MERGER)
        (0..5).forEach { free.tap(it) }
        // Six taps on six videos leave five picked; the sixth is refused.
        assertEquals(5, free.picked)
        // The toast text is compared as a literal string, not a resource.
        assertEquals("Max file selected", ShadowToast.getTextOfLatestToast())
        // Tapping a picked video lets it go, which leaves room for another.
        free.tap(0)
        // Unpicking index 0 brings the count down to 4, so tapping index 5 brings it back to 5.
        free.tap(5)
        assertEquals(5, free.picked)

        // Leaving the picker forgets its picks.
        app.controllers.last().pause().stop().destroy()
        app.idle(600)
        // isPremiumSub is set before the next picker opens, so that picker reads it.
        AppPreference(context).isPremiumSub = true
        val pro = openPicker(ToolType.VIDEO_MERGER)
        (0..5).forEach { pro.tap(it) }
        // With premium set, all six taps are kept.
        assertEquals(6, pro.picked)
    }
}
