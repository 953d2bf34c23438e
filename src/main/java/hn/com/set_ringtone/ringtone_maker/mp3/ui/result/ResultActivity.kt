/*
 * Shows the files a tool has just produced and lets the user play, share, rename, delete, re-cut
 * or assign them as ringtone, alarm, notification or contact tone. onCreate reads the file paths
 * and tool type from the intent and loads the paths into FileAdapter through a loader chosen by
 * tool type. Row clicks and menu actions come back through the AudioClickListener callbacks and
 * are sent to inline playback, the player screens or action objects that take this activity.
 * Ringtone-type actions first pass through runIfWriteSettingsGranted, and tool actions go through
 * an interstitial. Playback state is torn down in onPause and the listener is restored in
 * onResume.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.safedk.android.utils.Logger
import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.AudioClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.resetSelectedItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.togglePlayback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityResultBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showAlertDialog
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showConfirmDialog
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.canWriteSettings
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.shareFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalDownloadState
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeVideo
import hn.com.set_ringtone.ringtone_maker.mp3.repository.VocalRemoverRepository
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

import java.io.File

class ResultActivity : BasePlayerActivity(), AudioClickListener {
    lateinit var binding: ActivityResultBinding

    /**
     * On API 33 and above the typed getSerializableExtra overload is used; below it the untyped
     * call is cast with as?, so a missing or wrongly typed extra becomes null in both cases and
     * then falls back to ToolType.ALL.
     */
    val toolType: ToolType by lazy {
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
        }
        type ?: ToolType.ALL
    }
    /**
     * A missing extra gives an empty list, so the loaders still run and the screen shows no rows
     * instead of failing.
     */
    private val audioFilePaths by lazy {
        intent.getStringArrayListExtra("EXTRA_AUDIO_FILE") ?: arrayListOf()
    }

    /**
     * Filled only by the CUTTER action, which leaves exactly one file in it; onNewRingtoneResult
     * reads its first element.
     */
    val selectedFiles = ArrayList<AudioFile>()

    val viewModel: VocalRemoverRepository by lazy(VocalRemoverRepositoryProvider(this))

    val fileAdapter: FileAdapter by lazy(FileAdapterFactory)

    /**
     * When the launched player screen returns data, that data is passed on as this screen's
     * RESULT_OK result and this screen closes.
     */
    val playerLauncher = registerActivityResult({ data ->
        setResult(Activity.RESULT_OK, data)
        finish()
    }, OpenNextScreenNoOpAction)


    override fun onAudioItemClick(audioFile: AudioFile, position: Int) {
        openAudioFile(audioFile, position)
    }

    override fun showExitConfirmation() {
        showConfirmDialog(
            title = getString(R.string.txt_confirm),
            message = getString(com.top1.mp3.ringtones.ringtonemaker.R.string.txt_exit_screen),
            onNegative = NoOpAction,
            onPositive = ShowAllToolAction(this)
        )
    }

    override fun onAudioSelected(audioFile: AudioFile) {}

    private val writeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * Runs the function at once only if the app may write system settings; otherwise it opens the
     * system screen for this package and does not call the function, so the user has to repeat the
     * action after granting.
     */
    fun runIfWriteSettingsGranted(function: () -> Unit) {
        if (canWriteSettings()) {
            function()
        } else {
            val intent = Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:com.top1.mp3.ringtones.ringtonemaker")
            )
            writeSettingsLauncher.launch(intent)
        }
    }

    /**
     * Error files stop at a dialog; for video tools the preview opens without its action bar;
     * otherwise playback is toggled in place on the row at the given position.
     */
    fun openAudioFile(file: AudioFile, position: Int) {
        if (file.isError()) {
            showFileErrorDialog()
            return
        }

        if (toolType.isTypeVideo) {
            startActivitySafely(
                this,
                VideoPreviewActivity.createIntent(
                    context = this,
                    videoFile = file,
                    showAction = false
                )
            )
        } else {
            // The position must be the adapter row of this file, because togglePlayback works by
            // index.
            fileAdapter.togglePlayback(position, ItemClickPlaybackCallback(this, file))
        }
    }

    /**
     * The tool is opened by the action only after the interstitial step runs.
     */
    fun openMainWithTool(type: ToolType) {
        showInterstitialThen(action = OpenMainWithToolAction(this, type))
    }

    fun showFileErrorDialog() {
        showAlertDialog(
            title = getString(com.top1.mp3.ringtones.ringtonemaker.R.string.error),
            message = getString(com.top1.mp3.ringtones.ringtonemaker.R.string.file_error)
        )
    }

    /**
     * Depends on selectedFiles being filled first; with an empty list it shows a toast and does
     * nothing else.
     */
    fun onNewRingtoneResult(type: RingtoneSelectType) {
        val activity = this
        val targetAudio = activity.selectedFiles.firstOrNull()
        if (targetAudio == null) {
            ToastUtil.showToast(activity, "Error. Try again later!")
            return
        }
        activity.runIfWriteSettingsGranted(SetNewRingtoneAction(activity, targetAudio, type))
    }

    companion object {

        /**
         * Marks the first vocal-remover row whose path equals the given path as downloaded. If no
         * row matches, indexOfFirst returns -1, which equals RecyclerView.NO_POSITION, so nothing
         * changes.
         */
        fun updateVocalDownloadState(
            activity: ResultActivity,
            adapter: FileAdapter,
            path: String,
            downloadedPath: String
        ) {
            val index = adapter.items.indexOfFirst {
                it is FileViewType.VocalRemoverFileType && it.audioFile.path == path
            }
            if (index != RecyclerView.NO_POSITION) {
                (adapter.items[index] as FileViewType.VocalRemoverFileType).apply {
                    // Progress is set to 100 whatever the outcome; only the state shows whether
                    // the file can be used.
                    downloadProgress = 100
                    val file = File(downloadedPath)
                    val isValid = file.exists() && file.canRead()
                    this.downloadedPath = downloadedPath
                    // Example: if downloadedPath exists but cannot be read, the row gets the path,
                    // progress 100 and state FAIL.
                    vocalDownloadState =
                        if (isValid) VocalDownloadState.SUCCESS else VocalDownloadState.FAIL
                }
                // Only this row is rebound, so the other rows keep their progress.
                adapter.notifyItemChanged(index)
            }
        }

        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored instead of being passed to startActivity.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * PLAYER, CUTTER, SHARE, RENAME and DELETE first reject files in an error state; INFO and the
     * SET_* actions do not check this.
     */
    override fun onAudioAction(audioFile: AudioFile, actionType: ActionAudioType) {
        when (actionType) {
            ActionAudioType.PLAYER -> {
                if (audioFile.isError()) {
                    showFileErrorDialog()
                    return
                }

                // The video preview is used when either the tool or the file itself is video; both
                // player screens open through playerLauncher so their result can close this
                // screen.
                if (toolType.isTypeVideo || audioFile.isVideo) {
                    playerLauncher.launch(
                        VideoPreviewActivity.createIntent(
                            context = this,
                            videoFile = audioFile,
                            showAction = false
                        )
                    )
                } else {
                    playerLauncher.launch(
                        AudioPlayerActivity.createIntent(
                            context = this,
                            audioFile = audioFile,
                            canShowAction = false
                        )
                    )
                }
            }

            ActionAudioType.INFO -> {
                supportFragmentManager.showDialogOnce(
                    "DialogFileInfo",
                    FileInfoDialogFactory(audioFile)
                )
            }

            ActionAudioType.CUTTER -> {
                if (audioFile.isError()) {
                    showFileErrorDialog()
                    return
                }

                // The list is cleared first so the cutter flow sees only this file.
                selectedFiles.clear()
                selectedFiles.add(audioFile)
                val typeTools =
                    if (toolType.isTypeVideo) ToolType.VIDEO_CUTTER
                    else ToolType.CUTTER

                openMainWithTool(typeTools)
            }

            ActionAudioType.SHARE -> {
                if (audioFile.isError()) {
                    showFileErrorDialog()
                    return
                }

                shareFile(audioFile.path)
            }

            ActionAudioType.RENAME -> {
                if (audioFile.isError()) {
                    showFileErrorDialog()
                    return
                }

                showRenameDialog(audioFile, RenameFileAction(this))
            }

            ActionAudioType.DELETE -> {
                if (audioFile.isError()) {
                    showFileErrorDialog()
                    return
                }

                showDeleteConfirmation(
                    audioFile = audioFile,
                    callback = RemoveAudioFileAction(this)
                )
            }

            ActionAudioType.SET_RINGTONE -> {
                // The ringtone, notification and alarm actions each wait for write-settings
                // permission.
                runIfWriteSettingsGranted(SetRingtoneAction(this, audioFile))
            }

            ActionAudioType.SET_NOTIFICATION -> {
                runIfWriteSettingsGranted(SetNotificationAction(this, audioFile))
            }

            ActionAudioType.SET_ALARM -> {
                runIfWriteSettingsGranted(SetAlarmAction(this, audioFile))
            }


            // Contact assignment goes through the tool screen, without the write-settings check.
            ActionAudioType.SET_CONTACT -> {
                openMainWithTool(ToolType.SET_CONTACT)
            }

            else -> {

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any of the views below are used.
        binding = ActivityResultBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The player is set up before the click handlers that can start playback are registered.
        initMediaPlayer()
        // The click subscriptions join compositeDisposable together with the load subscription
        // below.
        compositeDisposable.addAll(
            binding.toolbarResult.btnBack.click(ShowExitConfirmationOnBackAction(this)),
            binding.toolbarResult.btnHome.click(ShowExitConfirmationAction(this))
        )

        // Video tools show the tools label and the others show the fixed text, which matches the
        // different buttons wired below.
        binding.resultOneFile.toolHome.txtTools.text =
            if (toolType.isTypeVideo) getString(com.top1.mp3.ringtones.ringtonemaker.R.string.txt_tools) else "Use for"

        compositeDisposable.addAll(
            binding.resultOneFile.btnPlay.click(OpenPlayerForToolAction(this)),
            binding.resultOneFile.btnMore.click(ShowMoreMenuAction(this)),
            binding.resultOneFile.btnShare.click(ShareFileAction(this)),
            binding.resultOneFile.btnHome.click(ShowAllToolAction(this)),

            binding.resultOneFile.toolHome.btnSetToRingtone.click(SetRingtoneToolAction(this)),
            binding.resultOneFile.toolHome.btnSetToAlarm.click(SetAlarmToolAction(this)),
            binding.resultOneFile.toolHome.btnSetToNotification.click(
                NotificationRingtoneAction(
                    this
                )
            ),
            binding.resultOneFile.toolHome.btnSetToContact.click(SetContactToolAction(this)),

            binding.resultOneFile.toolHome.btnVideoCutter.click(VideoCutterToolAction(this)),
            binding.resultOneFile.toolHome.btnVideoCompressor.click(
                VideoCompressorToolAction(
                    this
                )
            ),
            binding.resultOneFile.toolHome.btnVideoConverter.click(
                VideoConverterToolAction(
                    this
                )
            ),
            binding.resultOneFile.toolHome.btnVideoSpeed.click(VideoSpeedToolAction(this))
        )

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = fileAdapter
        // Item animations are turned off, so notifyItemChanged redraws a row in place without a
        // change animation.
        binding.recyclerView.itemAnimator = null

        // The loader is picked by tool type from the same path list. Results are observed on the
        // main thread because they update the adapter. The subscription joins compositeDisposable
        // with the click handlers.
        // The vocal remover's parts are still on the server: each row is its URL, downloaded from
        // the row.
        val loadFileSource =
            if (toolType.isTypeVideo) fileRepository.loadVideoFiles(audioFilePaths)
            else if (toolType == ToolType.VOCAL_REMOVER) Single.just(audioFilePaths.map {
                // The row name is the last path segment of the URL; for a path ending in
                // /parts/vocals.mp3 it is vocals.mp3, and a URL with no segment gives an empty
                // name.
                AudioFile.EMPTY.copy(path = it, name = Uri.parse(it).lastPathSegment.orEmpty())
            }.toMutableList())
            else fileRepository.loadAudioFiles(audioFilePaths)
        compositeDisposable.add(
            loadFileSource
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadAudioSuccessConsumer(this), LoadAudioErrorConsumer)
        )

        // handle show rate dialog
        postDelay(100L, RateDialogAction(this))
    }

    override fun onDestroy() {
        // The cached ad for the result screen is released before the activity finishes being
        // destroyed.
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.RESULT)

        super.onDestroy()
    }

    override fun onPause() {
        // Selection, player and progress timer are reset together, so returning to the screen
        // starts from a list with no selected row.
        fileAdapter.resetSelectedItem()
        // The listener is cleared here and set again in onResume, so playback events reach this
        // screen only while it is in the foreground.
        playbackListener = null
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        progressTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        playbackListener = ResumePlaybackListener(this)
    }

    /**
     * A long press does the same as a normal click.
     */
    override fun onAudioLongClick(position: Int, audioFile: AudioFile) {
        openAudioFile(audioFile, position)
    }

}
