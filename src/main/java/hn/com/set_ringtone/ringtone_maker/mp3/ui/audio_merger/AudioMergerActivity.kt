/*
 * Lists the selected audio files in a draggable list, plays them back to back on a segmented seek
 * bar, and prepares a merge job for the converting screen. Files come from fileRepository into
 * loadAudioFiles, and updateProgress turns their durations into contiguous ranges on one timeline.
 * playAudio swaps the MediaPlayer for each file, and a 600 ms poll maps its position onto that
 * timeline. Dragging or removing rows calls refreshColors, which recolors the rows and rebuilds
 * the bar. The merge button saves a changed order first, then startMerger builds an atrim/concat
 * filter, stores the job in preferences and opens the converting screen, whose OK result is passed
 * back as this screen finishes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_merger

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavia.videotomp3.DataForMergeAudio
import com.torsavia.videotomp3.maxBitrateForMerge
import com.torsavia.videotomp3.maxFrequencyForMerge
import com.torsavia.videotomp3.stringToInt
import com.top1.mp3.ringtones.ringtonemaker.R
import app.merger2.MergerPreparedListener
import app.ringtone.callback.PlaybackCompletionListener
import app.media.EntitySaveTask
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType.AudioMergerType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityAudioMergeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orFalse
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressItem
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.RecyclerRowMoveCallback
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SetProgressChangedListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AudioMergerActivity: BaseActivity() {
    lateinit var binding: ActivityAudioMergeBinding
    private var mediaPlayer: MediaPlayer? = null

    private val adapter by lazy {
        FileAdapter()
    }

    /**
     * Set only by the adapter's change hook and never cleared here; while true, the merge button
     * rewrites the stored selection in the current row order before merging.
     */
    private var isOrderChanged: Boolean = false

    /**
     * One color string per row index, shared by rows and seek bar segments so a row matches its
     * segment; any index past the array's end falls back to "#AD1457" wherever it is read.
     */
    private val colors by lazy {
        resources.getStringArray(R.array.colorMerger).toList()
    }

    private val finishOnBack: Boolean = true

    /** Flag tracking whether any file operation resulted in changes. */
    private var hasChanges: Boolean = false

    /** Listener for playback completion events. */
    private val playbackCompletionListener: PlaybackCompletionListener =
        PlaybackCompletionListener(this, 3)

    /** Activity result launcher for starting the converting screen. */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult({
            // The converting screen's result data is forwarded unchanged as RESULT_OK, and this
            // screen closes with it.
            setResult(Activity.RESULT_OK, it)
            finish()
        }, {})

    override fun handleBackPressed() {
        // hasChanges is set only when a row is removed, so an OK result here tells the caller the
        // selection shrank.
        if (hasChanges) {
            setResult(Activity.RESULT_OK)
        }
        if (finishOnBack) finish() else defaultBackPressed()
    }

    /**
     * Kept apart from the base compositeDisposable and holds only the playback position poll;
     * playAudio clears it first, so at most one poll runs.
     */
    private val disposables = CompositeDisposable()

    /**
     * Builds one seek bar segment per file, each starting where the previous one ended. Example:
     * durations 3000, 5000 and 2000 give ranges 0..3000, 3000..8000 and 8000..10000 and a total of
     * 10000; the LongRange ends are inclusive, so adjacent segments share their boundary value.
     */
    private fun updateProgress(list: List<AudioFile>) {
        val durationTotal = list.map { it.duration }
            .fold(0L) { acc, l -> acc + l }

        var duration = 0L
        val progress = list.mapIndexed { index, audioFile ->
            val color = colors.getOrNull(index) ?: "#AD1457"
            val progressItem = ProgressItem(
                uriPlay = audioFile.contentUri,
                duration = audioFile.duration,
                color = color,
                durationRange = LongRange(duration, duration + audioFile.duration)
            )

            // The offset grows only after the item is built, so each range starts at the sum of
            // the durations before it.
            duration += audioFile.duration
            progressItem
        }

        binding.seekBar.currentIndex = 0
        binding.seekBar.duration = durationTotal
        binding.seekBar.items = progress
        binding.seekBar.invalidate()
        binding.lblDuration.text = durationTotal.formatMinSec()

        // Every rebuild, including those after a removal or reorder, restarts playback at the
        // start of the first file.
        progress.firstOrNull()?.let {
            it.uriPlay?.let { it1 -> playAudio(it1, DEFAULT_POSITION) }
        }
    }

    /**
     * Moves the playing marker from the current row to the row whose contentUri matches, then
     * replaces the player. If no row matches, only the clear happens, and the poll below then
     * finds no playing row.
     */
    fun playAudio(uri: Uri, position: Int) {
        val listAudio = adapter.items

        val indexAudioCurrent =
            listAudio.indexOfFirst { it is AudioMergerType && it.isPlaying }
        if (indexAudioCurrent >= 0) {
            (listAudio[indexAudioCurrent] as? AudioMergerType)?.isPlaying = false
            adapter.notifyItemChanged(indexAudioCurrent)
        }

        val indexAudioNext =
            listAudio.indexOfFirst {
                it is AudioMergerType && it.audioFile?.contentUri == uri
            }

        if (indexAudioNext >= 0) {
            (listAudio[indexAudioNext] as? AudioMergerType)?.isPlaying = true
            adapter.notifyItemChanged(indexAudioNext)
        }

        // The old player is stopped and released before it is replaced; MediaPlayer.create returns
        // null when the uri can't be opened, and then the apply block is skipped and the poll
        // reads 0.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, uri)

        mediaPlayer?.apply {
            setOnCompletionListener(playbackCompletionListener)
            isLooping = false
            // The requested start position is handed to the prepared listener along with this
            // activity.
            setOnPreparedListener(MergerPreparedListener(position, this@AudioMergerActivity))
        }

        disposables.clear()
        // map runs after observeOn, so currentPosition is read on the main thread.
        val disposable = Observable.interval(600, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                mediaPlayer?.currentPosition.orZero()
            }
            .subscribe({
                val currentPosition = it.toInt()
                // The playing row's index is also used as an index into seekBar.items, which
                // relies on the rows and segments being in the same order. With no playing row the
                // index is -1, getOrNull gives null and the offset is 0. Example: second segment
                // starting at 3000 with the player at 1200 shows 4200.
                val indexVideoCurrent =
                    adapter.items.indexOfFirst {
                        it is FileViewType.AudioMergerType && it.isPlaying
                    }
                val item = binding.seekBar.items.getOrNull(indexVideoCurrent)

                val totalDuration = (item?.durationRange?.first).orZero() + currentPosition
                binding.seekBar.setProgressByDurationPlayer(totalDuration)

                binding.lblCurrentTime.text = totalDuration.formatMinSec()
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    fun updatePlayIcon(isPlaying: Boolean) {
        // true shows the pause icon and false the play icon.
        val icon = if (isPlaying) {
            R.drawable.ic_pause_media
        } else {
            R.drawable.ic_play_sound
        }
        binding.btnPlay.setImageDrawable(ContextCompat.getDrawable(this, icon))
    }

    /** Populates the adapter with the loaded audio files. */
    private fun loadAudioFiles(list: List<AudioFile>) {
        // updateProgress runs while the old rows are still in the adapter, so its playAudio call
        // can't mark a new row; the new rows mark index 0 as playing themselves.
        updateProgress(list)
        adapter.clearItems()
        val items = list.mapIndexed { index, audioFile ->
            AudioMergerType(
                audioFile = audioFile,
                colorBg = colors.getOrNull(index) ?: "#AD1457",
                isPlaying = index == 0,
                onClickPlayAudio = Fun2Callback { position, file ->
                    binding.seekBar.currentIndex = position
                    // Storing the tapped row as the seek bar's current index lets next and
                    // previous step from that row.
                    playAudio((file as AudioFile).contentUri, DEFAULT_POSITION)
                },
                onRemoveFile = Fun2Callback { position, file ->
                    if (adapter.itemCount == 1) {
                        showAlertDialog(getString(com.top1.mp3.ringtones.ringtonemaker.R.string.txt_alert),
                            getString(com.top1.mp3.ringtones.ringtonemaker.R.string.txt_alert_config_convert_message),
                            onPositive = {
                                this.handleBackPressed()
                            })
                    } else {
                        hasChanges = true
                        // The row is removed from the adapter only inside the block given to
                        // removeFileInDB, and refreshColors then renumbers colors and rebuilds the
                        // bar for the shorter list.
                        removeFileInDB(file as AudioFile) {
                            adapter.items.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            refreshColors()
                        }
                    }
                })
        }
        adapter.addItems(items)
    }

    /**
     * Reassigns colors by current position so row colors match the rebuilt segments, then rebuilds
     * the bar, which restarts playback from the first file.
     */
    private fun refreshColors() {
        val items = adapter.items

        val colors = colors
        items.filterIsInstance<AudioMergerType>()
            .forEachIndexed { index, type ->
                type.colorBg = colors.getOrNull(index) ?: "#AD1457"
            }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        updateProgress(
            items.filterIsInstance<AudioMergerType>()
                .map { it.audioFile }
        )
    }

    private fun startMerger() {
        binding.stateLayout.showLoading()

        // The merge reads its order from the repository, not from the adapter, which is why a
        // changed order is saved before this runs.
        fileRepository.getSelectedFiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val list = it

                Observable.fromIterable(list)
                    .flatMapSingle {
                        // flatMapSingle may emit results out of input order, which is harmless
                        // because only the largest bitrate and frequency are used. Any failed
                        // probe fails the whole list, and the error is logged.
                        ffmpegRepository.getAudioInfo(it.path)
                    }.toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        binding.stateLayout.showContent()
                    }
                    .subscribe({ listDataInfo ->
                        val maxBitrate = listDataInfo.maxOfOrNull {
                            it.bitrate.stringToInt()
                        } ?: 0

                        val maxFrequency = listDataInfo.maxOfOrNull {
                            it.frequency.stringToInt()
                        } ?: 0

                        val maxBitrateForMerge = maxBitrateForMerge(maxBitrate)
                        val maxFrequencyForMerge = maxFrequencyForMerge(maxFrequency)

                        var durationTotal = 0L
                        val listPath = arrayListOf<String>()
                        val filterFile = StringBuilder()
                        val filterName = StringBuilder()

                        val size = list.size
                        // Inputs with zero or negative duration add nothing to the total, the path
                        // list or the filter; the kept ones are numbered by their place in the
                        // path list, which gives the inputs.
                        for (i in 0 until size) {
                            val dataInfo = list[i]
                            if (dataInfo.duration > 0) {
                                durationTotal += dataInfo.duration
                                listPath.add(dataInfo.path)
                            } else {
                                continue
                            }

                            // The input number is the kept file's index in listPath, not in list.
                            // Example: durations 4000, 0 and 6000 keep two paths and build
                            // "[0:a]atrim=duration=4000[a1];[1:a]atrim=duration=6000[a2];".
                            val input = listPath.size - 1
                            val filter = "[a${input + 1}]"
                            filterName.append(filter)
                            filterFile.append("[$input:a]atrim=duration=${dataInfo.duration}").append(filter)
                            filterFile.append(";")
                        }
                        // The labels are appended in file order before concat, and n equals the
                        // number of kept inputs, with audio only. Example above ends in
                        // "[a1][a2]concat=n=2:v=0:a=1".
                        val complexFilter = filterFile
                            .append(filterName.toString())
                            .append("concat=n=").append(listPath.size).append(":v=0:a=1").toString()

                        // The job goes through preferences as JSON; the intent below carries only
                        // ToolType.MERGER.
                        appPreference.dataForMerge = JsonHelper.toJson2(
                            DataForMergeAudio(
                                complexFilter,
                                maxFrequencyForMerge,
                                maxBitrateForMerge,
                                durationTotal,
                                listPath
                            )
                        )

                        // The converting screen opens only after the interstitial step, and its
                        // result arrives at resultLauncher.
                        showInterstitialThen {
                            resultLauncher.launch(
                                ConvertingActivity.createIntent(
                                    this,
                                    ToolType.MERGER
                                )
                            )
                        }
                    }, {
                        Timber.e(it)
                    }).also {
                        compositeDisposable.add(it)
                    }
            }, {
                binding.stateLayout.showContent()
                Timber.e(it)
            }).also {
                compositeDisposable.add(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioMergeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.titleText.text = getString(R.string.txt_merger)

        binding.toolbar.btnSave.hide()

        binding.rcvMergers.layoutManager = LinearLayoutManager(this)
        binding.rcvMergers.adapter = adapter
        binding.rcvMergers.itemAnimator = null

        // Marks the order as changed and recolors after any adapter data change, which keeps the
        // segments in the new row order.
        adapter.onDataChanged = {
            isOrderChanged = true
            refreshColors()
        }
        // RecyclerRowMoveCallback receives the adapter so that drags reorder its items.
        val callback = RecyclerRowMoveCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rcvMergers)

        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                handleBackPressed()
            },
            binding.btnPlay.click {
                mediaPlayer?.apply {
                    // The icon is set from the state before the toggle: if it was playing, the
                    // play icon shows and the player pauses. A null player makes the tap do
                    // nothing.
                    val isPlaying = isPlaying.orFalse()
                    updatePlayIcon(!isPlaying)
                    if (isPlaying) {
                        mediaPlayer?.pause()
                    } else {
                        mediaPlayer?.start()
                    }
                }
            },
            binding.btnNext.click {
                // The seek bar picks the neighbouring segment's uri; null, such as past either
                // end, leaves playback unchanged.
                binding.seekBar.getNextItemUri()?.also { uri ->
                    playAudio(uri, DEFAULT_POSITION)
                }
            },
            binding.btnPrevious.click {
                binding.seekBar.getPreviousItemUri()?.also { uri ->
                    playAudio(uri, DEFAULT_POSITION)
                }
            },
            binding.btnMerger.click {
                val startMergerAction = {
                    startMerger()
                }
                // Without a reorder, the stored selection is already in display order. Otherwise
                // everything is deleted, the rows' files are saved again in row order on the io
                // scheduler, and only after that save succeeds does startMerger run; a failure is
                // just logged.
                if (!isOrderChanged) {
                    startMergerAction()
                } else {
                    val list = adapter.items.filterIsInstance<AudioMergerType>()
                        .map { it.audioFile }
                    // reset before save
                    fileRepository.deleteAll()
                        .flatMap {
                            Single.fromCallable(
                                EntitySaveTask(fileRepository as FileRepositoryImpl, list, 1)
                            ).subscribeOn(Schedulers.io())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ startMergerAction.invoke() }, Timber::e)
                        .also { compositeDisposable.add(it) }
                }
            },
            binding.btnAddMore.click {
                // Returns to the previous screen without setting a result.
                finish()
            },
        )

        // Seek bar drags report a segment's uri and a position, which go straight to playAudio.
        binding.seekBar.setOnSeekBarChangeListener(SetProgressChangedListener(binding.seekBar) { uri, pos ->
            playAudio(uri, pos)
        })
        // Initial load: the selected files fill both the list and the seek bar on the main thread.
        fileRepository.getSelectedFiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadAudioFiles(it)
            }, Timber::e)
            .also {
                compositeDisposable.add(it)
            }
    }

    override fun onDestroy() {
        // The player is stopped only while playing but always released, and the position poll is
        // cancelled with it.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        disposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing in the background also shows the play icon, so playback resumes only on a tap.
        if (mediaPlayer?.isPlaying == true) {
            updatePlayIcon(false)
            mediaPlayer?.pause()
        }
        super.onPause()
    }

    companion object {
        /**
         * Start-of-file position for playAudio when a file is picked by tap, next, previous or a
         * rebuild.
         */
        private const val DEFAULT_POSITION: Int = 0
    }
}
