/*
 * Hosts a tabbed audio picker and sends each chosen file either back to the caller or on to a tool
 * screen, chosen by the tool type read from the launching intent. A file from the system document
 * picker is resolved by fileRepository and handled on the main thread. For multi-select tools it
 * is also inserted into the repository's selection, up to maxFileSelect, and the bottom counter
 * and folder fragments are refreshed. Tool screens start through openNextScreenLauncher2, whose
 * result is either passed to this activity's caller or reloads the folder lists. Outside mixer
 * mode the selection is cleared before the pager adapter is set and again on destroy.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivitySelectAudioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeMultipleSelect
import hn.com.set_ringtone.ringtone_maker.mp3.model.maxFileSelect
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_format_converter.AudioFormatConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_merger.AudioMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer.AudioMixerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class SelectAudioActivity : BasePlayerActivity() {

    companion object {
        /**
         * Reloads folders in each attached SelectAudioFragment after a storage pick has been added
         * to the selection, so the lists reload after that change.
         */
        private fun refreshSelectAudioFragments(activity: SelectAudioActivity) {
            activity.supportFragmentManager.fragments.forEach {
                if (it is SelectAudioFragment) {
                    it.loadAllFolders()
                }
            }
        }
    }

    lateinit var binding: ActivitySelectAudioBinding

    /**
     * Read once, on first access; a missing extra, or one that is not a ToolType, falls back to
     * ToolType.ALL, so toolType is never null.
     */
    private val toolTypeLazy: Lazy<ToolType> = lazy {
        intent.getToolTypeExtra() ?: ToolType.ALL
    }

    val toolType: ToolType
        get() = toolTypeLazy.value

    /**
     * Defaults to false when the extra is absent; true makes a storage pick return its file to the
     * caller and keeps the selection from being cleared.
     */
    private val isFromMixerLazy: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("EXTRA_IS_FROM_MIXER", false)
    }

    val isFromMixer: Boolean
        get() = isFromMixerLazy.value

    /**
     * Created only when the clear step in onCreate succeeds, so the pager's fragments are built
     * after the selection has been emptied.
     */
    private val selectAudioViewPagerLazy: Lazy<SelectAudioViewPager> = lazy {
        SelectAudioViewPager(this, supportFragmentManager)
    }

    private val openStorageLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult({
            // A null result, or one with no data Uri, does nothing.
            it?.data?.let { uri ->
                val toolType = toolType
                // The same toolType value sets both the insert cap and the choice of the next
                // screen.
                val disposable = fileRepository.getAudioFileFromUri(uri, toolType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ audioFile ->
                        if (isFromMixer) {
                            // In mixer mode the resolved AudioFile goes back under EXTRA_AUDIO and
                            // nothing is inserted into the selection.
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("EXTRA_AUDIO", audioFile)
                            })
                            finish()
                        } else {
                            if (toolType.isTypeMultipleSelect) {
                                // The count check and the insert run as one chain: with a
                                // maxFileSelect of 5 and 4 files already selected, the file is
                                // inserted and the counter shows 5; with 5 already selected, the
                                // chain fails with "Max file selected", which is shown as a toast.
                                compositeDisposable.add(
                                    fileRepository.getFileCount()
                                        .flatMap { totalSelected ->
                                            if (totalSelected < toolType.maxFileSelect()) {
                                                return@flatMap fileRepository.insertAudioFile(audioFile)
                                                    .map {
                                                        return@map totalSelected + 1
                                                    }
                                            }
                                            Single.error<Int>(Throwable("Max file selected"))
                                        }.observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            updateSelectedCount(it)
                                            refreshSelectAudioFragments(this)
                                        }, {
                                            ToastUtil.showToast(this, it.message ?: "")
                                        })
                                )
                            }
                            // Runs straight after the insert chain is subscribed, without waiting
                            // for it to finish.
                            openScreenWithToolType(audioFile)
                        }
                    }, {
                        Timber.e(it)
                        // If the Uri cannot be resolved, the error is logged and a toast is shown;
                        // the activity stays open.
                        ToastUtil.showToast(this, "Can't open file!")
                    })
                compositeDisposable.add(disposable)
            }
        }, { })

    private val openNextScreenLauncher2: ActivityResultLauncher<Intent> =
        registerActivityResult({
            // A result that carries EXTRA_TOOL_TYPE goes unchanged to this activity's caller and
            // the picker closes. Any other result, including a cancel with no data, reloads the
            // folder lists and calls runAfterPlayerStopped with an empty block.
            val toolType: ToolType? = it?.getToolTypeExtra()
            if (toolType != null) {
                setResult(Activity.RESULT_OK, it)
                finish()
            } else {
                supportFragmentManager.fragments.forEach {
                    if (it is SelectAudioFragment) {
                        it.loadAllFolders()
                    }
                }
                runAfterPlayerStopped { }
            }
        }, { })

    /**
     * API 33 and above uses the typed getSerializableExtra overload; older versions use the
     * untyped one with a safe cast, so a value of another type gives null instead of throwing.
     */
    private fun Intent.getToolTypeExtra(): ToolType? =
        if (Build.VERSION.SDK_INT >= 33) {
            getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java)
        } else {
            getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
        }

    fun openAudioFormatConverter() {
        // The merger and the mixer take the ticked files; the other multi-select tools convert.
        val intent = when (toolType) {
            ToolType.MERGER -> Intent(this, AudioMergerActivity::class.java)
            ToolType.MIXER -> Intent(this, AudioMixerActivity::class.java)
            else -> AudioFormatConverterActivity.createIntent(
            this,
            toolType,
            false
        )
        }
        // Uses the same launcher as the single-file tools, so this screen's result is handled in
        // the same way.
        openNextScreenLauncher2.launch(intent)
    }

    fun openScreenWithToolType(audioFile: AudioFile) {
        val openNextScreenLauncher = openNextScreenLauncher2
        // Branches are chosen by the ordinal of the tool type
        when (toolType.ordinal) {
            // An ordinal not listed here opens no screen.
            1 -> {
                val intent = AudioCutterActivity.createIntent(
                    audioFile.duration,
                    this,
                    audioFile.path
                )
                openNextScreenLauncher.launch(intent)
            }
            // This branch looks the file up again by its path and takes the converter route only
            // if that lookup succeeds; the AudioFile passed in is not forwarded.
            8 -> {
                val callback = { openAudioFormatConverter() }
                compositeDisposable.add(
                    fileRepository.getAudioFileFromPath(audioFile.path)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ callback() }, {
                            Timber.e(it)
                            ToastUtil.showToast(this, "Can't open file!")
                        })
                )
            }

            18 -> {
                val intent = AudioSpeedActivity.createIntent(this, audioFile)
                openNextScreenLauncher.launch(intent)
            }

            11 -> openNextScreenLauncher.launch(
                AudioBoosterActivity.createIntent(
                    this,
                    audioFile
                )
            )
        }
    }

    /**
     * Single-select tools leave the bottom bar as it is. For multi-select tools, a count of 0
     * hides llBottomSelected, and any positive count shows it with the formatted count text.
     */
    fun updateSelectedCount(count: Int) {
        if (!toolType.isTypeMultipleSelect) return
        binding.llBottomSelected.isVisible = count > 0
        binding.txtFileSelected.text =
            getString(R.string.txt_number_file_selected, count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txtTitle.text = getString(R.string.txt_select_audio)
        binding.viewPager.apply {
            // Keeps two pages on each side of the current tab alive, so switching tabs does not
            // rebuild those fragments.
            offscreenPageLimit = 2
        }
        // The tabs are linked before any adapter exists; the adapter is attached later, when the
        // clear step below succeeds.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // A tool Home opens from a result leaves its file in file_selected when its job ends, so the
        // picker empties it before the lists read the picks (the mixer's picker adds to its tracks).
        compositeDisposable.add(
            (if (isFromMixer) Single.just(true) else fileRepository.deleteAll()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ binding.viewPager.adapter = selectAudioViewPagerLazy.value }, {})
        )
        // The next button, the selected-files button and the count text all open the same route;
        // their click subscriptions live in compositeDisposable.
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { finish() },
            binding.toolbar.btnOpenStorage.click {
                openStorageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"))
            },
            binding.btnNext.click { openAudioFormatConverter() },
            binding.btnFileSelected.click { openAudioFormatConverter() },
            binding.txtFileSelected.click { openAudioFormatConverter() }
        )
    }

    override fun onDestroy() {
        // Outside mixer mode the selection is cleared again as the screen closes; both the result
        // and any error of that clear are ignored.
        if (!isFromMixer) {
            fileRepository.deleteAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        }
        super.onDestroy()
    }

}
