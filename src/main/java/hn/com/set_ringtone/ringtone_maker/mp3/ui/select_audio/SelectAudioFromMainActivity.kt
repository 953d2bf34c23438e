/*
 * Hosts a tabbed pager of audio-selection pages plus a storage picker, and sends a chosen audio
 * file to the editing screen that matches the tool type read from the fragment's arguments. A file
 * picked from storage is resolved through fileRepository. For multi-select tools it is also
 * inserted into the repository until maxFileSelect is reached, and the running count is shown in a
 * bottom bar. Results from screens launched through openNextScreen either store a ResultData and
 * close this fragment, or reload the folder pages and the count. Rx subscriptions are collected in
 * disposables, and onDestroy clears the repository.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivitySelectAudioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResultFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeMultipleSelect
import hn.com.set_ringtone.ringtone_maker.mp3.model.maxFileSelect
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_format_converter.AudioFormatConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import timber.log.Timber

class SelectAudioFromMainActivity : BaseCachedViewFragment() {
    private var _binding: ActivitySelectAudioBinding? = null
    /**
     * Throws if read before createView has set _binding; nothing here clears _binding again.
     */
    private val binding get() = _binding!!

    /**
     * Resolved once, on first access. It falls back to ToolType.ALL when there are no arguments or
     * the extra is missing; before API 33 a value that is not a ToolType also turns null through
     * the safe cast.
     */
    val toolType by lazy {
        arguments?.let {
            // The typed getSerializable overload only exists from API 33 on.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("EXTRA_TOOL_TYPE", ToolType::class.java)
            } else {
                it.getSerializable("EXTRA_TOOL_TYPE") as? ToolType
            }
        } ?: ToolType.ALL
    }

    /**
     * Built with childFragmentManager, so its pages are child fragments that reloadAllFolders can
     * find.
     */
    private val selectAudioViewPager by lazy {
        SelectAudioViewPager(context, childFragmentManager)
    }

    /**
     * Handles the storage picker result; a null intent or a null data URI does nothing, and the
     * failure callback is empty.
     */
    private val openStorage = registerActivityResultFragment({
        it?.data?.let { uri ->
            fileRepository.getAudioFileFromUri(uri, toolType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsumerSingleObserver<AudioFile>(
                    { audioFile ->
                        if (toolType.isTypeMultipleSelect) {
                            // The count is read before the insert inside one chain. With a max of
                            // 5 and a count of 4, the file is inserted and 5 is emitted. With a
                            // count of 5, the Single fails and the error is only logged: no toast,
                            // no insert and no screen change.
                            fileRepository.getFileCount().flatMap { count ->
                                if (count < toolType.maxFileSelect()) {
                                    fileRepository.insertAudioFile(audioFile)
                                        .map {
                                            count + 1
                                        }
                                } else {
                                    Single.error(Throwable("Max file selected"))
                                }
                            }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ConsumerSingleObserver<Int>(
                                    { count ->
                                        updateSelectedCount(count)
                                        // Runs only after a successful insert, with the updated
                                        // count already shown.
                                        openScreenWithToolType(audioFile, shouldOpenAudioFormatConversion = true)
                                    },
                                    { e -> Timber.e(e) }
                                ).apply {
                                    disposables.add(this)
                                })
                        } else {
                            // Passing true lets AUDIO_CONVERTER open the converter from a
                            // storage pick.
                            openScreenWithToolType(audioFile, shouldOpenAudioFormatConversion = true)
                        }
                    },
                    { t ->
                        Timber.e(t)
                        // Any failure to turn the URI into an AudioFile is logged and reported
                        // with a toast.
                        ToastUtil.showToast(context, "Can't open file!")
                    }
                ).also { disposables.add(it) })
        }
    }, {})

    /**
     * Runs for every screen launched through openNextScreen; a null intent gives a null type and
     * takes the reload branch.
     */
    private val openNextScreen = registerActivityResultFragment({
        val type = it?.let { intent ->
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java)
            } else {
                intent.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
            }
        }
        // A missing path becomes an empty string rather than null.
        val path = it?.getStringExtra("EXTRA_AUDIO_FILE").orEmpty()
        // When a tool type comes back, it is saved with the path as ResultData and this fragment
        // closes. Without one, the pages and the selected count are refreshed from the repository.
        type?.also { type ->
            appPreference.setResultData2(ResultData(toolType = type, filePath = path))
            popFragment()
        } ?: kotlin.run {
            reloadAllFolders()
            countInDB { updateSelectedCount(it) }
        }
    }, {})

    /**
     * Only SelectAudioFragment children are reloaded; any other child fragment is skipped.
     */
    private fun reloadAllFolders() {
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is SelectAudioFragment) {
                fragment.loadAllFolders()
            }
        }
    }

    override fun onDestroy() {
        // Clears the repository when the fragment is destroyed. The result and any error are
        // ignored, and this subscription is not added to disposables.
        fileRepository.deleteAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerSingleObserver<Boolean>(
                {},
                {},
            ))
        super.onDestroy()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ActivitySelectAudioBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun setupView(view: View, isCached: Boolean) {
        // All setup is skipped when isCached is true, so the adapter, tabs, event log and click
        // subscriptions are attached only on the uncached pass.
        if (!isCached) {
            context?.let { it.logFirebaseEvent("SelectAudioScreen") }
            binding.toolbar.txtTitle.text = getString(R.string.txt_select_audio)
            binding.viewPager.apply {
                adapter = selectAudioViewPager
                // Setting the limit to the page count keeps every page attached, so each one stays
                // reachable through childFragmentManager.
                offscreenPageLimit = selectAudioViewPager.count
            }.also {
                binding.tabLayout.setupWithViewPager(it)
            }
            // Each click subscription is added to disposables together with the Rx chains above.
            disposables.addAll(
                binding.toolbar.btnBack.click {
                    popFragment()
                },
                binding.toolbar.btnOpenStorage.click {
                    // Asks for openable audio content; the chosen URI comes back to openStorage.
                    openStorage.launch(
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            type = "audio/*"
                            addCategory(Intent.CATEGORY_OPENABLE)
                        }
                    )
                },
                binding.btnNext.click {
                    // Next, the selected-files button and the selected-files text all open the
                    // converter the same way.
                    openAudioFormatConverter()
                },
                binding.btnFileSelected.click {
                    openAudioFormatConverter()
                },
                binding.txtFileSelected.click {
                    openAudioFormatConverter()
                }
            )
        }
    }

    /**
     * Opens the converter with isFromResult set to false; its result returns through
     * openNextScreen.
     */
    private fun openAudioFormatConverter() {
        openNextScreen.launch(
            AudioFormatConverterActivity.createIntent(
                requireContext(),
                toolType,
                isFromResult = false
            )
        )
    }

    /**
     * The route depends on this fragment's toolType, not on the file. Nothing happens while
     * context is null.
     */
    fun openScreenWithToolType(
        audioFile: AudioFile,
        shouldOpenAudioFormatConversion: Boolean = false
    ) {
        context?.also {
            with(openNextScreen) {
                when (toolType) {
                    ToolType.CUTTER -> {
                        launch(
                            AudioCutterActivity.createIntent(
                                context = it,
                                path = audioFile.path,
                                duration = audioFile.duration
                            )
                        )
                    }
                    ToolType.VOLUME -> {
                        launch(
                            AudioBoosterActivity.createIntent(context = it, audioFile = audioFile)
                        )
                    }
                    ToolType.VOCAL_REMOVER -> {
                        // Opens no screen: it looks the file up by path and closes this fragment
                        // on success; a failure is ignored.
                        fileRepository.getAudioFileFromPath(audioFile.path)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                ConsumerSingleObserver<Any>(
                                    { popFragment() },
                                    {}
                                ).also { observer ->
                                    disposables.add(observer)
                                }
                            )
                    }
                    ToolType.AUDIO_SPEED -> {
                        launch(
                            AudioSpeedActivity.createIntent(context = it, audioFile = audioFile)
                        )
                    }
                    ToolType.AUDIO_CONVERTER -> {
                        // With the default of false nothing opens for this type; both storage-pick
                        // paths pass true.
                        if (shouldOpenAudioFormatConversion){
                            openAudioFormatConverter()
                        }
                    }
                    // These types, and any type not listed, do nothing here.
                    ToolType.MIXER, ToolType.MERGER, ToolType.AUDIO_COMPRESSOR, ToolType.AUDIO_REVERSE -> {}
                    else -> {}
                }
            }
        }
    }

    fun updateSelectedCount(numberItems: Int) {
        // Single-select tools never show or update the bottom bar.
        if (!toolType.isTypeMultipleSelect) return
        // A count of 0 hides the bar; a count of 3 shows it, with its text formatted from 3.
        binding.llBottomSelected.visibility =
            if (numberItems > 0) View.VISIBLE else View.GONE
        binding.txtFileSelected.text = resources.getString(
            R.string.txt_number_file_selected,
            numberItems
        )
    }
}
