/*
 * Lets the user pick device videos for one editing tool and then hands them on to that tool's
 * screen. The tool comes from the launching intent's EXTRA_TOOL_TYPE, and the default is
 * VIDEO_CONVERTER. loadVideo queries fileRepository for the current folder and fills a
 * three-column grid. Each pick or unpick is written to fileRepository first, and only then is the
 * grid item's flag flipped. convertToVideoSelected then rebuilds a horizontal strip from the
 * flagged grid items. The saved selection is emptied when the screen is created and again when it
 * is destroyed, so picks never carry over between visits.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivitySelectVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.getVideoPermission
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.rx.subscribeSilently
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.FolderVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.maxFileSelect
import hn.com.set_ringtone.ringtone_maker.mp3.model.maxFileSelectProVersion
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.PreviewVideoDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.FileHelper
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_converter.VideoConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.VideoMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.MultipleVideoToMp3Activity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import java.io.File

class SelectVideoActivity : BaseActivity() {
    /**
     * This is set in onCreate before anything touches the views. Calling checkPermissionThen,
     * loadVideo or convertToVideoSelected earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySelectVideoBinding

    /**
     * This is read once on first access and then cached. API 33+ uses the typed
     * getSerializableExtra. Older versions use an as? cast, so an extra of the wrong type becomes
     * null. A missing intent, a missing extra or a bad cast all fall back to VIDEO_CONVERTER.
     */
    private val toolTypeDelegate by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                "EXTRA_TOOL_TYPE", ToolType::class.java
            ) else it.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
        } ?: ToolType.VIDEO_CONVERTER
    }

    /**
     * This adapter backs the folder grid. It is a separate instance from the selected-strip
     * adapter, and each is created on first use.
     */
    private val fileAdapterDelegate by lazy {
        FileAdapter()
    }

    /**
     * This adapter backs the horizontal strip of picked videos. convertToVideoSelected clears and
     * refills it.
     */
    private val fileVideoSelectedAdapterDelegate by lazy {
        FileAdapter()
    }

    /**
     * Its only use in this code is being copied into an ArrayList as the folder dialog's
     * EXTRA_DATA argument.
     */
    val selectedFiles = mutableListOf<FolderVideo>()

    /**
     * These getters return the same lazily created instances each time.
     */
    val fileAdapter get() = fileAdapterDelegate

    val fileVideoSelectedAdapter get() = fileVideoSelectedAdapterDelegate

    val toolType get() = toolTypeDelegate

    private var isPendingNavigation = false

    // The folder the grid shows; the folder dialog changes it.
    var folderVideo = FolderVideo.ALL

    /**
     * The picker's result intent goes to copyUriToDir, which returns early when the intent carries
     * no data Uri. The second callback is empty.
     */
    private val openStorageLauncher =
        registerActivityResult({ intent: Intent? ->
            copyUriToDir(intent)
        }, {
        })

    /**
     * When the returned intent carries a ToolType, a ResultData is stored and this screen
     * finishes. A missing EXTRA_AUDIO_FILE becomes an empty string. Independently, IS_CHANGED_DB
     * set to true reloads the grid. Example: VIDEO_TO_MP3 with IS_CHANGED_DB true stores the
     * result, calls finish and still runs loadVideo.
     */
    private val openNextScreenLauncher =
        registerActivityResult({ intent: Intent? ->
            val type = intent?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                    "EXTRA_TOOL_TYPE", ToolType::class.java
                ) else it.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
            }
            val audioFile = intent?.getStringExtra("EXTRA_AUDIO_FILE") ?: ""
            val isChangeIAP = intent?.getBooleanExtra("IS_CHANGED_DB", false) ?: false
            type?.let {
                appPreference.setResultData2(ResultData(it, audioFile))
                finish()
            }
            if (isChangeIAP) {
                loadVideo()
            }
        }, null)

    init {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            checkPermissionThen { }
        }
    }

    /**
     * Both callbacks re-run checkPermissionThen. Whatever the result of the settings page,
     * returning from it hides or shows the permission banner and reloads the grid if access is now
     * granted.
     */
    private val openSettingLauncher =
        registerActivityResult({
            checkPermissionThen { }
        }, {
            checkPermissionThen { }
        })


    /**
     * binding must be inflated before the click handlers and adapters are attached. The stored
     * selection is cleared before the permission check triggers the first loadVideo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each click subscription goes into compositeDisposable, so they are all disposed together
        // with the screen's other work.
        compositeDisposable.addAll(
            binding.btnBack.click { finish() },
            binding.btnStorage.click {
                openStorageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"))
            },
            binding.btnMultipleNext.click {
                // Multi-file tools open from here and come back through openNextScreenLauncher;
                // one picked video goes to Home, which opens the tool.
                compositeDisposable.add(
                    fileRepository.getSelectedVideos().observeOn(AndroidSchedulers.mainThread()).subscribe({ videos ->
                        when {
                            // VIDEO_MERGER always opens the merger, even with one pick. The other
                            // two tools open their multi-file screen only for more than one pick.
                            // Example: VIDEO_TO_MP3 with exactly one saved video falls to the else
                            // branch.
                            toolType == ToolType.VIDEO_MERGER -> openNextScreenLauncher.launch(Intent(this, VideoMergerActivity::class.java))
                            toolType == ToolType.VIDEO_TO_MP3 && videos.size > 1 -> openNextScreenLauncher.launch(Intent(this, MultipleVideoToMp3Activity::class.java))
                            toolType == ToolType.VIDEO_CONVERTER && videos.size > 1 -> openNextScreenLauncher.launch(VideoConverterActivity.createIntent(this, false))
                            else -> SelectVideoActivityOpenNextScreen1(this).invoke()
                        }
                    }, SelectVideoActivityLoadVideo4)
                )
            },
            binding.btnSelectVideo.click {
                // The folder dialog is shown under the tag FolderVideoDialog.
                supportFragmentManager.showDialogOnce("FolderVideoDialog") {
                    FolderVideoDialog().apply {
                        arguments = Bundle().apply { putParcelableArrayList("EXTRA_DATA", ArrayList(selectedFiles)) }
                        // folderVideo is assigned before loadVideo because loadVideo reads it once
                        // at its start.
                        onFolderSelected = { folder ->
                            binding.btnSelectVideo.text = folder.parentName
                            folderVideo = folder
                            loadVideo()
                        }
                    }
                }
            },
            binding.btnDeleteAll.click {
                // The strip is emptied right away, before the repository delete finishes.
                fileVideoSelectedAdapter.clearItems()
                compositeDisposable.add(
                    fileRepository.deleteAll().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SelectVideoActivityClearAllFileSelected1(this), SelectVideoActivityClearAllFileSelected2)
                )
            },
            binding.btnRequestPermission.click {
                // This opens the system details page for this app's own package, where the user
                // can grant the video permission. Coming back runs openSettingLauncher.
                openSettingLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            })



        // itemAnimator is null so the single-row notifyItemChanged in toggleFileSelected redraws
        // without a change animation.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = fileAdapter
        binding.recyclerView.itemAnimator = null

        // The picked videos scroll sideways in one row under the grid.
        binding.recyclerFileSelected.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerFileSelected.adapter = fileVideoSelectedAdapter
        binding.recyclerFileSelected.itemAnimator = null

        // A single-video tool leaves its video in file_selected when its job ends, so the picker
        // empties it before the grid reads the picks: it opens with nothing picked.
        compositeDisposable.add(
            fileRepository.deleteAll().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ checkPermissionThen { } }, SelectVideoActivityLoadVideo4)
        )

        // CacheAd.SCREEN.SELECT_VIDEO is the same key that onDestroy passes to destroyAd.
        binding.myAdView.loadAd(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.SELECT_VIDEO
        )
    }

    /**
     * The cleanup is fire-and-forget through subscribeSilently, so onDestroy does not wait for it.
     * It empties the saved selection and temp videos, resets lastVideoPath and removes the media
     * observer.
     */
    override fun onDestroy() {
        isPendingNavigation = false
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SELECT_VIDEO)
        fileRepository.deleteAll().subscribeSilently()
        fileRepository.clearTempVideos().subscribeSilently()
        appPreference.lastVideoPath = ""
        contentResolver.unregisterContentObserver(videoObserver)
        super.onDestroy()
    }

    /**
     * The banner shows unless access is full. Full or select-only access loads the grid and skips
     * function. Otherwise only function runs. Every caller here passes an empty lambda, so without
     * access the banner is all that changes.
     */
    fun checkPermissionThen(function: () -> Unit) {
        val permission = getVideoPermission()
        binding.llVideoPermission.isVisible = permission.isFullPermission.not()
        if (permission.isFullPermission || permission.isSelectOnlyPermission) {
            loadVideo()
            return
        }
        function()
    }

    // Reloads the grid whenever the device's videos change, until the screen is destroyed.
    private val videoObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        // The Handler is bound to the main looper, so this runs on the main thread, where
        // loadVideo touches binding.
        override fun onChange(selfChange: Boolean) {
            loadVideo()
        }
    }

    /**
     * notifyForDescendants is true, so a change to any single video's Uri under the external video
     * collection also triggers a reload.
     */
    fun setupContentObserver() {
        contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, videoObserver)
    }

    companion object {
        /**
         * FileHelper.copyFromUri runs on an io thread, and the result passes through three chained
         * steps typed File, AudioFile and Boolean. On success, the grid reloads before the success
         * handler runs. Any failure along the chain goes to the error handler instead.
         */
        private fun SelectVideoActivity.copyUriToDir(intent: Intent?) {
            val uri = intent?.data ?: return
            compositeDisposable.add(
                Single.fromCallable { uri }
                    .flatMap { source -> Single.just(source) }
                    .flatMap { source -> Single.just(source) }
                    .flatMap { source -> Single.just(source) }
                    .map { source -> FileHelper.copyFromUri(this, source, toolType) }
                    .flatMap { file -> SelectVideoActivityCopyUriToDir2(this).apply(file) as Single<File> }
                    .flatMap { file -> SelectVideoActivityCopyUriToDir3(this).apply(file) as Single<AudioFile> }
                    .flatMap { file -> SelectVideoActivityCopyUriToDir4(this).apply(file) as Single<Boolean> }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            loadVideo()
                            SelectVideoActivityCopyUriToDir5(this).accept(it)
                        }, {
                            SelectVideoActivityCopyUriToDir6(this).accept(it)

                        })
            )
        }

        /**
         * The folder is captured at the start, so the result handler gets the folder this query
         * was for even if folderVideo changes meanwhile. doAfterTerminate swaps the loading state
         * for the content state after both success and error.
         */
        fun SelectVideoActivity.loadVideo() {
            val folder = folderVideo
            binding.stateLayout.showLoading()
            compositeDisposable.add(
                fileRepository.getVideos(folder)
                    .map { videos -> videos }
                    .map(SelectVideoActivityLoadVideo1(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        binding.stateLayout.showContent()
                    }
                    .subscribe({
                        SelectVideoActivityLoadVideo3(this, folder).accept(it as List<FileViewType>)
                    }, {
                        SelectVideoActivityLoadVideo4.accept(it)
                    }))
        }

        /**
         * The strip is rebuilt from scratch from grid items whose videoFile is flagged, in grid
         * order. It therefore shows only picks that appear in the folder currently loaded.
         */
        fun SelectVideoActivity.convertToVideoSelected() {
            fileVideoSelectedAdapter.clearItems()
            fileVideoSelectedAdapter.addItems(
                fileAdapter.items.filterIsInstance<FileViewType.VideoFileType>()
                    .filter { it.videoFile?.isSelected == true }
                    .map { it.videoFile }.map {
                        // Every strip entry starts with selected set to false. Taps and removals
                        // go to the two callbacks.
                        FileViewType.VideoFileSelectedType(
                            selected = false,
                            videoFile = it,
                            onFileSelect = Fun2Callback { position, audioFile ->
                                SelectVideoActivityConvertToVideoSelected12(this).invoke(position, audioFile)

                            },
                            onRemoveFile = Fun2Callback { position, audioFile ->
                                SelectVideoActivityConvertToVideoSelected11(this).invoke(position, audioFile)

                            })
                    },
            )
            // The upgrade icon appears only for VIDEO_TO_MP3 with more than one pick. Example: two
            // picks show the icon and the label 2 Files, while one pick shows no icon.
            val sizeVideoSelected = fileVideoSelectedAdapter.itemCount
            binding.btnCountFileSelected.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                when {
                    sizeVideoSelected > 1 && toolType == ToolType.VIDEO_TO_MP3 -> {
                        R.drawable.icon_upgrade_pro
                    }
                    else -> {
                        0
                    }
                },
                0)

            binding.btnCountFileSelected.text = String.format("${fileVideoSelectedAdapter.itemCount} Files")
            // The strip is hidden when nothing is picked.
            binding.llVideoSelected.isVisible = fileVideoSelectedAdapter.itemCount > 0
        }

        /**
         * getOrNull makes an out-of-range position a no-op. Only VideoFileType rows are toggled,
         * and function runs only when a flag actually flips.
         */
        fun SelectVideoActivity.toggleFileSelected(
            fileAdapter: FileAdapter, position: Int, function: () -> Unit
        ) {
            val video = fileAdapter.items.getOrNull(position)
            if (video is FileViewType.VideoFileType) {
                video.videoFile.isSelected = video.videoFile.isSelected.not()
                fileAdapter.notifyItemChanged(position)
                function()
            }
        }

        /**
         * The grid flag is flipped only after the insert succeeds, so the grid matches the stored
         * selection.
         */
        fun SelectVideoActivity.updateState(
            position: Int, oldAudioFile: AudioFile
        ) {
            compositeDisposable.add(
                fileRepository.getSelectedVideos().flatMap { fileRepository.getSelectedVideos() }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // A picked video is let go; another is added while the selection is under
                        // getMaxFileSelect().
                        when {
                            oldAudioFile.isSelected -> deleteVideoInDB(oldAudioFile)
                            // Example: if getMaxFileSelect() returns 3 and three videos are saved,
                            // a fourth tap shows the toast and nothing is stored.
                            it.size < getMaxFileSelect() -> compositeDisposable.add(
                                fileRepository.insertAudioFile(oldAudioFile).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ toggleFileSelected(fileAdapter, position) { convertToVideoSelected() } }, SelectVideoActivityDeleteVideoInDB2)
                            )
                            else -> ToastUtil.showToast(this, "Max file selected")
                        }
                    }, {
                        SelectVideoActivityLoadVideo4.accept(it)
                    }))
        }

        /**
         * This deletes the video from the repository. The success handler receives oldAudioFile
         * together with the delete's result.
         */
        fun SelectVideoActivity.deleteVideoInDB(
            oldAudioFile: AudioFile
        ) {
            compositeDisposable.add(
                fileRepository.deleteAudioFile(oldAudioFile)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        SelectVideoActivityDeleteVideoInDB1(this, oldAudioFile).accept(it)
                    }, {
                        SelectVideoActivityDeleteVideoInDB2.accept(it)
                    }))
        }

        /**
         * A single-pick tool uses this instead of updateState, so the selection never holds more
         * than this one video. It uses the same success and error handler classes that
         * copyUriToDir uses.
         */
        fun SelectVideoActivity.updateStateSingleSelect(oldAudioFile: AudioFile) {
            compositeDisposable.add(
                fileRepository.deleteAll().flatMap {
                    fileRepository.deleteAll()
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The one picked video replaces any earlier pick, then the tool opens.
                    compositeDisposable.add(
                        fileRepository.insertAudioFile(oldAudioFile).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SelectVideoActivityCopyUriToDir5(this), SelectVideoActivityCopyUriToDir6(this))
                    )
                }, {
                    SelectVideoActivityLoadVideo4.accept(it)
                }))
        }

        /**
         * appPreference.isPremium is read on every call, so the limit follows a premium change
         * without reopening the screen.
         */
        fun SelectVideoActivity.getMaxFileSelect(): Int {
            return if (appPreference.isPremium) {
                toolType.maxFileSelectProVersion()
            } else {
                toolType.maxFileSelect()
            }
        }

        /**
         * isShowing forces the dialog regardless of the preference. Otherwise the dialog needs
         * both isPreviewVideo and appPreference.showPreviewVideo, and in every other case function
         * runs at once. Example: isPreviewVideo true with showPreviewVideo false runs function
         * directly.
         */
        fun SelectVideoActivity.showPreviewVideoDialog(
            audioFile: AudioFile, isPreviewVideo: Boolean, function: (() -> Unit)? = null, isShowing: Boolean = false
        ) {
            if (isPreviewVideo || isShowing) {
                if (appPreference.showPreviewVideo || isShowing) {
                    val fragmentManager = supportFragmentManager
                    fragmentManager.showDialogOnce("PreviewVideoDialog") {
                        PreviewVideoDialog().apply {
                            arguments = Bundle().apply { putParcelable("EXTRA_DATA", audioFile) }
                            // When the dialog is shown, function becomes its cancel callback
                            // instead of running here.
                            onCancel = function
                        }
                    }
                } else {
                    function?.invoke()
                }
            } else {
                function?.invoke()
            }
        }

    }
}
