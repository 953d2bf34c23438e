/*
 * Hosts the audio cutter screen: it reads a file path and a duration from the launching Intent,
 * draws a waveform, plays the file with a MediaPlayer, and lets the user cycle speed and volume,
 * set fades and save. Playback progress comes from a Timer that starts in startPlayback and stops
 * in pausePlayback, and is pushed to the cutter view on the UI thread. The cutter view's drag and
 * touch callbacks call these same methods. startPosition, endOffset and isSelectionMode are shared
 * by seeking, reset and the fade limits. Rx subscriptions go into compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View

import com.torsavia.videotomp3.AudioInfo
import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityAudioCutterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

/**
 * Màn hình cắt/chỉnh sửa audio (cut, fade, speed, volume, save).
 * Dùng [hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.AudioCutterView], [hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository],
 * [FileRepository].
 */
class AudioCutterActivity : BaseActivity() {
    lateinit var binding: ActivityAudioCutterBinding


    /**
     * Stays false for the first 1500 ms after onCreate, so an early back press goes to
     * defaultBackPressed instead of finishing.
     */
    var closeOnBack = false
    /**
     * Read from EXTRA_DURATION in onCreate, in milliseconds as createIntent documents; 0 when the
     * extra is absent, which skips the waveform.
     */
    var totalDuration: Long = 0
    var progressTimer: Timer? = null
    var startPosition: Long = 0
    /**
     * Set to totalDuration in onCreate, so the initial selection ends at the end of the track.
     */
    var endOffset: Long = 0
    var isSelectionMode = false
    var selectionOffset: Long = 0

    /**
     * Stays 0 until the player's prepared callback fires, so until then both fade limits are 0
     * outside selection mode.
     */
    var duration: Long = 0
    var mediaPlayer: MediaPlayer? = null
    var leftVolume: Float = 0.0f
    var rightVolume: Float = 0.0f
    var audioInfo: AudioInfo? = null
    var currentSpeedIndex: Int = 0
    var currentVolumeIndex: Int = 0
    /**
     * The Intent extra is read once, on first access, and cached for later reads of path.
     */
    private val pathLazy = lazy { intent.getStringExtra(EXTRA_PATH).orEmpty() }
    val path: String
        get() = pathLazy.value
    var speed: Float = 1.0f
    var volume: Double = 1.0

    var outputPath: String = ""

    override fun handleBackPressed() {
        if (closeOnBack) {
            finish()
        } else {
            defaultBackPressed()
        }
    }


    /**
     * The first callback passes the returned Intent on as this screen's RESULT_OK result and
     * finishes; the second does nothing.
     */
    val openNextScreenLauncher = registerActivityResult(
        {
            setResult(RESULT_OK, it)
            finish()
        },
        { }
    )

    /**
     * Compressed waveform values are loaded on the io scheduler and delivered on the main thread.
     * They are drawn with the current startPosition and endOffset. A null result draws nothing,
     * and errors are only printed.
     */
    fun loadAudioWaveform() {
        binding.audioCutterView.setTotalDuration(totalDuration)
        ffmpegRepository.getCompressedVideo(this.path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { compressValues ->
                    compressValues?.let {
                        binding.audioCutterView.initWaveform(
                            startPosition,
                            endOffset,
                            it.toList()
                        )
                    }
                },
                { error -> error.printStackTrace() }
            )
            .apply {
                compositeDisposable.add(this)
            }
    }


    /**
     * The play icon is set and the timer cancelled even when the player is not playing, so the UI
     * can be brought back to the paused state at any time.
     */
    fun pausePlayback() {
        binding.btnStateAudio.setImageResource(R.drawable.ic_play_sound)
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        progressTimer?.cancel()
    }

