/*
 * Shows the videos picked earlier, lets the user choose one target video format and, on convert,
 * starts the converting screen after an interstitial. The list comes from FileRepositoryImpl.
 * Removing a row deletes that file from the database and reloads the whole list. Any removal also
 * sets isChanged, so leaving by back returns IS_CHANGED_DB. When the converting screen reports
 * success, its result intent is passed straight back to this screen's caller and this screen
 * closes. Format-button clicks, the back button and list loads are tracked in compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityVideoConverterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.rx.safeDispose
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.VideoFormatType
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class VideoConverterActivity : BaseActivity() {
    /**
     * Set on the first row removal and never cleared, so every later back press returns RESULT_OK
     * carrying IS_CHANGED_DB = true.
     */
    private var isChanged = false

    private var canFinish = false
    /**
     * Read lazily from the launching intent; a null intent or a missing extra gives false. It only
     * decides whether onDestroy disposes the repository's disposables.
     */
    private val isFromResult by lazy { intent?.getBooleanExtra(EXTRA_FROM_RESULT, false) ?: false }
    /**
     * The first lambda forwards the converting screen's returned intent as this screen's OK result
     * and closes. The second lambda is empty, so on the other outcome the user stays here.
     */
    private val openNextScreenLauncher = registerActivityResult({
        setResult(Activity.RESULT_OK, it)
        finish()
    }, {})

    /**
     * The result is set before finish() so the caller receives it. With no removals, no result is
     * set here.
     */
    override fun handleBackPressed() {
        if (isChanged) {
            val intent = Intent()
            intent.putExtra("IS_CHANGED_DB", isChanged)
            setResult(Activity.RESULT_OK, intent)
        }

        // canFinish turns true 2.5 s after onCreate; before that, back goes through defaultBackPressed()
        if (canFinish) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    private val fileAdapter by lazy { FileAdapter() }
    private var selectedFormat = VideoFormatType.MP4

    /**
     * Each button compares itself with type, so exactly one ends up selected. For example, MOV
     * selects only btnMOV. The stored value is what btnConvert later saves.
     */
    private fun selectFormat(type: VideoFormatType) {
        binding.layoutConfigConvert.btnMP4.isSelected = type == VideoFormatType.MP4
        binding.layoutConfigConvert.btn3GB.isSelected = type == VideoFormatType.GB3
        binding.layoutConfigConvert.btnMOV.isSelected = type == VideoFormatType.MOV
        binding.layoutConfigConvert.btnFLV.isSelected = type == VideoFormatType.FLV
        binding.layoutConfigConvert.btnMKV.isSelected = type == VideoFormatType.MKV
        binding.layoutConfigConvert.btnAVI.isSelected = type == VideoFormatType.AVI
        binding.layoutConfigConvert.btnM4V.isSelected = type == VideoFormatType.M4V
        binding.layoutConfigConvert.btnMTS.isSelected = type == VideoFormatType.MTS
        binding.layoutConfigConvert.btnM2TS.isSelected = type == VideoFormatType.M2TS
        binding.layoutConfigConvert.btnTS.isSelected = type == VideoFormatType.TS

        selectedFormat = type
    }

    private lateinit var binding: ActivityVideoConverterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.myAdView.loadAdOrCache(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            CacheAd.SCREEN.CONVERTER,
            R.color.colorLayoutConfigConvert,
            false
        )

        // Runs on the main looper, so the flag is written on the same thread that handles back
        // presses.
        Handler(Looper.getMainLooper()).postDelayed({ canFinish = true }, 2500)

        binding.toolBar.title.text = getString(R.string.txt_video_converter)

        binding.toolBar.btnAddFile.click { finish() }
        compositeDisposable.addAll(binding.toolBar.btnBack.click { finish() })

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@VideoConverterActivity)
            adapter = fileAdapter
            // With no animator, clearing and refilling the adapter on each reload shows up at once
            // instead of animating.
            itemAnimator = null
        }

        with(binding.layoutConfigConvert) {
            compositeDisposable.addAll(
                btnMP4.click { selectFormat(VideoFormatType.MP4) },
                btn3GB.click { selectFormat(VideoFormatType.GB3) },
                btnMOV.click { selectFormat(VideoFormatType.MOV) },
                btnFLV.click { selectFormat(VideoFormatType.FLV) },
                btnMKV.click { selectFormat(VideoFormatType.MKV) },
                btnAVI.click { selectFormat(VideoFormatType.AVI) },
                btnM4V.click { selectFormat(VideoFormatType.M4V) },
                btnMTS.click { selectFormat(VideoFormatType.MTS) },
                btnM2TS.click { selectFormat(VideoFormatType.M2TS) },
                btnTS.click { selectFormat(VideoFormatType.TS) },
                btnConvert.click {
                    // The chosen format reaches the next screen through appPreference, not through
                    // the intent extras.
                    appPreference.dataForConvertVideo = selectedFormat.extension
                    showInterstitialThen {
                        openNextScreenLauncher.launch(
                            ConvertingActivity.createIntent(
                                this@VideoConverterActivity,
                                ToolType.VIDEO_CONVERTER
                            )
                        )
                    }
                }
            )
        }

        // Syncs the buttons with the default MP4 before the user has tapped anything.
        selectFormat(selectedFormat)
        runOnUiThread { loadData() }
    }

    /**
     * Each file becomes one row that carries its own remove callback. A successful emission
     * replaces the adapter's items entirely. An error is only logged, leaving the current rows in
     * place. Every call adds another subscription to compositeDisposable.
     */
    private fun loadData() {
        (fileRepository as FileRepositoryImpl).getSelectedVideos()
            .observeOn(AndroidSchedulers.mainThread())
            .map { list ->
                return@map list.map { file ->
                    FileViewType.VideoMultipleFileSelectedType(
                        videoFile = file,
                        onRemoveFile = Fun2Callback { pos, videoFile ->
                            isChanged = true
                            // The list is rebuilt from the database after the delete instead of
                            // dropping the row locally. pos is not used.
                            removeFileInDB(videoFile) {
                                loadData()
                            }
                        }
                    )
                }
            }
            .subscribe({
                fileAdapter.clearItems()
                fileAdapter.addItems(it)
            }, {
                Timber.e(it)
            })
            .let { compositeDisposable.add(it) }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy(), and only when this screen was opened with
        // EXTRA_FROM_RESULT set to true.
        if (isFromResult) {
            (fileRepository as FileRepositoryImpl).getDisposables().safeDispose()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FROM_RESULT = "EXTRA_FROM_RESULT"

        /**
         * isFromResult is stored as a boolean extra, which the lazy isFromResult field reads back.
         */
        fun createIntent(context: Context, isFromResult: Boolean) =
            Intent(context, VideoConverterActivity::class.java).apply {
                this.putExtra(EXTRA_FROM_RESULT, isFromResult)
            }
    }
}
