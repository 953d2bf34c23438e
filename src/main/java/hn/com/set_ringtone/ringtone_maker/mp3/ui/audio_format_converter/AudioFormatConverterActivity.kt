/*
 * Shows the audio files currently selected in fileRepository and lets the user pick an output
 * format, a bitrate or nothing, depending on the ToolType passed in the intent. Each action button
 * checks that at least one file is selected. It then saves the chosen setting as JSON in
 * appPreference and starts ConvertingActivity through launcher. An OK result from that screen is
 * passed straight back to this screen's caller. Removing a file deletes it from the database,
 * reloads the list and sets hasConverted, so a later back press also reports RESULT_OK.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_format_converter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavia.videotomp3.VideoAction
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityAudioFormatConverterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.rx.subscribeSilently
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFormatBitrateType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFormatData
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFormatType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class AudioFormatConverterActivity : BaseActivity() {
    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        private const val EXTRA_FROM_RESULT = "EXTRA_FROM_RESULT"

        /**
         * The tool type travels as a Serializable extra and is read back by the toolType property.
         * Passing isFromResult = true hides the add-file button and makes onDestroy clear the
         * repository.
         */
        fun createIntent(context: Context, toolType: ToolType, isFromResult: Boolean) =
            Intent(context, AudioFormatConverterActivity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, toolType)
                putExtra(EXTRA_FROM_RESULT, isFromResult)
            }
    }

    /**
     * Is false when the intent or the extra is missing.
     */
    private val isFromResult: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_FROM_RESULT, false) ?: false
    }
    /**
     * Set in onCreate before updateFormatType and updateBitrateType first run; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAudioFormatConverterBinding
    private val fileAdapter: FileAdapter by lazy { FileAdapter() }
    private var isTimeout = false
    /**
     * API 33 and later use the type-checked overload, while older versions cast with as?. A
     * missing or wrongly typed extra falls back to ToolType.ALL, which shows no config panel and
     * makes checkCountBeforeConvert's when do nothing.
     */
    private val toolType: ToolType by lazy {
        (if (Build.VERSION.SDK_INT >= 33)
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        else
            intent.getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType)
            ?: ToolType.ALL
    }
    /**
     * Both defaults are kept for every tool type, but only the one that matches toolType is
     * written to preferences.
     */
    private var audioFormat: AudioFormatType = AudioFormatType.MP3
    private var audioBitrate: AudioFormatBitrateType = AudioFormatBitrateType.BT_128

    /**
     * An OK result from ConvertingActivity is forwarded with its data to this screen's caller, and
     * this screen closes. Any other result runs the empty lambda and leaves the screen open.
     */
    private val launcher = registerActivityResult({ data ->
        setResult(RESULT_OK, data)
        finish()
    }, {})

    /**
     * Stores the choice first, then refreshes the buttons, so what is highlighted always matches
     * the value used when converting.
     */
    private fun selectBitrate(bitrate: AudioFormatBitrateType) {
        audioBitrate = bitrate
        updateBitrateType(bitrate)
    }

    private fun selectFormatConvert(format: AudioFormatType) {
        audioFormat = format
        updateFormatType(format)
    }

    /**
     * Marks exactly one of the seven format buttons as selected. For example, AAC selects btnAAC
     * and clears the other six.
     */
    private fun updateFormatType(audioFormatType: AudioFormatType) = with(binding) {
        llConfigConvert.btnMP3.isSelected = audioFormatType == AudioFormatType.MP3
        llConfigConvert.btnAAC.isSelected = audioFormatType == AudioFormatType.AAC
        llConfigConvert.btnWMA.isSelected = audioFormatType == AudioFormatType.WMA
        llConfigConvert.btnFLAC.isSelected = audioFormatType == AudioFormatType.FLAC
        llConfigConvert.btnWAV.isSelected = audioFormatType == AudioFormatType.WAV
        llConfigConvert.btnAC3.isSelected = audioFormatType == AudioFormatType.AC3
        llConfigConvert.btnOGG.isSelected = audioFormatType == AudioFormatType.OGG
    }

    private fun updateBitrateType(bitrateType: AudioFormatBitrateType) = with(binding) {
        llConfigCompressor.btn96.isSelected = bitrateType == AudioFormatBitrateType.BT_96
        llConfigCompressor.btn112.isSelected = bitrateType == AudioFormatBitrateType.BT_112
        llConfigCompressor.btn128.isSelected = bitrateType == AudioFormatBitrateType.BT_128
        llConfigCompressor.btn160.isSelected = bitrateType == AudioFormatBitrateType.BT_160
        llConfigCompressor.btn192.isSelected = bitrateType == AudioFormatBitrateType.BT_192
        llConfigCompressor.btn256.isSelected = bitrateType == AudioFormatBitrateType.BT_256
        llConfigCompressor.btn320.isSelected = bitrateType == AudioFormatBitrateType.BT_320
    }

    /**
     * The file count decides the path. Zero shows an alert and goes no further. A positive count
     * shows an interstitial and then branches on toolType. Errors from the count query are only
     * logged.
     */
    private fun checkCountBeforeConvert() {
        compositeDisposable.add(
            fileRepository.getFileCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { count ->
                        if (count > 0) {
                            showInterstitialThen {
                                when (toolType) {
                                    ToolType.AUDIO_CONVERTER -> {
                                        // Only audioFormat is set on a copy of EMPTY, so the other
                                        // fields keep EMPTY's values and a bitrate saved by an
                                        // earlier compressor run is overwritten.
                                        appPreference.audioFormat = JsonHelper.toJson2(
                                            AudioFormatData.EMPTY.copy(
                                                audioFormat = audioFormat.extension
                                            )
                                        )
                                        openConvertingScreen()
                                    }

                                    // Writes nothing to appPreference, so the saved audioFormat
                                    // JSON stays whatever it was before.
                                    ToolType.AUDIO_REVERSE -> openConvertingScreen()
                                    ToolType.AUDIO_COMPRESSOR -> {
                                        // The mirror of the converter branch: only audioBitrate is
                                        // set, and audioFormat goes back to EMPTY's value.
                                        appPreference.audioFormat = JsonHelper.toJson2(
                                            AudioFormatData.EMPTY.copy(
                                                audioBitrate = audioBitrate.bitrate
                                            )
                                        )
                                        openConvertingScreen()
                                    }

                                    else -> {}
                                }
                            }
                        } else {
                            showAlertDialog(
                                title = getString(R.string.txt_alert),
                                message = getString(R.string.txt_alert_config_convert_message)
                            ) {}
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Launches through launcher so that the result reaches the callback registered on that
     * property. Here it is called from inside checkCountBeforeConvert's showInterstitialThen
     * callback.
     */
    private fun openConvertingScreen() {
        showInterstitialThen {
            launcher.launch(ConvertingActivity.createIntent(this, toolType))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any view below is touched.
        binding = ActivityAudioFormatConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAdView.loadAd(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.CONVERTER,
            R.color.colorLayoutConfigConvert,
            false
        )
        // For the first 2500 ms a back press goes through defaultBackPressed(); after that it calls
        // finish() directly.
        postDelay(2500L) {
            // After this flag is set, handleBackPressed calls finish() instead of
            // defaultBackPressed().
            isTimeout = true
        }
        (VideoAction.getInstance() as VideoAction).initLib { }
        // When opened from a result screen, the user cannot go back to add files.
        binding.btnAddFile.isVisible = !isFromResult
        // Every click subscription goes into compositeDisposable, so all of them are released
        // together with it.
        compositeDisposable.addAll(
            binding.btnBack.click {
                handleBackPressed()
            },
            binding.btnAddFile.click {
                // Adding files is done by leaving this screen, the same as the back button. This
                // includes reporting RESULT_OK when a file was removed.
                handleBackPressed()
            },
            binding.llConfigConvert.btnMP3.click {
                selectFormatConvert(AudioFormatType.MP3)
            },
            binding.llConfigConvert.btnAAC.click {
                selectFormatConvert(AudioFormatType.AAC)
            },
            binding.llConfigConvert.btnWMA.click {
                selectFormatConvert(AudioFormatType.WMA)
            },
            binding.llConfigConvert.btnFLAC.click {
                selectFormatConvert(AudioFormatType.FLAC)
            },
            binding.llConfigConvert.btnWAV.click {
                selectFormatConvert(AudioFormatType.WAV)
            },
            binding.llConfigConvert.btnAC3.click {
                selectFormatConvert(AudioFormatType.AC3)
            },
            binding.llConfigConvert.btnOGG.click {
                selectFormatConvert(AudioFormatType.OGG)
            },

            // bind bitrate
            binding.llConfigCompressor.btn96.click {
                selectBitrate(AudioFormatBitrateType.BT_96)
            },
            binding.llConfigCompressor.btn112.click {
                selectBitrate(AudioFormatBitrateType.BT_112)
            },
            binding.llConfigCompressor.btn128.click {
                selectBitrate(AudioFormatBitrateType.BT_128)
            },
            binding.llConfigCompressor.btn160.click {
                selectBitrate(AudioFormatBitrateType.BT_160)
            },
            binding.llConfigCompressor.btn192.click {
                selectBitrate(AudioFormatBitrateType.BT_192)
            },
            binding.llConfigCompressor.btn256.click {
                selectBitrate(AudioFormatBitrateType.BT_256)
            },
            binding.llConfigCompressor.btn320.click {
                selectBitrate(AudioFormatBitrateType.BT_320)
            },
            // bind convert btn
            binding.llConfigConvert.btnConvert.click {
                // All three action buttons share one check. Only the panel for toolType is
                // visible, so toolType alone picks what gets saved.
                checkCountBeforeConvert()
            },
            binding.llConfigCompressor.btnCompressor.click {
                checkCountBeforeConvert()
            },
            binding.llConfigReverser.btnReverse.click {
                checkCountBeforeConvert()
            }
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@AudioFormatConverterActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = fileAdapter
            // No item animations run while loadFileList clears and refills the adapter after each
            // removal.
            itemAnimator = null
        }
        loadFileList()

        // Identity comparison on enum constants gives the same result as ==. For ToolType.ALL all
        // three panels stay hidden.
        binding.llConfigConvert.root.isVisible = toolType === ToolType.AUDIO_CONVERTER
        binding.llConfigCompressor.root.isVisible = toolType === ToolType.AUDIO_COMPRESSOR
        binding.llConfigReverser.root.isVisible = toolType === ToolType.AUDIO_REVERSE
        // Applies the default selections to the buttons, which start unselected until these calls
        // run.
        updateFormatType(audioFormat)
        updateBitrateType(audioBitrate)
    }

    /**
     * Set only when the user removes a file from the list. It makes handleBackPressed return
     * RESULT_OK so the caller can refresh.
     */
    private var hasConverted: Boolean = false

    /**
     * setResult is called before finishing, so the caller receives OK whether finish() or
     * defaultBackPressed() closes the screen.
     */
    override fun handleBackPressed() {
        if (hasConverted) {
            setResult(RESULT_OK)
        }
        if (isTimeout) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    /**
     * Each selected file is wrapped with a remove callback, and that callback leads back here
     * through removeFileInDB. The list is therefore queried again after every removal rather than
     * edited in place. observeOn comes before map, so the wrapping runs on the main thread.
     */
    private fun loadFileList() {
        compositeDisposable.add(
            fileRepository.getSelectedFiles()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.map { file ->
                        FileViewType.AudioFileConvertType(
                            audioFile = file,
                            onRemoveFile = Fun2Callback { _: Int, audioFile: AudioFile ->
                                hasConverted = true
                                removeFileInDB(audioFile)
                            }
                        )
                    }
                }
                .subscribe(
                    {
                        // Clearing first makes each load replace the list instead of adding to it.
                        fileAdapter.clearItems()
                        fileAdapter.addItems(it)
                        // the list is empty once the last file has been removed
                        fileAdapter.items.lastOrNull()?.let { item ->
                            getAudioInfo(item as FileViewType.AudioFileConvertType)
                        }
                    }, { Timber.e(it) }
                )
        )
    }

    /**
     * Runs item.toString() on the io scheduler and logs the text on the main thread. The
     * subscription is kept in compositeDisposable with the others.
     */
    private fun getAudioInfo(item: FileViewType.AudioFileConvertType) {
        compositeDisposable.add(
            Single.fromCallable { item.toString() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d("AAAAA audio info = $it") },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * The inner call passes a trailing lambda, so it resolves to the two-argument removeFileInDB
     * overload, not to this one. The reload happens in that overload's completion callback.
     */
    private fun removeFileInDB(file: AudioFile) {
        removeFileInDB(file) {
            loadFileList()
        }
    }

    /**
     * For a screen opened from a result, every selected file is deleted as a fire-and-forget call
     * before super.onDestroy() runs.
     */
    override fun onDestroy() {
        if (isFromResult) {
            fileRepository.deleteAll().subscribeSilently()
        }
        super.onDestroy()
    }
}