    fun startPlayback() {
        binding.btnStateAudio.setImageResource(R.drawable.ic_pause_media)
        mediaPlayer?.start()
        // A cancelled java.util.Timer cannot be rescheduled, so any old one is cancelled and a new
        // one is created. Otherwise repeated starts would leave several timers updating progress.
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, while views must be touched on the
                    // main thread. If mediaPlayer is null, orZero reports position 0.
                    runOnUiThread {
                        binding.audioCutterView.setProgress(
                            mediaPlayer?.currentPosition.orZero().toLong()
                        )
                    }
                }
            },
            200, 100
        )
    }

    /**
     * A value of 0 hides the label; for example 2.5 shows "2.5s".
     */
    fun updateFadeLabel(value: Float, isFadeIn: Boolean) {
        if (isFadeIn) {
            binding.valueFadeIn.visibility =
                if (value > 0f) View.VISIBLE else View.GONE
            binding.valueFadeIn.text = "${value}s"
        } else {
            binding.valueFadeOut.visibility =
                if (value > 0f) View.VISIBLE else View.GONE
            binding.valueFadeOut.text = "${value}s"
        }
    }

    fun resetPlayback() {
        if (isSelectionMode) {
            // In selection mode the seek goes back to 0, otherwise to startPosition. Both fade
            // labels are then hidden by passing 0.
            mediaPlayer?.let { seekTo(it, 0) }
        } else {
            mediaPlayer?.let { seekTo(it, startPosition) }
        }
        updateFadeLabel(INITIAL_STATE.toFloat(), isFadeIn = true)
        updateFadeLabel(INITIAL_STATE.toFloat(), isFadeIn = false)
    }

    val fadeInMaxSeconds: Float
        get() {
            // Integer division drops the milliseconds before halving. For example, duration 25700
            // gives 25 / 2 = 12.5, capped at 10; duration 7900 gives 3.5.
            val maxSeconds = if (!isSelectionMode) {
                (duration.toLong() / 1000) / 2f
            } else {
                (startPosition.toLong() / 1000).toFloat()
            }
            return if (maxSeconds > 10f) 10f else maxSeconds
        }
    val fadeOutMaxSeconds: Float
        get() {
            // In selection mode the limit is the time after endOffset, in whole seconds; for
            // example totalDuration 60000 and endOffset 52500 give 7.
            val maxSeconds = if (!isSelectionMode) {
                (duration.toLong() / 1000) / 2f
            } else {
                ((totalDuration - endOffset).toLong() / 1000).toFloat()
            }
            return if (maxSeconds > 10f) 10f else maxSeconds
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioCutterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.txt_cutter)
        binding.myAdView.hide()
        binding.bannerView.show()
        // If the banner fails to load, loadAds swaps it for myAdView.
        binding.bannerView.loadBanner(this, "ca-app-pub-0000000000000000/0000000001", {
            // Khi có lỗi load, ẩn banner cũ và hiện native ad
            loadAds(this)
        })
        postDelay(1500L) {
            closeOnBack = true
        }


        val disposables = arrayOf(
            binding.toolbar.btnBack.click {
                handleBackPressed()
            },
            binding.btnStateAudio.click {
                if (mediaPlayer?.isPlaying == true) {
                    pausePlayback()
                } else {
                    startPlayback()
                }
            },
            binding.btnPrevious.click {
                resetPlayback()
            },
            binding.btnPreviousTo5s.click {
                seekByStep(forward = false)
            },
            binding.btnNextTo5s.click {
                seekByStep(forward = true)
            },
            binding.btnVolume.click {
                // Cycles 0 → 1 → 2 → 0, giving 1.0, 1.5 and 2.0.
                currentVolumeIndex = (currentVolumeIndex + 1) % 3
                volume = when (currentVolumeIndex) {
                    1 -> 1.5
                    2 -> 2.0
                    else -> 1.0
                }
                binding.valueVolume.text = "${volume}x"

            },
            binding.btnFadeIn.click {
                showFadeDialog(isFadeIn = true)
            },
            binding.btnFadeOut.click {
                showFadeDialog(isFadeIn = false)
            },

            binding.toolbar.btnSave.click {
                AudioCutterNameCheck(this).invoke()
            },

            binding.btnSpeed.click {
                // Cycles 0 → 1 → 2 → 0, giving 1.0, 1.5 and 0.5; the slow speed comes last.
                currentSpeedIndex = (currentSpeedIndex + 1) % 3
                when (currentSpeedIndex) {
                    0 -> {
                        speed = 1.0f
                    }

                    1 -> {
                        speed = 1.5f
                    }

                    2 -> {
                        speed = 0.5f
                    }
                }
                binding.lblSpeedCurrent.text = "${speed}x"
            }
        )
        compositeDisposable.addAll(*disposables)
        // Dragging the range bar pauses playback and releasing it resumes, so the progress timer
        // is stopped while the user drags.
        with(binding.audioCutterView) {
            onStartDragBar = { pausePlayback() }
            onDragRangeBarEnd = { startPlayback() }
            onChangeTrimType = AudioCutterSelectionChanged(this@AudioCutterActivity)
            onRangeChanged = AudioCutterRangeChanged(this@AudioCutterActivity)
            onShowDialogTimePicker = {
                AudioCutterTimeClick(this@AudioCutterActivity).invoke(it)
            }
            onTouchPausePlayer = { pausePlayback() }
            onSeekByProgress = { time -> mediaPlayer?.let { seekTo(it, time.toLong()) } }
        }

        // The delete finishes before the current path is inserted; on success nothing else is
        // done.
        fileRepository.deleteAll().flatMap {
            fileRepository.insertToDBForWorker(path)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error -> error.printStackTrace() }
            ).apply {
                compositeDisposable.add(this)
            }

        totalDuration = intent.getLongExtra(EXTRA_DURATION, 0).toLong()
        endOffset = totalDuration
        LoadAudioInfoAction(this).invoke()
        if (totalDuration > 0) {
            loadAudioWaveform()
        }

        // Playback is prepared asynchronously, and duration is filled in only in the prepared
        // callback. On completion the UI returns to paused.
        val player = MediaPlayer()
        player.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK)
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player.setOnCompletionListener { pausePlayback() }
        player.setOnPreparedListener { duration = player.duration.toLong() }
        mediaPlayer = player
        player.reset()
        // If setDataSource throws, prepareAsync is never reached, and both failures only show a
        // toast.
        try {
            player.setDataSource(path)
            try {
                player.prepareAsync()
            } catch (e: Exception) {
                ToastUtil.showToast(this, e.message ?: "")
            }
        } catch (e: Exception) {
            // Không có nguồn dữ liệu thì bỏ qua bước prepare
            ToastUtil.showToast(this, e.message ?: "")
        }

        registerBackHandler {
            handleBackPressed()
        }

    }


    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.AUDIO_CUTTER)
        // The timer is cancelled and the player nulled before release, so any tick already posted
        // reads a null player and reports 0.
        progressTimer?.cancel()
        progressTimer = null
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the audio and the progress timer whenever the screen leaves the foreground.
        pausePlayback()
    }

    companion object {
        private const val INITIAL_STATE = 0
        private const val EXTRA_PATH = "EXTRA_PATH"
        private const val EXTRA_DURATION = "EXTRA_DURATION"

        /**
         * Builds Intent để mở [AudioCutterActivity] với đường dẫn và duration audio.
         *
         * @param duration Thời lượng file (ms).
         * @param context Context.
         * @param path Đường dẫn file.
         * @return Intent.
         */
        fun createIntent(duration: Long, context: Context, path: String) =
            Intent(context, AudioCutterActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
                putExtra(EXTRA_DURATION, duration)
            }

        /**
         * Shows myAdView in place of the banner and destroys the banner's ads; it is called when
         * the banner fails to load.
         */
        @JvmStatic
        fun loadAds(activity: AudioCutterActivity) {
            with(activity) {
                binding.myAdView.show()
                binding.bannerView.hide()
                binding.bannerView.destroyAds()
                binding.myAdView.loadAdOrCache(
                    "ca-app-pub-0000000000000000/0000000000",
                    CacheAd.SCREEN.AUDIO_CUTTER,
                    R.color.colorBGBottom,
                    false
                )
            }
        }

        @JvmStatic
        fun seekTo(player: MediaPlayer, position: Long) {
            // On API 26 and above SEEK_CLOSEST seeks to the exact position, not the nearest sync
            // point. Older versions take an Int, so the Long is truncated.
            if (Build.VERSION.SDK_INT >= 26) {
                player.seekTo(position, MediaPlayer.SEEK_CLOSEST)
            } else {
                player.seekTo(position.toInt())
            }
        }
    }

    fun seekByStep(forward: Boolean) {
        // Example: at 3000 ms, stepping back gives -2000. Outside selection mode this is raised to
        // startPosition, say 1000. The result is then raised to at least 0.
        val offset = if (forward) 5000L else -5000L
        val target = mediaPlayer?.currentPosition.orZero().toLong() + offset
        val finalPos = when {
            isSelectionMode -> target
            else -> target.coerceAtLeast(startPosition)
        }.coerceAtLeast(0L)
        mediaPlayer?.let { seekTo(it, finalPos) }
        // Playback always resumes after a step, even if it was paused.
        startPlayback()
    }

    fun showFadeDialog(isFadeIn: Boolean) {
        val max = if (isFadeIn) fadeInMaxSeconds else fadeOutMaxSeconds
        // Limits below 0.5 s open no dialog. Example: a limit of 0 before the player is prepared.
        // showDialogOnce is keyed by one tag for both fade directions.
        if (max >= 0.5f) {
            supportFragmentManager.showDialogOnce("FadeInOutDialog", FadeDialogProvider(max, this, isFadeIn))
        }
    }

}
