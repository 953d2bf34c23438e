/*
 * Runs the home screen: a banner slider, a grid of tool buttons and a list of the app's saved
 * audio and video files with inline playback. A tool button stores its ToolType in toolType and
 * calls requestMediaPermissions, which asks for media access or goes to openSelectScreen.
 * openSelectScreen reloads the list and, after showInterstitialThen, opens the audio or video
 * picker. A result from nextScreenLauncher is written to appPreference.resultData2 and handled by
 * checkNextScreenWithToolType, which also runs on every onResume. That method looks the file up by
 * path and hands it to openAudioNextScreen or openVideoNextScreen, which launch the matching tool.
 * Rx work is collected in disposables and always observed on the main thread before touching views
 * or launching screens.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.smarteist.autoimageslider.SliderAnimations
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.AudioClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.OnUpdateListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.VoidCallback
import hn.com.set_ringtone.ringtone_maker.mp3.base.resetSelectedItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.togglePlayback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentHomeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.getVideoPermission
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hasAudioPermission
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResultFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.getTodayFeeling
import hn.com.set_ringtone.ringtone_maker.mp3.model.isOpenSelectVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeVideo
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.slide_banner.BannerAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.slide_banner.BannerData
import hn.com.set_ringtone.ringtone_maker.mp3.ui.pro.PremiumActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_compressor.VideoCompressorActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_converter.VideoConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_cutter.VideoCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.VideoToMp3Activity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_speed.SpeedVideoActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeFragment : BaseCachedViewFragment(), AudioClickListener, OnUpdateListener {
    /**
     * Set only in createView; the binding getter below throws a NullPointerException whenever this
     * is null.
     */
    private var _binding: FragmentHomeBinding? = null
    val binding get() = _binding!!
    /**
     * One adapter serves the file list, the permission row and the playback toggles, so clearing
     * it also drops any selected item.
     */
    val fileAdapter by lazy { FileAdapter() }
    /**
     * Each tool button writes this field before asking for permissions. The permission callbacks
     * run later and read it back, so the value must already be set. ALL means no tool screen is
     * opened; the list is only reloaded.
     */
    var toolType: ToolType = ToolType.ALL
    private val bannerAdapter by lazy { BannerAdapter() }

    /**
     * Selection is not used on this screen.
     */
    override fun onAudioSelected(audioFile: AudioFile) {}

    /**
     * Videos are passed to showInterstitialThen with OnItemClickOpenPreview. Any other file
     * toggles playback for the row at position in the adapter.
     */
    override fun onAudioItemClick(audioFile: AudioFile, position: Int) {
        if (audioFile.isVideo) {
            showInterstitialThen(OnItemClickOpenPreview(this, audioFile))
        } else {
            fileAdapter.togglePlayback(position, OnItemClickPlay(this, audioFile))
        }
    }

    /**
     * A long click follows the same video/audio split as a tap but uses the OnPlayAudio callbacks
     * instead.
     */
    override fun onAudioLongClick(position: Int, audioFile: AudioFile) {
        if (audioFile.isVideo) {
            showInterstitialThen(OnPlayAudioOpenPreview(this, audioFile))
        } else {
            fileAdapter.togglePlayback(position, OnPlayAudioPlay(this, audioFile))
        }
    }

    override fun onUpdate() {
        // Skips reloading before the view is created. The binding getter throws while _binding is null.
        _binding?.let {
            loadAudio()
        }
    }

    /**
     * SET_CONTACT is handled here by pushing ContactFragment. Every other action goes to the host
     * activity. If the host is not a BasePlayerActivity, the safe cast yields null and the action
     * is dropped without any message.
     */
    override fun onAudioAction(audioFile: AudioFile, actionAudioType: ActionAudioType) {
        if (actionAudioType == ActionAudioType.SET_CONTACT) {
            pushFragment(ContactFragment.newInstance(audioFile))
        } else {
            (activity as? BasePlayerActivity)?.handleAction(actionAudioType, audioFile)
        }
    }

    /**
     * The result is written to preferences before it is handled. This way the same
     * checkNextScreenWithToolType path serves both this callback and onResume, and a result that
     * was not consumed yet is still found on the next resume.
     */
    val nextScreenLauncher = registerActivityResultFragment(
        { result ->
            val type = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result?.getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java)
            } else {
                result?.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
            } ?: ToolType.ALL
            // A missing path becomes an empty string, which checkNextScreenWithToolType treats as
            // nothing pending.
            val result1 = result?.getStringExtra("EXTRA_AUDIO_FILE") ?: ""
            appPreference.setResultData2(ResultData(type, result1))
            checkNextScreenWithToolType()
        }, {}
    )

    /**
     * Does nothing if the stored JSON does not parse or its filePath is empty. Otherwise it routes
     * the file by the stored tool type, not by the current toolType field.
     */
    fun checkNextScreenWithToolType() {
        val data = JsonHelper.parseObject(ResultData::class.java, appPreference.resultData2) ?: return
        val result2 = data.filePath
        if (result2.isEmpty()) {
            return
        }
        // The pending result is cleared before the asynchronous lookup. A second call, such as the
        // onResume right after the launcher callback, then finds nothing and cannot open the tool
        // twice. This also means a failed lookup is not retried.
        appPreference.resultData2 = ""
        // Paths whose tool type opens the video picker are looked up as video files. All others
        // are looked up as audio files.
        if (data.toolType.isOpenSelectVideo) {
            disposables.add(
                fileRepository.getVideoFileFromPath(result2)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ video ->
                        if (video == null) {
                            // A null lookup result shows file_not_supported. Errors from the
                            // lookup are only printed.
                            Snackbar.make(requireView(), getString(R.string.file_not_supported), Snackbar.LENGTH_SHORT).show()
                        } else {
                            val toolType = data.toolType
                            openVideoNextScreen(toolType, video)
                        }
                    }) { throwable -> throwable.printStackTrace() }
            )
        } else {
            disposables.add(
                fileRepository.getAudioFileFromPath(result2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ file ->
                        if (file == null) {
                            // Here the snackbar is shown only while the fragment still has a view.
                            // Without a view the null result is ignored.
                            view?.let { Snackbar.make(it, getString(R.string.file_not_supported), Snackbar.LENGTH_SHORT).show() }
                        } else {
                            val toolType = data.toolType
                            openAudioNextScreen(toolType, file)
                        }
                    }, { it.printStackTrace() })
            )
        }
    }

    /**
     * Whatever the user grants or denies, openSelectScreen runs next and checks the permissions
     * again itself.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            openSelectScreen()
        }

    /**
     * Both callbacks re-run openSelectScreen, so permission state is checked again however the
     * launched screen ends.
     */
    val settingLauncher = registerActivityResultFragment(
        { intent ->
            openSelectScreen()
        }, {
            openSelectScreen()
        })

    /**
     * Has three outcomes. If both audio and video are allowed, the list reloads and a chosen tool
     * opens its picker. If only one is allowed, a chosen tool opens only when its own kind of
     * media is allowed. Any other case goes to showRuntimePermissionDialog. Example: a tool with
     * isOpenSelectVideo false, audio allowed and video denied skips the reload and goes straight
     * to SelectAudioActivity.
     */
    fun openSelectScreen() {
        val context = context
        if (context != null && context.hasAudioPermission() && context.getVideoPermission().permissionVideoAllowed()) {
            loadAudio()
            if (toolType != ToolType.ALL) {
                if (toolType.isOpenSelectVideo) {
                    // The video picker is started with startActivity, so its result does not come
                    // back through nextScreenLauncher.
                    showInterstitialThen { startSelectVideo() }
                } else {
                    showInterstitialThen {
                        // The tool type is sent under EXTRA_TOOL_TYPE, the same key the launcher
                        // callback reads back.
                        nextScreenLauncher.launch(
                            Intent(requireContext(), SelectAudioActivity::class.java)
                                .putExtra("EXTRA_TOOL_TYPE", toolType)
                        )
                    }
                }
            }
        } else if (toolType != ToolType.ALL) {
            // requireContext() throws if the fragment has already been detached when this branch
            // runs.
            if (requireContext().getVideoPermission().permissionVideoAllowed() && toolType.isOpenSelectVideo) {
                showInterstitialThen { startSelectVideo() }
            } else if (requireContext().hasAudioPermission() && !toolType.isOpenSelectVideo) {
                showInterstitialThen {
                    nextScreenLauncher.launch(
                        Intent(requireContext(), SelectAudioActivity::class.java)
                            .putExtra("EXTRA_TOOL_TYPE", toolType)
                    )
                }
            } else {
                showRuntimePermissionDialog()
            }
        } else {
            // With toolType ALL and missing permissions there is no picker to fall back to, so
            // only the dialog path is left.
            showRuntimePermissionDialog()
        }
    }

    /**
     * On API 34 and above, the request is skipped when the permission for the current tool's media
     * kind is already granted. On API 33, audio and video are always requested. Below that,
     * external storage read and write are requested. Every request ends in permissionLauncher,
     * which calls openSelectScreen.
     */
    fun requestMediaPermissions() {
        val isVideoAllowed = requireContext().getVideoPermission().permissionVideoAllowed()
        val isAudioAllowed = requireContext().hasAudioPermission()

        when {
            SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                when {
                    toolType.isOpenSelectVideo && isVideoAllowed -> {
                        openSelectScreen()
                    }

                    !toolType.isOpenSelectVideo && isAudioAllowed -> {
                        openSelectScreen()
                    }

                    else -> {
                        // READ_MEDIA_VISUAL_USER_SELECTED is added on API 34 and above so that
                        // partial media access can be granted.
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                        )
                    }
                }
            }

            SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                )
            }

            else -> {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }

    fun loadAudio() {
        // The app's own files (every tool folder) are queried on the io scheduler and the adapter
        // is only touched on the main thread.
        disposables.add(
            fileRepository.query(ToolType.ALL)
                .subscribeOn(Schedulers.io())
                .map(LoadAudioMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadAudioResultConsumer(this), { it.printStackTrace() })
        )
    }

    /**
     * The list needs both audio and video permission. Otherwise, or when the fragment has no
     * context, the list is replaced by a single PermissionType row whose allow callback runs
     * ConvertPermissionTypeAction.
     */
    fun loadAudioOrRequestPermission() {
        val context = context
        if (context != null && context.hasAudioPermission() && context.getVideoPermission().permissionVideoAllowed()) {
            loadAudio()
        } else {
            fileAdapter.clearItems()
            fileAdapter.addItems(listOf(FileViewType.PermissionType(onAllowClick = VoidCallback(ConvertPermissionTypeAction(this)))))
        }
    }

    /**
     * Returns early if the fragment is detached. The context captured here is reused in the
     * asynchronous consumer below. Tool types without a branch, such as MIXER or MERGER, do
     * nothing.
     */
    fun openAudioNextScreen(toolType: ToolType, audioFile: AudioFile) {
        val context = context ?: return
        when (toolType) {
            ToolType.CUTTER -> {
                // The cutter receives the duration and path rather than the AudioFile object.
                nextScreenLauncher.launch(
                    AudioCutterActivity.createIntent(audioFile.duration, context, audioFile.path)
                )
            }

            ToolType.AUDIO_CONVERTER -> {
                // The flatMap chain runs in order: delete all stored entries, read the file again
                // from its path, then insert it. The converter therefore starts with exactly this
                // one file stored. If any step fails, the error is only printed and no screen
                // opens.
                disposables.add(
                    fileRepository.deleteAll()
                        .flatMap { fileRepository.getAudioFileFromPath(audioFile.path) }
                        .flatMap { file -> fileRepository.insertAudioFile(file) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OpenAudioNextScreenConsumer(this, context), { it.printStackTrace() })
                )
            }

            ToolType.VOLUME -> {
                nextScreenLauncher.launch(AudioBoosterActivity.createIntent(context, audioFile))
            }

            ToolType.AUDIO_SPEED -> {
                nextScreenLauncher.launch(AudioSpeedActivity.createIntent(context, audioFile))
            }

            ToolType.SET_CONTACT -> {
                // The contact flow replaces content inside this screen instead of launching an
                // activity, so it never returns through nextScreenLauncher.
                pushFragment(ContactFragment.newInstance(audioFile))
            }

            else -> {}
        }
    }

    /**
     * The first call, while needsReload is false, only sets the flag and shows nothing. Each later
     * call opens the dialog under the RuntimePermissionDialog tag. Nothing here resets the flag.
     */
    private fun showRuntimePermissionDialog() {
        if (!appPreference.needsReload) {
            appPreference.needsReload = true
            return
        }
        childFragmentManager.showDialogOnce("RuntimePermissionDialog", OpenRuntimePermissionAlertDialog(this))
    }

    /**
     * Mirrors openAudioNextScreen for video tools. A detached fragment returns early, and
     * VIDEO_MERGER or other unlisted types do nothing.
     */
    fun openVideoNextScreen(toolType: ToolType, videoFile: AudioFile) {
        val context = context ?: return
        when (toolType) {
            ToolType.VIDEO_CUTTER -> {
                nextScreenLauncher.launch(VideoCutterActivity.newIntent(context, videoFile))
            }

            ToolType.VIDEO_COMPRESSOR -> {
                nextScreenLauncher.launch(VideoCompressorActivity.newIntent(context, videoFile))
            }

            ToolType.VIDEO_CONVERTER -> {
                // This uses the same delete, re-read and insert chain as the audio converter. Once
                // the single file is stored, the converter is launched with false.
                disposables.add(
                    fileRepository.deleteAll()
                        .flatMap { fileRepository.getVideoFileFromPath(videoFile.path) }
                        .flatMap { file -> fileRepository.insertAudioFile(file) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            nextScreenLauncher.launch(VideoConverterActivity.createIntent(context, false))
                        }, { it.printStackTrace() })
                )
            }

            ToolType.VIDEO_SPEED -> {
                val intent = Intent(context, SpeedVideoActivity::class.java)
                // The whole AudioFile is put under EXTRA_FILE_PATH, despite the key's name.
                intent.putExtra("EXTRA_FILE_PATH", videoFile)
                nextScreenLauncher.launch(intent)
            }

            ToolType.VIDEO_TO_MP3 -> {
                nextScreenLauncher.launch(VideoToMp3Activity.createIntent(context, videoFile))
            }

            else -> {}
        }
    }

    /**
     * Does nothing when the fragment has no context. The current toolType is sent so the picker
     * knows which tool it serves.
     */
    fun startSelectVideo() {
        context?.let {
            val intent = Intent(it, SelectVideoActivity::class.java)
            intent.putExtra("EXTRA_TOOL_TYPE", toolType)
            startActivity(intent)
        }
    }

    /**
     * The update listener is detached first, so onUpdate cannot reload the list while the screen
     * is paused. The selected row and playback are reset before the base class pauses.
     */
    override fun onPause() {
        setUpdateListener(null)
        fileAdapter.resetSelectedItem()
        stopPlayback()
        super.onPause()
    }

    /**
     * needReloadHome is read once and then cleared. The list reload runs before the pending tool
     * result is checked.
     */
    override fun onResume() {
        super.onResume()
        setUpdateListener(this)
        setPlaybackListener(OnResumePlaybackListener(this))
        if (appPreference.needReloadHome) {
            loadAudioOrRequestPermission()
            appPreference.needReloadHome = false
        }
        checkNextScreenWithToolType()
    }

    /**
     * This is the only place _binding is set, so every binding access must come after it.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All setup runs only when isRestored is false. On a restored view, none of the listeners,
     * adapters or banners are set up again here.
     */
    override fun setupView(view: View, isRestored: Boolean) {
        if (!isRestored) {

            val listBanner = arrayListOf<BannerData>()
            listBanner.add(
                BannerData(
                    imageResource = R.drawable.image_banner_home_1,
                    text = "#1 Merry christmas",
                    showAd = false
                )
            )
            // Non-premium users get an extra ad page with no image or text between the first and
            // second banners. That gives four pages, versus three for premium users.
            if (!isPremium) {
                listBanner.add(BannerData(imageResource = 0, text = "", showAd = true))
            }
            listBanner.add(
                BannerData(
                    imageResource = R.drawable.image_banner_home_2,
                    text = "#2 Ringtone",
                    showAd = false
                )
            )
            listBanner.add(
                BannerData(
                    imageResource = R.drawable.image_banner_home_3,
                    text = "#3 Ringtone",
                    showAd = false
                )
            )

            with(binding.imageSlider) {
                isAutoCycle = true
                setSliderAdapter(bannerAdapter)
                setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                setOffscreenPageLimit(bannerAdapter.count)
            }
            bannerAdapter.items.clear()
            bannerAdapter.items.addAll(listBanner)
            bannerAdapter.notifyDataSetChanged()
            // The click listener set here opens PremiumActivity.
            bannerAdapter.clickListener = { startActivity(Intent(requireContext(), PremiumActivity::class.java)) }
            binding.imageSlider.setInfiniteAdapterEnabled(true)
            with(binding.imageSlider) {
                // Auto cycling only makes sense with at least two pages
                if ((sliderAdapter?.count ?: 0) >= 2) {
                    startAutoCycle()
                }
            }

            // Set up click listeners
            with(binding) {
                // Every click subscription goes into disposables. Each tool button sets toolType
                // before requestMediaPermissions because the permission path reads the field
                // later.
                disposables.addAll(
                    btnSetting.click { startActivity(Intent(requireContext(), SettingActivity::class.java)) },
                    txtTitleApp.click {
                        if (isPremium) {
                            childFragmentManager.showDialogOnce("FeelingsDialog") { FeelingsDialog.newInstance() }
                        }
                    },
                    btnPro.click { startActivity(Intent(requireContext(), PremiumActivity::class.java)) },
                    toolHome.btnExpandTools.click {
                        // Toggles the expanded tool row and swaps the arrow icon. The icon changes
                        // only if the button really is an AppCompatTextView.
                        val isVisible = !toolHome.llExpanded.isVisible
                        toolHome.llExpanded.isVisible = isVisible
                        val resource =
                            if (isVisible) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                        (toolHome.btnExpandTools as? AppCompatTextView)?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            resource,
                            0
                        )

                    },
                    toolHome.btnExpandImage.click { toolHome.btnExpandTools.performClick() },
                    toolHome.btnAudioMixer.click {
                        toolType = ToolType.MIXER
                        requestMediaPermissions()
                    },
                    toolHome.btnAudioConverter.click {
                        toolType = ToolType.AUDIO_CONVERTER
                        requestMediaPermissions()
                    },
                    toolHome.btnAudioMerger.click {
                        toolType = ToolType.MERGER
                        requestMediaPermissions()
                    },
                    toolHome.btnSetVolume.click {
                        toolType = ToolType.VOLUME
                        requestMediaPermissions()
                    },
                    toolHome.btnVideoSpeed.click {
                        toolType = ToolType.VIDEO_SPEED
                        requestMediaPermissions()
                    },
                    toolHome.btnAudioCutter.click {
                        toolType = ToolType.CUTTER
                        requestMediaPermissions()
                    },
                    btnViewAll.click {
                        // With ALL, requestMediaPermissions and openSelectScreen only reload the
                        // list or show the permission dialog.
                        toolType = ToolType.ALL
                        requestMediaPermissions()
                    },
                    toolHome.btnAudioSpeed.click {
                        toolType = ToolType.AUDIO_SPEED
                        requestMediaPermissions()
                    },
                    toolHome.btnVideoToMp3.click {
                        toolType = ToolType.VIDEO_TO_MP3
                        requestMediaPermissions()
                    },
                    toolHome.btnVideoCutter.click {
                        toolType = ToolType.VIDEO_CUTTER
                        requestMediaPermissions()
                    },
                    toolHome.btnVideoSpeed.click {
                        toolType = ToolType.VIDEO_SPEED
                        requestMediaPermissions()
                    },
                    toolHome.btnVideoConverter.click {
                        toolType = ToolType.VIDEO_CONVERTER
                        requestMediaPermissions()
                    },
                    toolHome.btnVideoMerger.click {
                        toolType = ToolType.VIDEO_MERGER
                        requestMediaPermissions()
                    },
                    toolHome.btnVideoCompressor.click {
                        toolType = ToolType.VIDEO_COMPRESSOR
                        requestMediaPermissions()
                    },
                    btnViewAllRingtoneOnline.click {
                        // Opens ContactFragment through newInstance(type = 1) without an audio
                        // file.
                        pushFragment(ContactFragment.newInstance(type = 1))
                    }
                )

                // Setup additional UI components
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = fileAdapter
                    // A null itemAnimator turns off RecyclerView item animations for every adapter
                    // update.
                    itemAnimator = null
                }

                // Load audio files or request permissions
                loadAudioOrRequestPermission()

                // Update media player
                (activity as? BasePlayerActivity)?.initMediaPlayer()

                // Set feeling resource
                val feelingIndex = appPreference.idTodayFeeling
                // The stored feeling index is turned into a title and an icon that go on the app
                // title. The title is left unchanged if the fragment has no context.
                context?.let { context ->
                    val resource = feelingIndex.getTodayFeeling(context)
                    txtTitleApp.text = resource.title
                    txtTitleApp.setCompoundDrawablesWithIntrinsicBounds(0, 0, resource.icon, 0)
                }

                // Premium state is read once at setup, unlike the title click handler, which
                // checks it on every tap.
                btnPro.visibility = if (isPremium) View.GONE else View.VISIBLE
            }
        }
    }
    /**
     * The value is read from appPreference on each access, so it always matches the current stored
     * premium state.
     */
    private val isPremium get() = appPreference.isPremium

}
