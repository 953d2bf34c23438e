/*
 * Lists videos queued for audio extraction, lets the user apply one output format to all of them
 * or edit a single video's settings on another screen, and then starts a batch conversion.
 * loadFile reads the stored entries from FileRepositoryImpl and wraps each one in a
 * MultipleVideoToMp3Type row whose callback handles delete and edit. An edited video returns
 * through cutterLauncher, which patches its row and saves the change. The format buttons call
 * applyFormatToAllItems, which rewrites every row and replaces the stored entries. Convert
 * serializes the stored editors into appPreference, launches ConvertingActivity and passes its
 * result back to this screen's caller.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType.MultipleVideoToMp3Type
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityMultipleVideoToMp3Binding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.VideoToMp3FormatType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

class MultipleVideoToMp3Activity : BaseActivity() {
    /**
     * Assigned in onCreate before any click or load can read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMultipleVideoToMp3Binding
    /**
     * Rows are matched with filterIsInstance or an `is` check, so items of other types are left
     * untouched by every update below.
     */
    val fileAdapter by lazy { FileAdapter() }
    /**
     * Set to true only when a row is deleted, and reported to the caller as IS_CHANGED_DB on back.
     */
    var fileChanged: Boolean = false
    /**
     * Becomes true 2500 ms after onCreate; until then, back goes through defaultBackPressed
     * instead of a plain finish.
     */
    var isAdDismissed: Boolean = false
    /**
     * Last format chosen with the buttons, MP3 by default; applyFormatToAllItems reads it after
     * setting it.
     */
    var formatType: VideoToMp3FormatType = VideoToMp3FormatType.MP3

    // Receives the edited settings of a single video and stores them in the list and the database
    val cutterLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(
            onResult = {
                val videoEditor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On TIRAMISU and later the typed overload is used; older versions use the
                    // untyped call with a safe cast, so an extra of the wrong type gives null and
                    // falls back to EMPTY.
                    it?.getParcelableExtra("EXTRA_VIDEO_DATA", VideoEditor::class.java)
                } else {
                    it?.getParcelableExtra<Parcelable>("EXTRA_VIDEO_DATA") as? VideoEditor
                } ?: VideoEditor.EMPTY
                val audioFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it?.getParcelableExtra("EXTRA_VIDEO", AudioFile::class.java)
                } else {
                    it?.getParcelableExtra<Parcelable>("EXTRA_VIDEO") as? AudioFile
                } ?: AudioFile.EMPTY
                val adapter = fileAdapter
                val videoToMp3Index = adapter.items.indexOfFirst {
                    it is MultipleVideoToMp3Type && it.audioFile.path == audioFile.path
                }
                if (videoToMp3Index != -1) {
                    val item = adapter.items[videoToMp3Index] as MultipleVideoToMp3Type
                    item.videoEditor = videoEditor
                    // The display name is looked up from the returned extension. An extension that
                    // matches no entry yields "", and the row then shows MP3's rawName.
                    val formatText = VideoToMp3FormatType.entries.firstOrNull { type ->
                        type.extension == videoEditor.formatExtension
                    }?.rawName ?: ""
                    item.audioFormatText = formatText.ifEmpty { VideoToMp3FormatType.MP3.rawName }
                    // Only the edited row is rebound.
                    adapter.notifyItemChanged(videoToMp3Index)
                }

                compositeDisposable.add(
                    (fileRepository as FileRepositoryImpl).updateVideoToMp3(videoEditor)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { },
                            Consumer { Timber.e(it) }
                        )
                )
            }
        ) {}
    /**
     * Forwards whatever intent ConvertingActivity returns to this activity's caller as RESULT_OK
     * and closes this screen.
     */
    val convertLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(
            onResult = {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        ) {}

    override fun handleBackPressed() {
        val intent = Intent()
        intent.putExtra("IS_CHANGED_DB", this.fileChanged)
        // -1 is the value of Activity.RESULT_OK, so the caller always gets OK together with the
        // IS_CHANGED_DB flag.
        setResult(-1, intent)
        if (this.isAdDismissed) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    /**
     * Rebuilds the whole list from the repository; it is called on create and again after each
     * delete. The mapping runs on the main thread because observeOn comes before map.
     */
    fun loadFile() {
        compositeDisposable.add(
            (fileRepository as FileRepositoryImpl).getAllVideoToMp3()
                .observeOn(AndroidSchedulers.mainThread())
                .map { list ->
                    list.map {
                        MultipleVideoToMp3Type(
                            audioFile = it.audioFile, audioFormatText = it.audioFormatText, videoEditor = it.videoEditor,
                            onMoreAction = Fun2Callback(
                                { action: ActionAudioType, audioFile: AudioFile ->
                                    when (action) {
                                        // The change flag is set before removal starts, and the
                                        // list reloads only when removeFileInDB calls back.
                                        ActionAudioType.DELETE -> {
                                            this@MultipleVideoToMp3Activity.fileChanged = true
                                            this@MultipleVideoToMp3Activity.removeFileInDB(
                                                audioFile
                                            ) {
                                                loadFile()
                                            }
                                        }

                                        // Opens the single-video editor with this file and the
                                        // multiple-converter flag; its result comes back to
                                        // cutterLauncher.
                                        ActionAudioType.CUTTER -> {
                                            cutterLauncher.launch(
                                                Intent(
                                                    this@MultipleVideoToMp3Activity,
                                                    VideoToMp3Activity::class.java
                                                ).apply {
                                                    putExtra("EXTRA_VIDEO", audioFile)
                                                    putExtra("EXTRA_IS_MULTIPLE_CONVERTER", true)
                                                }
                                            )
                                        }

                                        else -> {}
                                    }

                                }
                            )
                        )
                    }
                }
                .subscribe(
                    Consumer {
                        this.fileAdapter.run {
                            // Clearing before adding replaces the list instead of appending
                            // duplicates on each reload.
                            clearItems()
                            addItems(it)
                        }
                    }, Consumer { Timber.e(it) }
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityMultipleVideoToMp3Binding.inflate(layoutInflater)
        this.binding = viewBinding
        setContentView(viewBinding.root)
        VideoAction.getInstance().initLib { }
        // The click subscriptions go into compositeDisposable alongside the repository calls;
        // btnAddFile also just returns to the previous screen.
        compositeDisposable.addAll(
            binding.btnBack.click { handleBackPressed() },
            binding.btnAddFile.click { handleBackPressed() },
            binding.llConfigConvert.btnMP3.click {
                applyFormatToAllItems(
                    this, VideoToMp3FormatType.MP3
                )
            },
            binding.llConfigConvert.btnAAC.click {
                applyFormatToAllItems(
                    this, VideoToMp3FormatType.AAC
                )
            },
            binding.llConfigConvert.btnWMA.click {
                applyFormatToAllItems(
                    this, VideoToMp3FormatType.WMA
                )
            },
            binding.llConfigConvert.btnFLAC.click {
                applyFormatToAllItems(
                    this, VideoToMp3FormatType.FLAC
                )
            },
            binding.llConfigConvert.btnWAV.click {
                applyFormatToAllItems(
                    this, VideoToMp3FormatType.WAV
                )
            },
            binding.llConfigConvert.btnAC3.click {
                applyFormatToAllItems(
                    this, VideoToMp3FormatType.AC3
                )
            },
            binding.llConfigConvert.btnOGG.click {
                applyFormatToAllItems(
                    this, VideoToMp3FormatType.OGG
                )
            },
            binding.llConfigConvert.btnConvert.click {
                // Conversion needs at least one stored entry: a count of zero shows an alert, and
                // a positive count loads the editors.
                compositeDisposable.add(
                    (fileRepository as FileRepositoryImpl).countVideoToMp3()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer {
                                if (it > 0) {
                                    compositeDisposable.add(
                                        (fileRepository as FileRepositoryImpl).getVideoEditors()
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                Consumer {
                                                    // The editors are stored as a JSON VideoEditor array
                                                    // because the intent below carries only the tool
                                                    // type.
                                                    appPreference.dataMultipleVideoToMp3 = JsonHelper.gson.toJson(
                                                        it.toTypedArray(),
                                                        TypeToken.getArray(VideoEditor::class.java).type
                                                    )
                                                    // The launch runs inside showInterstitialThen, so
                                                    // ConvertingActivity opens only after that call
                                                    // invokes its block.
                                                    showInterstitialThen {
                                                        convertLauncher.launch(
                                                            ConvertingActivity.createIntent(
                                                                this@MultipleVideoToMp3Activity,
                                                                ToolType.MULTIPLE_VIDEO_TO_MP3
                                                            )
                                                        )
                                                    }
                                                },
                                                Consumer { Timber.e(it) }
                                            )
                                    )
                                } else {
                                    showAlertDialog(
                                        getString(R.string.txt_alert),
                                        getString(R.string.txt_alert_config_convert_message)
                                    ) {}
                                }
                            },
                            Consumer { Timber.e(it) }
                        )
                )
            }
        )
        // One vertical LinearLayoutManager drives the list.
        LinearLayoutManager(this).run {
            binding.recyclerView.let {
                it.layoutManager = this
                it.adapter = fileAdapter
                // With no item animator, the full-range notify in applyFormatToAllItems rebinds
                // rows without change animations.
                it.itemAnimator = null
            }
        }
        // The load is asynchronous, so the list may still be empty when the buttons are synced on
        // the next line.
        loadFile()
        updateFormatSelection(formatType)
        binding.myAdView.loadAd(
            "YOUR_NATIVE_AD_UNIT_ID",
            CacheAd.SCREEN.VIDEO_TO_MP3, R.color.colorLayoutConfigConvert,
            false
        )
        // After 2.5 s, back finishes the activity directly instead of going through
        // defaultBackPressed.
        postDelay(2500L) {
            this.isAdDismissed = true
        }
    }

    /**
     * Exactly one button ends up selected, the one equal to type; with MP3, only btnMP3 is
     * selected.
     */
    fun updateFormatSelection(type: VideoToMp3FormatType) {
        binding.llConfigConvert.btnMP3.isSelected = type == VideoToMp3FormatType.MP3
        binding.llConfigConvert.btnAAC.isSelected = type == VideoToMp3FormatType.AAC
        binding.llConfigConvert.btnWMA.isSelected = type == VideoToMp3FormatType.WMA
        binding.llConfigConvert.btnFLAC.isSelected = type == VideoToMp3FormatType.FLAC
        binding.llConfigConvert.btnWAV.isSelected = type == VideoToMp3FormatType.WAV
        binding.llConfigConvert.btnAC3.isSelected = type == VideoToMp3FormatType.AC3
        binding.llConfigConvert.btnOGG.isSelected = type == VideoToMp3FormatType.OGG
    }

    companion object {
        /**
         * Static, with the activity passed in, so it reads and writes that instance's adapter,
         * formatType and disposables.
         */
        @JvmStatic
        fun applyFormatToAllItems(
            activity: MultipleVideoToMp3Activity,
            type: VideoToMp3FormatType
        ) {
            // Set first because every following step reads activity.formatType rather than type.
            activity.formatType = type
            // Same list reference as the one iterated next, so the stored entries below reflect
            // the rows after they are updated.
            val list = activity.fileAdapter.items
            activity.fileAdapter.items.filterIsInstance<MultipleVideoToMp3Type>()
                .forEach { item ->
                    item.apply {
                        // Each row's editor is reset to EMPTY with only the format fields set, so
                        // per-video settings made in the editor screen are discarded.
                        videoEditor = VideoEditor.EMPTY.copy(
                            formatExtension = activity.formatType.extension,
                            formatValue = activity.formatType.value,
                            formatText = activity.formatType.rawName
                        )
                        audioFormatText = activity.formatType.rawName
                    }
                }
            // Every row is rebound, since each one changed.
            activity.fileAdapter
                .notifyItemRangeChanged(0, activity.fileAdapter.itemCount)
            // Builds one stored entry per row from its file name without extension, its duration,
            // its input path and the chosen format.
            list.filterIsInstance<MultipleVideoToMp3Type>().map {
                VideoEditor.EMPTY.copy(
                    fileName = it.audioFile.file.nameWithoutExtension,
                    duration = it.audioFile.duration,
                    formatExtension = activity.formatType.extension,
                    formatText = activity.formatType.rawName,
                    formatValue = activity.formatType.value,
                    inputPath = it.audioFile.path
                )
            }.let {
                // Replace the stored entries with ones using the newly chosen format
                activity.compositeDisposable.add(
                    (activity.fileRepository as FileRepositoryImpl)
                        .clearTempVideos()
                        .flatMap { _ ->
                            (activity.fileRepository as FileRepositoryImpl).insertAllVideoToMp3(it)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { Timber.d("Inserted all video to mp3") },
                            Consumer { Timber.e(it) }
                        )
                )
            }
            // The buttons update at once, without waiting for the database write to finish.
            activity.updateFormatSelection(type)
        }
    }
}
