/*
 * Lets the user preview one audio file at a chosen playback speed, then passes it to the
 * conversion screen with that speed. The file arrives as a parcelable extra and is played by a
 * MediaPlayer that is prepared asynchronously. While it plays, a Timer posts the player's position
 * to the seek bar. Preset speed buttons and the custom speed panel both store the speed, apply it
 * to the player and redraw the original and scaled durations. Pressing next replaces the
 * repository's stored files with this one, saves the speed to preferences, launches conversion and
 * passes its result back to the caller.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed

import app.progress.ProgressUpdateTask
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.PowerManager
import android.view.View
import android.widget.SeekBar
import androidx.core.view.children
import androidx.core.view.isVisible
import com.torsavia.videotomp3.formatDurationVideo
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityAudioSpeedBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.setTextDurationVideo
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SelectorView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToLong
import timber.log.Timber

class AudioSpeedActivity : BaseActivity() {

    /**
     * Each run hands a ProgressUpdateTask, built with this activity and 0, to runOnUiThread, so a
     * Timer thread can drive it on the main thread.
     */
    fun getProgressUpdateTask(): TimerTask = object : TimerTask() {
        override fun run() {
            runOnUiThread(ProgressUpdateTask(this@AudioSpeedActivity, 0))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The extra key must match the one the audioFile property reads back.
         */
        fun createIntent(context: Context, audioFile: AudioFile): Intent {
            return Intent(context, AudioSpeedActivity::class.java).apply {
                putExtra("EXTRA_AUDIO_FILE", audioFile)
            }
        }
    }

    lateinit var binding: ActivityAudioSpeedBinding

    private val finishOnBack = true

    /**
     * API 33 and later use the typed lookup, and older versions cast the untyped result. A missing
     * intent, a missing extra or a value of another type all fall back to AudioFile.EMPTY rather
     * than null.
     */
    private val audioFile: AudioFile by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("EXTRA_AUDIO_FILE", AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>("EXTRA_AUDIO_FILE") as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }

    var mediaPlayer: MediaPlayer? = null
    var progressTimer: Timer? = null
    /**
     * Set true only by the prepared listener. Both play and the pause after a speed change check
     * it, so the player is not started or paused before preparation finishes.
     */
    var prepared: Boolean = false

    /**
     * Last speed applied by a preset or the custom panel. Next saves this value, not the seek
     * bar's.
     */
    private var speed = 1.0f
    /**
     * Formatted original duration, filled in onCreate before the first updateDurationText call
     * reads it.
     */
    private var totalDuration = ""

    /**
     * Conversion's result data is forwarded to this screen's caller as RESULT_OK, and then this
     * screen closes.
     */
    private val resultLauncher = registerActivityResult({
        setResult(RESULT_OK, it)
        finish()
    })

    override fun handleBackPressed() {
        // finishOnBack is fixed at true, so back always finishes this screen here.
        if (finishOnBack) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback and the progress timer, so no position updates are
        // scheduled while it is hidden.
        pausePlayback()
    }

    override fun onDestroy() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        progressTimer?.cancel()
        super.onDestroy()

    }

    /**
     * Also valid when nothing is playing: pause is skipped, but the icon still resets and the
     * timer is cancelled. The completion listener and onPause both rely on this.
     */
    private fun pausePlayback() {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
        binding.iconAudio.setImageResource(R.drawable.ic_audio_play)
        progressTimer?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioSpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            audioName.text = audioFile.name
            audioDuration.text = audioFile.contentText
            currentDuration.text = "00:00"
            totalDuration = formatDurationVideo(audioFile.duration, true)
            // Speed 1 at start, so both duration labels show the same length until a speed is
            // applied.
            updateDurationText(1f)
            compositeDisposable.addAll(
                btnBack.click {
                    handleBackPressed()
                },
                iconAudio.click {
                    // Tapping before preparation finishes does nothing, since neither branch runs.
                    mediaPlayer?.let {
                        if (it.isPlaying) {
                            pausePlayback()
                        } else if (prepared) {
                            mediaPlayer?.start()
                            binding.iconAudio.setImageResource(R.drawable.ic_audio_pause)
                            // Any earlier timer is cancelled first, so repeated starts don't stack
                            // several timers.
                            progressTimer?.cancel()
                            progressTimer = Timer().apply {
                                // First update after 200 ms, then every 100 ms. The player's
                                // position is in milliseconds and is written straight into the
                                // seek bar's progress.
                                scheduleAtFixedRate(object : TimerTask() {
                                    override fun run() {
                                        // Progress views may only be touched on the main thread
                                        val main = Handler(Looper.getMainLooper())
                                        main.post {
                                            mediaPlayer?.let { player ->
                                                binding.seekbarAudio.progress = player.currentPosition
                                                binding.currentDuration.text = player.currentPosition.formatMinSec()
                                            }
                                        }
                                    }
                                }, 200, 100)
                            }
                        }
                    }
                },
                btnNext.click {
                    compositeDisposable.add(
                        fileRepository.deleteAll().flatMap {
                            fileRepository.insertAudioFile(audioFile)
                        }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The speed is stored in preferences rather than passed in the
                                // conversion intent.
                                appPreference.dataForSpeedAudio = speed
                                showInterstitialThen {
                                    resultLauncher.launch(ConvertingActivity.createIntent(this@AudioSpeedActivity, ToolType.AUDIO_SPEED))
                                }

                            }, {
                                Timber.e(it)
                            })
                    )
                }
            )
            seekbarAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    // Only user drags seek. The timer's progress updates arrive with fromUser
                    // false, so they don't seek the player back.
                    if (p2) {
                        mediaPlayer?.seekTo(p1)
                        currentDuration.text = mediaPlayer!!.currentPosition.formatMinSec()
                    }

                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                }

            })
            compositeDisposable.addAll(
                layoutSpeed.btnApplyCustom.click {
                    toggleSpeedCustom()
                },
                layoutSpeed.btnSpeedDown.click {
                    // Down and up only move the bar. The new speed reaches the player only when
                    // the panel is closed through toggleSpeedCustom.
                    layoutSpeed.speedSeekBar.progress--
                },
                layoutSpeed.btnSpeedUp.click {
                    layoutSpeed.speedSeekBar.progress++
                }
            )

            // The player is created later by initMediaPlayer, so here the null player skips set.
            // Only the speed field, the selection and the duration text change.
            selectSpeed(layoutSpeed.btnSpeed1)
            layoutSpeed.llAudioSpeed.children.filterIsInstance<SelectorView>().forEach { view ->
                compositeDisposable.add(view.click {
                    selectSpeed(view)
                    // Selectors with a label also open or close the custom panel after being
                    // selected.
                    if (view.label != null) {
                        toggleSpeedCustom()
                    }
                })
            }
            // The custom button's value mirrors the seek bar, so the down and up buttons change it
            // one step at a time. It starts at the bar's 1.0: its unset 0 divided the duration by
            // zero.
            layoutSpeed.btnSpeedCustom.value = layoutSpeed.speedSeekBar.customProgress
            layoutSpeed.speedSeekBar.onProgressChanged = {
                layoutSpeed.btnSpeedCustom.value = it.toFloat()
            }
        }
        // The seek bar's max is the file duration, the same scale as the positions the timer
        // writes.
        binding.seekbarAudio.max = audioFile.duration.toInt()
        initMediaPlayer()

    }

    // Shows or hides the custom speed panel; closing it applies the custom speed
    private fun toggleSpeedCustom() {
        binding.layoutSpeed.apply {
            // This is the panel's visibility before the toggle. True means the panel is closing,
            // so the custom speed is applied to the saved speed, the player and duration text.
            val action = lnlSpeedCustom.isVisible
            if (!action) lnlSpeedCustom.show() else lnlSpeedCustom.hide()
            if (!action) btnApplyCustom.show() else btnApplyCustom.hide()
            // While the panel is open, the presets become INVISIBLE, which keeps their space in
            // the layout.
            if (action) llAudioSpeed.show() else llAudioSpeed.visibility = View.INVISIBLE
            if (action) {
                val speedAudio = btnSpeedCustom.value
                speed = speedAudio
                mediaPlayer?.set(speedAudio)
                updateDurationText(speedAudio)
            }
        }
    }

    private fun selectSpeed(view: SelectorView) {
        speed = view.value
        mediaPlayer?.set(view.value)
        updateDurationText(view.value)
        // Only the tapped child stays selected, matched by view id.
        binding.layoutSpeed.llAudioSpeed.children.forEach {
            it.isSelected = it.id == view.id
        }
    }

    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer()
        // A partial wake lock keeps the CPU running while audio plays with the screen off.
        mediaPlayer?.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK)
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // On completion the icon returns to play, the timer stops and the position reads zero.
        mediaPlayer?.setOnCompletionListener {
            pausePlayback()
            binding.seekbarAudio.progress = 0
            binding.currentDuration.text = "00:00"
        }
        mediaPlayer?.setOnPreparedListener {
            prepared = true
        }
        val song = audioFile
        mediaPlayer?.let {
            it.reset()
            try {
                // If the path can't be set, a toast shows the error and preparation is skipped, so
                // prepared stays false and play never starts.
                it.setDataSource(song.path)
            } catch (e: Exception) {
                ToastUtil.showToast(this, e.message ?: "")
                return
            }
            try {
                it.prepareAsync()
                // Set after the call. The prepared callback is delivered later through the main
                // looper, so this false does not overwrite it.
                prepared = false
            } catch (e: Exception) {
                ToastUtil.showToast(this, e.message ?: "")
            }
            return
        }
    }

    /**
     * On Android, setting params with a nonzero speed starts a prepared player, so a player that
     * was not playing is paused again. Example: the player is paused and 2x is picked, so the
     * params start playback. With wasPlaying false, prepared true and a value of 2, pause runs.
     * Unprepared players are never paused here.
     */
    private fun MediaPlayer.set(value: Float) {
        playbackParams?.let {
            val wasPlaying = isPlaying
            this.playbackParams = it.setSpeed(value)
            if (!wasPlaying && prepared && value != 0f) pause()
        }
    }

    // Shows the original duration next to the duration at the chosen speed
    private fun updateDurationText(speedAudio: Float) {
        // The scaled duration is the original divided by the speed and rounded. For example, 90000
        // at 1.5 gives 60000, and at 0.5 it gives 180000.
        binding.txtDurationVideo.setTextDurationVideo(
            totalDuration,
            formatDurationVideo((audioFile.duration.toFloat().toDouble() / speedAudio).roundToLong(), true)
        )

    }
}
