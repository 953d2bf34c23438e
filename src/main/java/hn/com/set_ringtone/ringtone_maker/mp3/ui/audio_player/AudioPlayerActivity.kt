/*
 * Plays one audio file passed in through the launching intent, shows its progress on a seek bar,
 * and lets the user share it, open it in the cutter, or apply it as an alarm, notification or
 * ringtone sound. onCreate builds a MediaPlayer, points it at the file path and prepares it in the
 * background; the prepared callback starts playback. startPlayback and pausePlayback keep the play
 * icon and a repeating Timer in step with the player, and the Timer copies the player position to
 * the seek bar. The set-as buttons store actionType first, then either apply it at once or go
 * through the write-settings screen. A result from the cutter is passed back to this screen's
 * caller.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityAudioPlayerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.canWriteSettings
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.shareFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.toRingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class AudioPlayerActivity : BaseActivity() {

    lateinit var binding: ActivityAudioPlayerBinding

    /**
     * Read once, on first access. On API 33+ the typed getParcelableExtra is used, while older
     * versions cast the untyped parcelable. A missing intent, missing extra or wrong type falls
     * back to AudioFile.EMPTY.
     */
    private val audioFile: AudioFile by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(EXTRA_AUDIO_FILE, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>(EXTRA_AUDIO_FILE) as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }

    var mediaPlayer: MediaPlayer? = null

    var progressTimer: Timer? = null

    /**
     * Defaults to false, so the cutter button stays hidden unless createIntent was called with
     * canShowAction set to true.
     */
    private val canShowAction: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_CAN_SHOW_ACTION, false) ?: false
    }

    /**
     * Each set-as button assigns this before asking for permission; setRingtoneInDevice returns
     * without doing anything while it is null.
     */
    var actionType: ActionAudioType? = null

    var prepareRequested = true

    /**
     * Set to true only in the prepared listener; onResume checks it so that start is called only
     * after preparation has finished.
     */
    private var isPrepared = false

    private val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (canWriteSettings()) {
                // Applies the action chosen before the settings screen was opened.
                setRingtoneInDevice()
            }
        }

    /**
     * Any intent the cutter returns is forwarded to this screen's caller as RESULT_OK, and this
     * screen then closes.
     */
    private val openNextScreenLauncher = registerActivityResult(
        onResult = { intent ->
            setResult(RESULT_OK, intent)
            finish()
        },
        null,
    )

    override fun setupViews() {
        defaultBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioPlayerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        val screen =
            CacheAd.SCREEN.AUDIO_PREVIEW
        binding.myAdView.loadAd(adUnitId, screen)

        binding.toolBar.titleText.text = "Audio Player"

        binding.btnAudioCutter.isVisible = canShowAction

        binding.audioName.text = audioFile.name

        binding.audioDuration.text = audioFile.contentText

        binding.currentDuration.text = "00:00"

        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                defaultBackPressed()
            },
            binding.toolBar.btnShare.click {
                shareFile(audioFile.path)
            },

            binding.iconAudio.click {
                mediaPlayer?.let {
                    if (it.isPlaying) {
                        pausePlayback()
                    } else {
                        startPlayback()
                    }
                }
            },
            binding.btnAudioCutter.click {
                openNextScreenLauncher.launch(
                    AudioCutterActivity.createIntent(
                        audioFile.duration,
                        this,
                        audioFile.path,
                    )
                )
            },
            binding.btnSetupAlarm.click {
                actionType = ActionAudioType.SET_ALARM
                requestWriteSettings(this)
            },
            binding.btnSetToNotification.click {
                actionType = ActionAudioType.SET_NOTIFICATION
                requestWriteSettings(this)
            },
            binding.btnSetToRingtone.click {
                actionType = ActionAudioType.SET_RINGTONE
                requestWriteSettings(this)
            },
        )

        // Only changes made by the user seek the player. The timer sets progress from code with
        // fromUser false, so its updates never feed back into seekTo.
        binding.seekbarAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    binding.currentDuration.text = mediaPlayer!!.currentPosition.formatDuration()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // The bar's range comes from audioFile.duration. Its progress values come from
        // currentPosition and go straight to seekTo, so the code treats the two as the same unit.
        binding.seekbarAudio.max = (audioFile.duration).toInt()

        mediaPlayer = MediaPlayer().apply {
            setWakeMode(this@AudioPlayerActivity, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)

            // At the end of the file the player is paused rather than stopped. This restores the
            // play icon and cancels the timer.
            setOnCompletionListener {
                pausePlayback()
            }
            setOnPreparedListener {
                isPrepared = true
                if (prepareRequested) {
                    startPlayback()
                }
            }
        }

        val pathAudio = audioFile.path
        mediaPlayer?.apply {
            // reset puts the new player in the idle state, where setDataSource is allowed.
            reset()

            try {
                setDataSource(pathAudio)
            } catch (e: Exception) {
                ToastUtil.showToast(this@AudioPlayerActivity, e.message ?: "")
                // After a failed data source this returns from onCreate with only a toast.
                // prepareAsync never runs, so isPrepared stays false and onResume never starts
                // playback.
                return
            }
            try {
                // Preparation runs in the background. Playback begins in the prepared listener,
                // not here, because prepareRequested is true.
                prepareAsync()
                prepareRequested = true
            } catch (e: Exception) {
                ToastUtil.showToast(this@AudioPlayerActivity, e.message ?: "")
            }
        }
    }

    /** Applies the chosen sound when system settings may be written, otherwise asks for that permission. */
    private fun requestWriteSettings(activity: AudioPlayerActivity) {
        if (activity.canWriteSettings()) {
            activity.setRingtoneInDevice()
        } else {
            // The package URI opens this app's own write-settings toggle rather than a list of all
            // apps.
            val intent = Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:${activity.packageName}"),
            )
            writeSettingsLauncher.launch(intent)
        }
    }

    /**
     * Shared by the completion listener, onPause and the play-icon tap. It pauses the player,
     * shows the play icon and stops the progress updates.
     */
    private fun pausePlayback() {
        mediaPlayer?.pause()

        binding.iconAudio.setImageResource(R.drawable.ic_audio_play)

        progressTimer?.cancel()
    }

    private fun startPlayback() {
        mediaPlayer?.start()

        binding.iconAudio.setImageResource(R.drawable.ic_audio_pause)

        // Any earlier timer is cancelled before a new one is made, so only one timer updates the
        // bar. A cancelled Timer cannot be scheduled again, so a fresh one is created each time.
        // It first runs after 200 ms and then every 100 ms.
        progressTimer?.cancel()

        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(getProgressUpdateTask(), 200, 100)
    }

    /**
     * Maps actionType to a ringtone select type and asks fileRepository to apply audioFile for it,
     * handling the result on the main thread. On success it sets appPreference.ringtoneChanged and
     * calls onRingtoneSet; on failure it shows a toast and logs the error. The loading dialog is
     * turned off after either outcome.
     */
    fun setRingtoneInDevice() {
        actionType ?: return
        compositeDisposable.add(
            fileRepository.setRingtoneApp(audioFile, actionType!!.toRingtoneSelectType())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    loadingDialog.setLoading(false)
                }
                .subscribe(
                    {
                        appPreference.ringtoneChanged = true
                        onRingtoneSet(actionType!!.toRingtoneSelectType())
                    },
                    { error ->
                        ToastUtil.showToast(this, "Set error")
                        Timber.e(error)
                    },
                )
        )
    }

    override fun onDestroy() {
        // The player is stopped, reset and released, and the timer cancelled, before the base
        // class tears down.
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        progressTimer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // Leaving the foreground pauses playback and cancels the timer; onResume starts playback
        // again if the player is prepared.
        pausePlayback()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts every time the screen returns to the foreground, once the player is prepared.
        if (isPrepared) startPlayback()
    }

    fun getProgressUpdateTask(): TimerTask = object : TimerTask() {
        override fun run() {
            // TimerTask runs on the Timer's own thread, so the update is posted to the main
            // looper, the only thread allowed to touch views. The isDestroyed check skips posts
            // that arrive after the activity is gone.
            Handler(Looper.getMainLooper()).post {
                if (!isDestroyed) binding.seekbarAudio.progress = mediaPlayer!!.currentPosition
            }
        }
    }

    companion object {
        private const val EXTRA_AUDIO_FILE = "EXTRA_AUDIO_FILE"
        private const val EXTRA_CAN_SHOW_ACTION = "EXTRA_CAN_SHOW_ACTION"

        /**
         * Packs the two extras that the lazy properties above read back; canShowAction defaults to
         * false.
         */
        fun createIntent(
            context: Context,
            audioFile: AudioFile,
            canShowAction: Boolean = false,
        ): Intent {
            return Intent(context, AudioPlayerActivity::class.java).apply {
                putExtra(EXTRA_AUDIO_FILE, audioFile)
                putExtra(EXTRA_CAN_SHOW_ACTION, canShowAction)
            }
        }
    }
}
