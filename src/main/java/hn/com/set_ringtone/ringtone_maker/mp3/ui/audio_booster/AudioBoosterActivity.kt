/*
 * Previews one audio file passed in the launching intent, lets the user choose a volume level, and
 * then opens the converting screen. onCreate reads the file, wires the buttons and two seek bars,
 * and starts asynchronous preparation of a MediaPlayer; its prepared listener starts playback.
 * startPlayback and pausePlayback switch the play icon and start or cancel a Timer whose task
 * posts position updates to the main thread. The booster button stores this file in the
 * repository, saves the chosen volume to preferences and launches the converter, whose result is
 * returned before this screen finishes. Lifecycle callbacks pause playback, resume it once the
 * player is ready, and release the player and timer.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityAudioBoosterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

class AudioBoosterActivity : BaseActivity() {
    lateinit var binding: ActivityAudioBoosterBinding

    /**
     * Uses the typed getter on API 33 and above and the deprecated cast below it; a missing
     * intent, missing extra or wrong type all fall back to AudioFile.EMPTY.
     */
    private val audioFile by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(EXTRA_AUDIO_FILE, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra(EXTRA_AUDIO_FILE) as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }
    /**
     * The prepared listener checks this to decide whether playback starts as soon as preparation
     * finishes.
     */
    var prepared = true
    /**
     * Set only inside the prepared listener, so onResume never calls start on a player that is
     * still preparing.
     */
    private var playerReady = false
    var mediaPlayer: MediaPlayer? = null
    var timer: Timer? = null
    /**
     * Progress of the volume bar divided by 100, so a progress of 80 gives 0.8f.
     */
    private var volume = 1f

    /**
     * The converter's result intent becomes this activity's result, and this screen then closes.
     */
    private val resultLauncher = registerActivityResult(
        onResult = { intent ->
            setResult(RESULT_OK, intent)
            finish()
        }
    )

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioBoosterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.contentText
        binding.currentDuration.text = "00:00"

        compositeDisposable.addAll(
            binding.btnBack.click {
                handleBackPressed()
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
            binding.btnBooster.click {
                // Existing repository entries are deleted before this file is inserted; only when
                // both steps succeed does the main thread save the volume and launch the
                // converter, and errors are only logged.
                compositeDisposable.add(
                    fileRepository.deleteAll()
                        .flatMap {
                            fileRepository.insertAudioFile(audioFile)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { _ ->
                                appPreference.dataForVolumeAudio = volume
                                // The volume is stored before the interstitial runs, so it holds
                                // the level shown on screen when the converter is launched.
                                showInterstitialThen {
                                    resultLauncher.launch(
                                        ConvertingActivity.createIntent(this@AudioBoosterActivity, ToolType.VOLUME)
                                    )
                                }
                            }, {
                                Timber.e(it)
                            }
                        )
                )
            }
        )

        binding.seekbarAudio.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The timer task also sets progress, which calls this listener; without the check
                // every tick would seek the player back to its own position.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    binding.currentDuration.text = mediaPlayer!!.currentPosition.formatDuration()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        binding.seekBarVolume.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Each change updates the gradient, the label and the live player volume together;
                // for example, progress 150 shows "150%" and stores 1.5f.
                binding.gradientVolumeView.setVolumeProgress(progress)
                binding.lblVolumeCurrent.text = "${progress}%"
                volume = progress / 100f
                Timber.d("AAAAA volume set = $volume")
                mediaPlayer?.setVolume(volume, volume)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        // The timer writes currentPosition into this bar's progress, so the bar's max is set
        // straight from the file's duration, on the same scale.
        binding.seekbarAudio.max = audioFile.duration.toInt()
        mediaPlayer = MediaPlayer().apply {
            // A partial wake lock keeps the CPU running while audio plays with the screen off.
            setWakeMode(this@AudioBoosterActivity, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // At the end of the file playback pauses, which restores the play icon and stops the
            // timer.
            setOnCompletionListener {
                pausePlayback()
            }

            setOnPreparedListener {
                playerReady = true
                if (prepared) {
                    startPlayback()
                }
            }
        }

        val audioPath = audioFile.path
        mediaPlayer?.apply {
            // reset returns the player to the idle state that setDataSource requires.
            reset()
            try {
                setDataSource(audioPath)
            } catch (e: Exception) {
                ToastUtil.showToast(this@AudioBoosterActivity, e.message.orEmpty())
                // This leaves onCreate with an unprepared player, so playerReady stays false and
                // onResume will not start it.
                return
            }
            try {
                // prepareAsync returns at once; playback begins later in the prepared listener.
                prepareAsync()
                prepared = true
            } catch (e: Exception) {
                ToastUtil.showToast(this@AudioBoosterActivity, e.message.orEmpty())
            }
        }
    }

    override fun onDestroy() {
        // The player is stopped, reset and released, then set to null so a progress task already
        // posted sees null and cancels the timer.
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        timer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (playerReady) {
            startPlayback()
        }
    }

    /**
     * Always true, so back always finishes this screen.
     */
    private val finishOnBack: Boolean = true
    override fun handleBackPressed() {
        if (finishOnBack) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    private fun pausePlayback() {
        mediaPlayer?.pause()
        binding.iconAudio.setImageResource(R.drawable.ic_audio_play)
        timer?.cancel()
    }

    private fun startPlayback() {
        mediaPlayer?.start()
        binding.iconAudio.setImageResource(R.drawable.ic_audio_pause)
        // Any earlier timer is cancelled first, so repeated start calls never leave two timers
        // updating the UI.
        timer?.cancel()
        timer = Timer().also {
            // The first update runs after 200 ms and then every 100 ms.
            it.scheduleAtFixedRate(getProgressUpdateTask(), 200, 100)
        }
    }

    companion object {
        private const val EXTRA_AUDIO_FILE = "EXTRA_AUDIO_FILE"

        fun createIntent(context: Context, audioFile: AudioFile) =
            Intent(context, AudioBoosterActivity::class.java)
                .putExtra(EXTRA_AUDIO_FILE, audioFile)
    }

    /**
     * run executes on the Timer's thread, so view updates are posted to the main looper; if the
     * player has already been released, the task cancels and clears the timer.
     */
    fun getProgressUpdateTask(): TimerTask = object : TimerTask() {
        override fun run() {
            Handler(Looper.getMainLooper()).post {
                if (mediaPlayer != null) {
                    binding.seekbarAudio.progress = mediaPlayer!!.currentPosition
                    binding.currentDuration.text = mediaPlayer!!.currentPosition.formatDuration()
                } else {
                    timer?.cancel()
                    timer = null
                }
            }
        }

    }
}
