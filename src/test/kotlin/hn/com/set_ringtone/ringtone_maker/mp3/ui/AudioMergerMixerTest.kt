/*
 * Exercises the song picker and the merger and mixer screens it leads to. The songs are real short
 * sine files, served by a content provider registered under the MediaStore authority. @Before
 * resets WorkManager and the Room tables and registers the provider again, because both outlive a
 * test's Application. Each test then creates its songs with songs(), opens the picker, ticks rows
 * and follows Next. Output comes from app.convertAndOpenResult and its length is probed: a merge
 * adds the lengths, a mix lasts as long as its longest track. Other tests read the saved merge or
 * mixer settings from appPreference instead.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.recyclerview.widget.ItemTouchHelper
import com.torsavia.videotomp3.DataForMergeAudio
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.RecyclerRowMoveCallback
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.top1.mp3.ringtones.ringtonemaker.R
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import hn.com.set_ringtone.ringtone_maker.mp3.AppStarter
import hn.com.set_ringtone.ringtone_maker.mp3.ScanCompletingMediaScanner
import hn.com.set_ringtone.ringtone_maker.mp3.database.MyDatabase
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.media.MediaFiles
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResourceMixer
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_format_converter.AudioFormatConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_merger.AudioMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer.AudioMixerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.Executors

/**
 * The audio picker and the two tools it feeds with several songs: songs are listed from the
 * MediaStore, ticked in the picker, and merged or mixed through the converting screen's worker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanCompletingMediaScanner::class])
class AudioMergerMixerTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppStarter()

    /** The device's MediaStore, holding the songs a test put there. */
    class MediaStoreWithSongs : ContentProvider() {
        override fun onCreate() = true
        // Every query returns all registered songs and ignores selection, arguments and sort
        // order; columns follow the caller's projection, and unknown ones are null.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                songs.forEachIndexed { index, song ->
                    addRow(projection!!.map { column ->
                        when (column) {
                            // Ids start at 1 and follow the order in which the songs were added.
                            MediaStore.Audio.Media._ID -> index + 1L
                            MediaStore.Audio.Media.DISPLAY_NAME -> song.name
                            // The duration in milliseconds comes from probing the real file, so a
                            // 2-second song gives 2000.
                            MediaStore.Audio.Media.DURATION -> (MediaFiles.probe(song).seconds * 1000).toLong()
                            MediaStore.Audio.Media.SIZE -> song.length()
                            // Dates fall as the index rises (1000, 999, ...), so the song at index
                            // 0 counts as the newest; the sort test depends on this.
                            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED -> 1_000L - index
                            MediaStore.Audio.Media.DATA -> song.path
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
        // Every URI reports audio/mpeg; writes have no effect: insert returns null, and delete and
        // update report zero rows.
        override fun getType(uri: Uri) = "audio/mpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Kept static so that the provider instance Robolectric creates and the test share one
             * list; setUp clears it.
             */
            val songs = mutableListOf<File>()
        }
    }

    @Before
    fun setUp() {
        // WorkManager's instance is static and would keep the first test's Application (the
        // mixer's worker reads its settings through the worker's own context).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Clearing the delegate as well means initialize below builds a new instance instead of
        // returning one left over from an earlier test.
        WorkManagerImpl.setDelegate(null)
        // A single-thread executor runs the workers one at a time, off the main thread.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        // The Room database is a static singleton that outlives each test's Application.
        Executors.newSingleThreadExecutor().submit { MyDatabase.getInstance(context).clearAllTables() }.get()
        MediaStoreWithSongs.songs.clear()
        // Registering under MediaStore.AUTHORITY makes the app's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreWithSongs::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun stopApp() = stopKoin()

    /**
     * Writes one sine file per length into the cache folder (song0.mp3, song1.mp3, ...) and adds
     * them to the provider's list; songs(2, 3) gives a 2-second and a 3-second file.
     */
    private fun songs(vararg seconds: Int) = seconds.mapIndexed { index, length ->
        MediaFiles.sine(File(context.cacheDir, "song$index.mp3"), length)
    }.also { MediaStoreWithSongs.songs += it }

    private fun openPicker(toolType: ToolType): SelectAudioActivity {
        val picker = app.start(Intent(context, SelectAudioActivity::class.java).putExtra("EXTRA_TOOL_TYPE", toolType))
        app.idle(1500)
        return picker as SelectAudioActivity
    }

    /** The row of the picker's "All" page that shows [song]. */
    private fun SelectAudioActivity.row(song: File): View {
        val page = supportFragmentManager.fragments.filterIsInstance<SelectAudioFragment>().first()
        val list = page.binding!!.recyclerView
        // In the default newest-first order the dates fall with the index, so a song's place in
        // the provider list is also its row position.
        val index = MediaStoreWithSongs.songs.indexOf(song)
        // The list is read from the MediaStore in the background.
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until the adapter holds the row; if it never does, the
        // lookup below fails on !!.
        while (page.fileAdapter.itemCount <= index && System.currentTimeMillis() < end) app.idle(100)
        // An exact 1080 by 1920 layout creates view holders for the rows, and the short test lists
        // fit inside it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Resolves the id by name within this view's resources, then waits after the click.
     */
    private fun View.click(name: String) {
        findViewById<View>(AppStarter.idOf(this, name)).performClick()
        app.idle(600)
    }

    @Test
    fun mergerJoinsTheTickedSongsEndToEnd() {
        // Three songs of 2, 3 and 4 seconds, of which only the first two are ticked, so the merge
        // must last 2 + 3 = 5 seconds even with the leftover already stored.
        val (first, second, leftover) = songs(2, 3, 4)
        // A tool Home opened from a result left its file in file_selected.
        GlobalContext.get().get<FileRepository>().insertAudioFile(leftover.toAudioFile()).blockingGet()
        val picker = openPicker(ToolType.MERGER)
        picker.row(first).click("btnCheckBox")
        picker.row(second).click("btnCheckBox")
        // Two ticks give the count 2 in the picker's summary line.
        assertEquals(picker.getString(R.string.txt_number_file_selected, 2), picker.binding.txtFileSelected.text)
        app.click("btnNext")
        val merger = app.followNext()
        assertEquals(AudioMergerActivity::class.java, merger!!.javaClass)
        app.idle(1000)
        app.click("btnMerger")
        // single() checks that exactly one output file came out.
        val output = app.convertAndOpenResult().single()
        assertEquals(5.0, MediaFiles.probe(output).seconds, 0.2)
    }

    @Test
    fun mergerPlaysATappedSongFromItsPlaceAndLeavesOutASongWithoutLength() {
        val (first, second, unread) = songs(2, 3, 1)
        // Every data source reports 3000 ms, so the player can start on songs it was not told
        // about.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        // The last song's length is unknown, as for a file the scanner could not read.
        for ((song, length) in listOf(first to 2_000L, second to 3_000L, unread to 0L)) {
            // Each row is stored with a file URI and an explicit duration, and blockingGet waits
            // for each insert in turn.
            GlobalContext.get().get<FileRepository>().insertAudioFile(song.toAudioFile().copy(contentUri = Uri.fromFile(song), duration = length)).blockingGet()
            Thread.sleep(5)
        }
        val merger = app.start(Intent(context, AudioMergerActivity::class.java)) as AudioMergerActivity
        app.idle(1000)
        // Position 1 is the second song; tapping its icon plays from where that song sits on the
        // merged timeline.
        merger.binding.rcvMergers.findViewHolderForAdapterPosition(1)!!.itemView.click("iconAudio")
        app.idle(1300)
        val player = AudioMergerActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(merger) as MediaPlayer
        // The second song's place on the bar starts after the first song.
        assertEquals("00:02", merger.binding.lblCurrentTime.text)
        app.click("btnPlay")
        app.click("btnMerger")
        // The output is 2 + 3 = 5 seconds, because the song with a zero length is left out of the
        // merge.
        assertEquals(5.0, MediaFiles.probe(app.convertAndOpenResult().single()).seconds, 0.2)
        // Closed while paused, the screen lets go of its player.
        app.controllers.first().pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun mixerLaysTheTickedSongsOverEachOtherEndToEnd() {
        val (short, long) = songs(2, 4)
        val picker = openPicker(ToolType.MIXER)
        picker.row(short).click("btnCheckBox")
        picker.row(long).click("btnCheckBox")
        app.click("btnNext")
        val mixer = app.followNext() as AudioMixerActivity
        app.idle(1000)
        mixer.binding.toolbar.btnSave.performClick()
        app.idle(600)
        // The save settings are a fragment tagged ConfigAudioMixerDialog, and its file name is
        // filled in before Convert.
        val save = mixer.supportFragmentManager.findFragmentByTag("ConfigAudioMixerDialog")!!.requireView()
        save.findViewById<EditText>(AppStarter.idOf(save, "edtFileName")).setText("Duet")
        save.click("btnConvert")
        val output = app.convertAndOpenResult().single()
        // The tracks overlap, so the mix lasts as long as the longest song, 4 seconds rather than
        // 2 + 4.
        assertEquals(4.0, MediaFiles.probe(output).seconds, 0.2)
    }

    @Test
    fun mixerNeedsTwoTracksAndTakesTheSecondFromThePickerInMixerMode() {
        val (first, second) = songs(2, 3)
        openPicker(ToolType.MIXER).row(first).click("btnCheckBox")
        app.click("btnNext")
        val mixer = app.followNext() as AudioMixerActivity
        app.idle(1000)
        mixer.binding.toolbar.btnSave.performClick()
        app.idle(600)
        // With only one track, Save opens a message dialog instead of the save settings, and its
        // text is read from the MESSAGE argument.
        val alert = mixer.supportFragmentManager.findFragmentByTag("DIALOG_TAG")!!
        assertEquals(mixer.getString(R.string.txt_message_little_mixer_audio), alert.requireArguments().getString("MESSAGE"))
        (alert as DialogFragment).dismissNow()

        mixer.binding.audioMixerView.binding.btnAddAudio.performClick()
        app.idle(600)
        // The add button starts the picker for a result, with EXTRA_IS_FROM_MIXER set.
        val request = shadowOf(mixer).nextStartedActivityForResult
        assertEquals(true, request.intent.getBooleanExtra("EXTRA_IS_FROM_MIXER", false))
        // The requested intent is started by hand, and the picker's result is passed back to the
        // mixer through receiveResult.
        val picker = app.start(request.intent) as SelectAudioActivity
        app.idle(1500)
        // In mixer mode a row is picked by a tap and goes straight back to the mixer.
        picker.row(second).performClick()
        app.idle(600)
        assertTrue(picker.isFinishing)
        shadowOf(mixer).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        app.idle(600)
        // Two players mean the second song has joined the mix, so Save now opens the save
        // settings.
        assertEquals(2, mixer.mediaPlayerManager.players.size)
        mixer.binding.toolbar.btnSave.performClick()
        app.idle(600)
        assertNotNull(mixer.supportFragmentManager.findFragmentByTag("ConfigAudioMixerDialog"))
    }

    @Test
    fun pickerStopsAtTheToolsMaximumOfFiles() {
        val (song) = songs(1)
        val picker = openPicker(ToolType.MERGER)
        // Ticking the same row again adds it again, so the sixth tick goes past the merger's
        // maximum of five and only shows a toast.
        repeat(6) { picker.row(song).click("btnCheckBox") }
        assertEquals("Max file selected", ShadowToast.getTextOfLatestToast())
        // The row shows its selection number, 5, and the summary line reports five files.
        assertEquals("5", (picker.row(song).findViewById<TextView>(AppStarter.idOf(picker.row(song), "txtNumberFileSelected"))).text)
        assertEquals(picker.getString(R.string.txt_number_file_selected, 5), (app.view("txtFileSelected") as TextView).text)
    }

    @Test
    fun pickerOpensTheToolOfItsType() {
        val (song) = songs(1)
        // Single-select tools open on a tap of the song.
        for ((toolType, screen) in listOf(
            ToolType.CUTTER to AudioCutterActivity::class.java,
            ToolType.VOLUME to AudioBoosterActivity::class.java,
            ToolType.AUDIO_SPEED to AudioSpeedActivity::class.java,
        )) {
            val picker = openPicker(toolType)
            picker.row(song).performClick()
            app.idle(600)
            // nextStartedActivity removes the intent it returns, so each picker's launch is
            // checked exactly once.
            assertEquals(screen.name, shadowOf(picker).nextStartedActivity.component!!.className)
        }
        // Multi-select tools open on Next, with the ticked songs.
        for ((toolType, screen) in listOf(
            ToolType.MERGER to AudioMergerActivity::class.java,
            ToolType.MIXER to AudioMixerActivity::class.java,
            ToolType.AUDIO_CONVERTER to AudioFormatConverterActivity::class.java,
        )) {
            val picker = openPicker(toolType)
            picker.row(song).click("btnCheckBox")
            app.click("btnNext")
            assertEquals(screen.name, shadowOf(picker).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun mergerJoinsTheSongsInTheOrderTheyAreDraggedTo() {
        val (first, second) = songs(1, 2)
        val picker = openPicker(ToolType.MERGER)
        picker.row(first).click("btnCheckBox")
        picker.row(second).click("btnCheckBox")
        app.click("btnNext")
        val merger = app.followNext() as AudioMergerActivity
        app.idle(1000)
        // The first row is dragged below the second and let go.
        val rows = merger.binding.rcvMergers
        // The callback is built over the merger's adapter and driven by hand: onMove moves row 0
        // below row 1, and the idle state ends the drag.
        val drag = RecyclerRowMoveCallback(rows.adapter as FileAdapter)
        drag.onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(1)!!)
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        app.idle(600)
        app.click("btnMerger")
        app.idle(1000)
        // The merge settings are stored as JSON in appPreference.dataForMerge, and listPath holds
        // the paths in output order.
        val merge = JsonHelper.parseObject(DataForMergeAudio::class.java, merger.appPreference.dataForMerge)!!
        assertEquals(listOf(second.path, first.path), merge.listPath)
    }

    @Test
    fun mixerKeepsTheStartAndVolumeGivenToATrack() {
        val (first, second, other) = songs(2, 2, 2)
        val picker = openPicker(ToolType.MIXER)
        picker.row(first).click("btnCheckBox")
        picker.row(second).click("btnCheckBox")
        app.click("btnNext")
        val mixer = app.followNext() as AudioMixerActivity
        app.idle(1000)
        // The second track is long-pressed and dragged one second to the right.
        val timeline = mixer.binding.audioMixerView
        // Each player's id is also the id of its track view on the timeline.
        val track = timeline.findViewById<View>(mixer.mediaPlayerManager.players.values.first { it.path == second.path }.id)
        // The drag distance for one second is 1000 ms multiplied by the timeline scale.
        val oneSecond = 1000 * timeline.scale
        // A down event, then a long press to pick the track up, then a move and an up event one
        // second to the right; all three events share down time 0.
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        track.performLongClick()
        track.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f + oneSecond, 10f, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10f + oneSecond, 10f, 0))
        app.idle(600)
        // The dragged (selected) track is turned down to half.
        mixer.binding.btnVolume.performClick()
        app.idle(600)
        val volume = mixer.supportFragmentManager.findFragmentByTag("VolumeDialog")!!.requireView()
        // Progress 50 is half volume; the check at the end expects it to be stored as 1.0.
        volume.findViewById<SeekBar>(AppStarter.idOf(volume, "seekBarVolume")).progress = 50
        volume.click("btnApply")
        // Its song is then replaced with another one, which takes its place.
        mixer.binding.btnReplace.performClick()
        app.idle(600)
        // Replace asks the picker for a result, as Add does, and the chosen song keeps the
        // selected track's start and volume.
        val request = shadowOf(mixer).nextStartedActivityForResult
        val replace = app.start(request.intent) as SelectAudioActivity
        app.idle(1500)
        replace.row(other).performClick()
        app.idle(600)
        shadowOf(mixer).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(replace).resultIntent)
        app.idle(600)
        mixer.binding.toolbar.btnSave.performClick()
        app.idle(600)
        val save = mixer.supportFragmentManager.findFragmentByTag("ConfigAudioMixerDialog")!!.requireView()
        save.findViewById<EditText>(AppStarter.idOf(save, "edtFileName")).setText("Canon")
        save.click("btnConvert")
        // Here the converting screen is started from the mixer's own started intent.
        val output = app.convertAndOpenResult(app.start(shadowOf(mixer).nextStartedActivity) as ConvertingActivity).single()
        // The replaced track starts at 1 s and lasts 2 s, so the mix runs for 1 + 2 = 3 seconds.
        assertEquals(3.0, MediaFiles.probe(output).seconds, 0.2)
        // amix divides by the number of inputs, so each volume is stored times two.
        val dragged = JsonHelper.parseList(ResourceMixer::class.java, mixer.appPreference.dataMixer).single { it.path == other.path }
        assertEquals(1.0f, dragged.volume, 0.01f)
        // start is in milliseconds, and the 20 ms tolerance covers rounding in the pixel drag.
        assertEquals(1000.0, dragged.start.toDouble(), 20.0)
    }

    @Test
    fun mixerDeletesTheSelectedTrackOnlyOnConfirmAndMixesTheRest() {
        val (short, middle, long) = songs(2, 3, 4)
        val picker = openPicker(ToolType.MIXER)
        listOf(short, middle, long).forEach { picker.row(it).click("btnCheckBox") }
        app.click("btnNext")
        val mixer = app.followNext() as AudioMixerActivity
        app.idle(1000)
        // The longest track is selected by a long press, then deleted and confirmed.
        val tracks = mixer.binding.audioMixerView.binding.lnlAudioContent
        // Counted before the delete, to check afterwards that exactly one track row is gone.
        val rowsBefore = tracks.childCount
        mixer.findViewById<View>(mixer.mediaPlayerManager.players.values.first { it.path == long.path }.id).performLongClick()
        mixer.binding.btnDelete.performClick()
        app.idle(600)
        // Delete only asks for confirmation at first, so all three players remain until it is
        // confirmed.
        assertEquals(3, mixer.mediaPlayerManager.players.size)
        val confirm = (mixer.supportFragmentManager.findFragmentByTag("DIALOG_TAG") as DialogFragment).dialog as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle(1000)
        assertEquals(rowsBefore - 1, tracks.childCount)
        assertEquals(setOf(short.path, middle.path), mixer.mediaPlayerManager.players.values.map { it.path }.toSet())
        mixer.binding.toolbar.btnSave.performClick()
        app.idle(600)
        val save = mixer.supportFragmentManager.findFragmentByTag("ConfigAudioMixerDialog")!!.requireView()
        save.findViewById<EditText>(AppStarter.idOf(save, "edtFileName")).setText("Pair")
        save.click("btnConvert")
        // With the 4-second song gone, the mix lasts as long as the 3-second one.
        assertEquals(3.0, MediaFiles.probe(app.convertAndOpenResult().single()).seconds, 0.2)
    }

    @Test
    fun mixerPreviewPlaysTheTracksAlongTheTimelineAndPauses() {
        val (short, long) = songs(2, 4)
        // Robolectric's MediaPlayer plays only files it is told about.
        for (song in listOf(short, long)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(song)), ShadowMediaPlayer.MediaInfo(MediaFiles.probe(song).seconds.toInt() * 1000, 0))
        }
        val picker = openPicker(ToolType.MIXER)
        picker.row(short).click("btnCheckBox")
        picker.row(long).click("btnCheckBox")
        app.click("btnNext")
        val mixer = app.followNext() as AudioMixerActivity
        app.idle(1000)
        val players = mixer.mediaPlayerManager.players.values.map { it.mediaPlayer!! }
        mixer.binding.btnStateAudio.performClick()
        app.idle(500)
        // A scroll position above zero shows that the timeline moved along with playback.
        assertTrue(mixer.binding.audioMixerView.binding.audioMixSeekBarView.scrollX > 0)
        assertTrue(players.all { it.isPlaying })
        mixer.binding.btnStateAudio.performClick()
        // A second press pauses every player, with no idle needed.
        assertTrue(players.none { it.isPlaying })
    }

    @Test
    fun pickerSortsItsSongsAsChosenInTheFilter() {
        val (short, long) = songs(1, 3)
        val picker = openPicker(ToolType.MERGER)
        // Called only to wait until both rows have loaded.
        picker.row(long)
        val page = picker.supportFragmentManager.fragments.filterIsInstance<SelectAudioFragment>().first()
        // Newest first at the start; the short song was added last.
        assertEquals(listOf(short.name, long.name), page.fileAdapter.items.map { (it as FileViewType.AudioFileSelectType).audioFile.name })
        page.binding!!.txtFilter.performClick()
        app.idle(600)
        val filter = (page.childFragmentManager.findFragmentByTag("FilterAudioDialog") as DialogFragment).dialog!!
        // The filter dialog's views are found through its window's decor view; Duration with
        // Descending puts the 3-second song first.
        filter.findViewById<RadioButton>(AppStarter.idOf(filter.window!!.decorView, "btnDuration")).performClick()
        filter.findViewById<RadioButton>(AppStarter.idOf(filter.window!!.decorView, "btnDescending")).performClick()
        filter.findViewById<View>(AppStarter.idOf(filter.window!!.decorView, "btnOK")).performClick()
        app.idle(600)
        assertEquals(listOf(long.name, short.name), page.fileAdapter.items.map { (it as FileViewType.AudioFileSelectType).audioFile.name })
    }

    @Test
    fun pickerSaysWhenAFileFromStorageCannotBeOpened() {
        val picker = openPicker(ToolType.CUTTER)
        app.click("btnOpenStorage")
        val request = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // No provider serves this authority, so opening the returned URI fails and the picker
        // shows its error toast.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://nowhere/audio/1")))
        app.idle(1000)
        assertEquals("Can't open file!", ShadowToast.getTextOfLatestToast())
    }
}
