/*
 * Holds one MediaPlayer and drives it through pause, load, stop and resume commands, with a timer
 * that reports playback progress and a dispatcher for per-file actions: setting a ringtone, alarm
 * or notification sound, deleting, renaming, sharing, showing info, and opening cutter or player
 * screens. initMediaPlayer must run first, because every playback branch goes through the nullable
 * mediaPlayer and does nothing while it is null. A ringtone request is stored in audioFile and
 * ringtoneSelectType before any permission prompt. setAsRingtone reads that pair and then clears
 * it, so the request can resume after the user comes back from system settings. Results from
 * screens opened for a file are saved to preferences, and popFragment is called on an attached
 * ExportedFileFragment.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import app.ringtone.callback.PlaybackCompletionListener
import app.ringtone.callback.PlaybackPreparedListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogFileInfo
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.RenameBottomSheetDialog
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showConfirmDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.canWriteSettings
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.shareFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.model.StateMediaPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.ExportedFileFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_cutter.VideoCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import com.top1.mp3.ringtones.ringtonemaker.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

/**
 * Deprecation warnings are silenced for the whole class; the pre-Tiramisu
 * getSerializableExtra(String) call in the result handler is one deprecated API used here.
 */
@Suppress("DEPRECATION")
abstract class BasePlayerActivity : BaseActivity() {
    /**
     * Stays null until initMediaPlayer runs; until then every mediaPlayer?. call in
     * controlPlayback is a no-op.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Receives the 0..1 progress values posted by the task from getProgressUpdateTask.
     */
    var playbackListener: MediaPlaybackListener? = null
    /**
     * A new Timer is created on each RESUME, and the current one is cancelled on PAUSE, STOP and
     * before each RESUME. A cancelled Timer cannot take new tasks, which is why RESUME builds a
     * fresh one.
     */
    var progressTimer: Timer? = null
    /**
     * Together with ringtoneSelectType, this holds the pending ringtone request;
     * checkWriteSettingsAndSetRingtone sets the pair and setAsRingtone clears it.
     */
    var audioFile: AudioFile? = null
    var ringtoneSelectType: RingtoneSelectType? = null
    /**
     * Starts true and is set true again only after prepareAsync is called without throwing.
     */
    var prepared = true
    /**
     * Reads the tool type and path from the returned intent. A missing intent or extra falls back
     * to ToolType.ALL and an empty path, so ResultData is always saved. The second callback passed
     * is empty.
     */
    private val openNextScreenLauncher = registerActivityResult({ result ->
        val toolType: ToolType =
            result?.let {
                // On API 33 and later the typed overload is used. Older versions use a safe cast,
                // so an extra of another type also falls back to ToolType.ALL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java) ?: ToolType.ALL
                } else {
                    it.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType ?: ToolType.ALL
                }
            } ?: ToolType.ALL
        val path = result?.getStringExtra("EXTRA_AUDIO_FILE") ?: ""
        appPreference.setResultData2(ResultData(toolType, path))

        // Only the first ExportedFileFragment found is popped; if none is attached, nothing
        // happens.
        val fragment = supportFragmentManager.fragments
            .find { it is ExportedFileFragment } as? ExportedFileFragment
        fragment?.popFragment()
    }, {})

    // Retries setting the ringtone once the user returns from the write-settings screen
    private val manageWriteSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If permission is still not granted, nothing runs and the pending audioFile and
            // ringtoneSelectType stay set.
            if (canWriteSettings()) setAsRingtone()
        }

    /**
     * Creates the player only once; later calls keep the existing instance and its listeners.
     */
    fun initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                // A partial wake lock keeps the CPU running while audio plays with the screen off.
                setWakeMode(this@BasePlayerActivity, PowerManager.PARTIAL_WAKE_LOCK)
                setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                setOnCompletionListener(PlaybackCompletionListener(this@BasePlayerActivity, 0))
                setOnPreparedListener(PlaybackPreparedListener(this@BasePlayerActivity, 0))
            }
        }
    }

    /**
     * UPDATE only loads a source and starts asynchronous preparation; playback starts only through
     * RESUME here. A non-null uri takes precedence over path, and for a null uri, checkUrl picks
     * the branch with a fixed error message.
     */
    fun controlPlayback(
        path: String,
        uri: Uri?,
        stateMediaPlayer: StateMediaPlayer,
        checkUrl: Boolean = false,
    ) {
        when (stateMediaPlayer) {
            StateMediaPlayer.PAUSE -> {
                mediaPlayer?.pause()
                // Cancelling the timer on pause stops progress reports until the next RESUME.
                progressTimer?.cancel()
            }

            StateMediaPlayer.UPDATE -> {
                if (uri == null) {
                    if (checkUrl) {
                        mediaPlayer?.run {
                            reset()
                            setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                            )
                            // One try covers both setDataSource and prepareAsync, so either
                            // failure shows the same "Play link error" toast and leaves the player
                            // reset.
                            try {
                                setDataSource(path)
                                prepareAsync()
                                prepared = true
                            } catch (e: Exception) {
                                ToastUtil.showToast(this@BasePlayerActivity, "Play link error")
                            }
                        }
                    } else {
                        mediaPlayer?.run {
                            reset()
                            try {
                                setDataSource(path)
                            } catch (e: Exception) {
                                ToastUtil.showToast(this@BasePlayerActivity, e.message ?: "")
                                // This return leaves controlPlayback entirely, because run is
                                // inline, so prepareAsync is never attempted on a player without a
                                // data source.
                                return
                            }
                            try {
                                prepareAsync()
                                prepared = true
                            } catch (e: Exception) {
                                ToastUtil.showToast(this@BasePlayerActivity, e.message ?: "")
                            }
                        }
                    }
                } else {
                    mediaPlayer?.run {
                        reset()
                        try {
                            setDataSource(this@BasePlayerActivity, uri)
                        } catch (e: Exception) {
                            ToastUtil.showToast(this@BasePlayerActivity, e.message ?: "")
                            // As in the path branch, a failed setDataSource ends the method before
                            // prepareAsync.
                            return
                        }
                        try {
                            prepareAsync()
                            prepared = true
                        } catch (e: Exception) {
                            ToastUtil.showToast(this@BasePlayerActivity, e.message ?: "")
                        }
                    }
                }
            }

            StateMediaPlayer.STOP -> {
                // stop followed by reset returns the player to its idle state, so a following
                // UPDATE can set a new source.
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                progressTimer?.cancel()
            }

            StateMediaPlayer.RESUME -> {
                mediaPlayer?.start()
                // Cancelling first ensures only one progress task runs. Ticks start after 200 ms
                // and repeat every 100 ms; for example, at position 1500 ms of 6000 ms the
                // listener receives 0.25.
                progressTimer?.cancel()
                progressTimer = Timer()
                progressTimer?.scheduleAtFixedRate(getProgressUpdateTask(), 200, 100)
            }

            else -> {}
        }
    }

    /**
     * The three sound types go through the write-settings check with their matching
     * RingtoneSelectType. Delete and rename pass a null callback, so only onUpdateListener is
     * notified.
     */
    fun handleAction(actionAudioType: ActionAudioType, audioFile: AudioFile) {
        when (actionAudioType) {
            ActionAudioType.SET_ALARM -> {
                checkWriteSettingsAndSetRingtone(audioFile, RingtoneSelectType.ALARM)
            }

            ActionAudioType.SET_CONTACT -> {

            }

            ActionAudioType.SET_NOTIFICATION -> {
                checkWriteSettingsAndSetRingtone(audioFile, RingtoneSelectType.NOTIFICATION)
            }

            ActionAudioType.SET_RINGTONE -> {
                checkWriteSettingsAndSetRingtone(audioFile, RingtoneSelectType.RINGTONE)
            }

            ActionAudioType.DELETE -> {
                showDeleteConfirmation(audioFile, null)
            }

            ActionAudioType.RENAME -> {
                showRenameDialog(audioFile, null)
            }

            ActionAudioType.SHARE -> {
                shareFile(audioFile.path)
            }

            ActionAudioType.INFO -> {
                supportFragmentManager.showDialogOnce("DialogFileInfo") {
                    DialogFileInfo.newInstance(
                        audioFile = audioFile,
                        showAction = false
                    )
                }
            }

            ActionAudioType.CUTTER -> {
                // Video files open the video cutter, and other files open the audio cutter with
                // their duration and path. Both results return through openNextScreenLauncher.
                if (audioFile.isVideo) {
                    openNextScreenLauncher.launch(
                        VideoCutterActivity.newIntent(
                            this,
                            audioFile
                        )
                    )
                } else {
                    openNextScreenLauncher.launch(
                        AudioCutterActivity.createIntent(
                            audioFile.duration,
                            this,
                            audioFile.path
                        )
                    )
                }
            }

            ActionAudioType.PLAYER -> {
                if (audioFile.isVideo) {
                    // The trailing true is passed to VideoPreviewActivity.createIntent; the audio
                    // branch sets canShowAction = true by name.
                    openNextScreenLauncher.launch(
                        VideoPreviewActivity.createIntent(
                            this,
                            audioFile,
                            true
                        )
                    )
                } else {
                    openNextScreenLauncher.launch(
                        AudioPlayerActivity.createIntent(
                            context = this,
                            audioFile = audioFile,
                            canShowAction = true
                        )
                    )
                }
            }

            else -> {}
        }
    }


    /** Reports the played fraction (0..1) of the current file to [playbackListener]. */
    fun getProgressUpdateTask(): TimerTask = object : TimerTask() {
        override fun run() {
            // The task runs on the Timer thread, so the player read and the listener call are
            // posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                val player = mediaPlayer ?: return@post
                // The duration > 0 guard prevents division by zero or a negative fraction when the
                // length is not known, and ticks while paused report nothing.
                if (player.isPlaying && player.duration > 0) {
                    playbackListener?.onProgressChanged(player.currentPosition.toFloat() / player.duration)
                }
            }
        }
    }

    /** Stops what is playing, then runs [action]. */
    fun runAfterPlayerStopped(action: () -> Unit) {
        // The STOP branch ignores the empty path and null uri.
        controlPlayback("", null, StateMediaPlayer.STOP)
        action()
    }

    fun setAsRingtone() {
        // Both fields must be set, or the request is dropped; local copies keep the values after
        // the fields are cleared.
        val audioFile = audioFile ?: return
        val ringtoneSelectType = ringtoneSelectType ?: return
        fileRepository.setRingtoneApp(audioFile, ringtoneSelectType)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                this.audioFile = null
                this.ringtoneSelectType = null
            }
            .subscribe({
                // The preference flag is set before onRingtoneSet is called with the requested
                // type.
                appPreference.ringtoneChanged = true
                this.onRingtoneSet(ringtoneSelectType)
            }, { throwable ->
                ToastUtil.showToast(this, getString(R.string.txt_set_error))
                Timber.e(throwable)
            }).also { compositeDisposable.add(it) }
    }

    /**
     * The request is stored before the permission check so that manageWriteSettingsLauncher can
     * finish it after the settings screen closes.
     */
    fun checkWriteSettingsAndSetRingtone(
        audioFile: AudioFile,
        ringtoneSelectType: RingtoneSelectType,
    ) {
        this.audioFile = audioFile
        this.ringtoneSelectType = ringtoneSelectType

        if (canWriteSettings()) {
            setAsRingtone()
        } else {
            // Opens the system page for granting write-settings access to the package named in the
            // URI; the result is handled by manageWriteSettingsLauncher.
            val intent =
                Intent(
                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:com.top1.mp3.ringtones.ringtonemaker")
                )
            manageWriteSettingsLauncher.launch(intent)
        }
    }

    /**
     * The file is deleted only on the positive button; the negative handler does nothing.
     */
    fun showDeleteConfirmation(audioFile: AudioFile, callback: ((AudioFile) -> Unit)?) {
        this.showConfirmDialog(
            title = getString(R.string.txt_alert),
            message = getString(R.string.txt_message_delete_this_file),
            onNegative = {
            },
            onPositive = {
                fileRepository.deleteFile(audioFile.path)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // On success, onUpdateListener is notified first, then the optional
                        // callback receives the deleted file.
                        onUpdateListener?.onUpdate()
                        callback?.invoke(audioFile)
                    }, { throwable ->
                        ToastUtil.showToast(this@BasePlayerActivity, throwable.message ?: "")
                        Timber.e(throwable)
                    }).also { compositeDisposable.add(it) }
            }
        )
    }

    /**
     * The dialog gets the file through the EXTRA_AUDIO_FILE argument and reports the new path
     * through onRenameListener.
     */
    fun showRenameDialog(audioFile: AudioFile, callback: ((AudioFile, String) -> Unit)?) {
        supportFragmentManager.showDialogOnce("RenameBottomSheetDialog") {
            RenameBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_AUDIO_FILE", audioFile)
                }
                onRenameListener = { newPath ->
                    fileRepository.renameFile(audioFile, newPath)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ _ ->
                            onUpdateListener?.onUpdate()
                            // The callback receives the original AudioFile object together with
                            // the new path.
                            callback?.invoke(audioFile, newPath)
                        }, { throwable ->
                            ToastUtil.showToast(this@BasePlayerActivity, throwable.message ?: "")
                            Timber.e(throwable)
                        }).also { compositeDisposable.add(it) }
                }
            }
        }
    }

    companion object {
        const val RESULT_CODE = 0
    }
}
