/*
 * Lets the user choose a start and end time within a video passed in through the intent, preview
 * that range, and hand the chosen settings to a conversion screen. Playback of the range is
 * bounded by a repeating timer that pauses and rewinds once the position reaches endTime. The
 * cutter view's drag, touch and time-picker callbacks, the play and seek buttons and the
 * previous/next jumps all read and write the shared startTime and endTime fields. Saving needs
 * videoInfo, which is loaded in the background. The saving path stores the settings as JSON in
 * preferences before opening the converting screen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_cutter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torsavia.videotomp3.DataForVideoCutter
import com.torsavia.videotomp3.VideoInfo
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityVideoCutterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.ConfigVideoCutterDialog
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DialogTimePicker
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class VideoCutterActivity : BaseActivity() {
    companion object {
        private const val EXTRA_VIDEO = "EXTRA_VIDEO"
        fun newIntent(context: Context, videoFile: AudioFile): Intent {
            return Intent(context, VideoCutterActivity::class.java).apply {
                putExtra(EXTRA_VIDEO, videoFile)
            }
        }

        /**
         * Moves playback 5000 ms forward or back, kept inside the selected range. For example,
         * with startTime 2000 and endTime 15000, a forward jump from 12000 gives 17000, which is
         * clamped to 15000, and a backward jump from 3000 gives -2000, which is clamped to 2000.
         * It also shows the controls again and restarts their hide countdown.
         */
        private fun VideoCutterActivity.seekRelative(isForward: Boolean) {
            val currentPosition = binding.videoView.getCurrentPosition()
            val newPosition = if (isForward) {
                currentPosition + 5000
            } else {
                currentPosition - 5000
            }

            val finalPosition = newPosition
                .coerceAtLeast(startTime)
                .coerceAtMost(endTime)

            binding.videoView.seekTo(finalPosition)
            showControlsTemporarily()
        }
    }

    lateinit var binding: ActivityVideoCutterBinding
    /**
     * Uses the typed extra getter on API 33 and above and the older untyped getter below it. It
     * falls back to AudioFile.EMPTY when the extra is missing or of another type, so later code
     * reads duration and path without null checks.
     */
    val videoFile: AudioFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_VIDEO, AudioFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_VIDEO) as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }
    private var touchHideTimer: CountDownTimer? = null
    private var videoInfo: VideoInfo? = null
    var totalDuration = 0L
    var startTime = 0L
    var endTime = 0L
    private var shouldFinish = false
    private var volume = 1.0F
    private var progressTimer: Timer? = null
    /**
     * Receives the converting screen's result, passes its data back to this screen's caller as
     * RESULT_OK, and closes.
     */
    private val resultLauncher = registerActivityResult({
        setResult(RESULT_OK, it)
        finish()
    }, null)

    /**
     * Until the 1500 ms delay set in onCreate has passed, back goes through the default handling.
     * After that, back simply finishes the screen.
     */
    override fun handleBackPressed() {
        if (shouldFinish) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCutterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.txt_video_cutter)
        // The range starts as the whole video, from 0 to its duration.
        totalDuration = videoFile.duration
        startTime = 0L
        endTime = videoFile.duration
        binding.videoCutterView.initAudioCutterView(videoFile.duration)
        // With an empty path, the player, the frame strip and all cutter callbacks are left unset,
        // and only the toolbar, buttons, volume control and ad are wired.
        videoFile.path.takeIf { it.isNotEmpty() }?.let { urlPath ->
            with(binding) {
                videoView.initPlayer(true)
                videoView.setVideoPath(videoFile.path)
                videoCutterView.loadFramesVideo(
                    urlPath,
                    videoFile.duration
                )
                // Any drag pauses playback and hides the controls. Only a drag of the start handle
                // moves startTime live and seeks there, so the preview shows the new start frame.
                videoCutterView.onStartDragBar = { isStartDrag, timestamp ->
                    if (videoView.isPlaying()) {
                        pausePlayer()
                    }
                    if (isStartDrag) {
                        startTime = timestamp
                        seekToStartTime()
                    }

                    if (btnVideoState.isVisible) {
                        btnVideoState.hide()
                        btnNext.hide()
                        btnPrevious.hide()
                    }
                }
                // When a drag finishes, both ends are committed together. The player rewinds to
                // the new start and the controls reappear.
                videoCutterView.onDragRangeBarEnd = { startTimestamp, endTimestamp, _ ->
                    startTime = startTimestamp
                    endTime = endTimestamp
                    seekToStartTime()
                    showControlsTemporarily()
                }
                videoCutterView.onShowDialogTimePicker = { isStart ->
                    val initialTimestamp = if (isStart) startTime else endTime
                    supportFragmentManager.showDialogOnce("DialogTimePicker") {
                        DialogTimePicker.newInstance(
                            totalDuration,
                            initialTimestamp,
                            isStart
                        ).apply {
                            // For example, with startTime 2000 and endTime 10000, picking a start
                            // of 10000 is rejected with a toast. Picking a start of 9999 updates
                            // startTime, moves the window handle and its label, and seeks the
                            // player.
                            onTimeSelected = { timestamp ->
                                val isValid = if (isStart) {
                                    // A start is accepted only when it is strictly before endTime. An
                                    // end is accepted only when it is strictly after startTime.
                                    timestamp < endTime
                                } else {
                                    timestamp > startTime
                                }

                                if (isValid) {
                                    if (isStart) {
                                        startTime = timestamp
                                    } else {
                                        endTime = timestamp
                                    }
                                    if (isStart) {
                                        videoCutterView.binding.slidingWindowView.setTimeStart(timestamp)
                                    } else {
                                        videoCutterView.binding.slidingWindowView.setTimeEnd(timestamp)
                                    }
                                    videoCutterView.updateTimeLabels(timestamp, isStart, false)
                                    seekToStartTime()
                                } else {
                                    val messageRes = if (isStart) {
                                        R.string.txt_validate_start_time
                                    } else {
                                        R.string.txt_validate_end_time
                                    }
                                    ToastUtil.showToast(
                                        this@VideoCutterActivity,
                                        this@VideoCutterActivity.getString(messageRes)
                                    )
                                }
                            }
                        }

                    }
                }
                videoCutterView.onTouchPausePlayer = {
                    pausePlayer()
                }
                // Tapping the cutter view at a timestamp seeks there and starts playback. The
                // range-end timer then stops playback at endTime.
                videoCutterView.onSeekByProgress = { timestamp ->
                    videoView.seekTo(timestamp)
                    startPlayer()
                }
            }

        }
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { handleBackPressed() },
            binding.toolbar.btnSave.click {
                // Builds the cut settings only after the interstitial step. An endTime of 0 is
                // replaced by the total duration. The JSON goes into preferences, and the
                // converting screen is then launched for the video cutter tool.
                val onSaveCutter: (Boolean, Int, Int, String) -> Unit = { isGoodQuality, bitrate, sampleRate, fileName ->
                    showInterstitialThen(videoFile) {
                        val data = DataForVideoCutter(
                            fileName,
                            startTime,
                            if (endTime == 0L) totalDuration else endTime,
                            bitrate,
                            sampleRate,
                            isGoodQuality,
                            volume
                        )
                        appPreference.dataVideoCutter = JsonHelper.toJson2(data)
                        run {
                            resultLauncher.launch(ConvertingActivity.createIntent(this, ToolType.VIDEO_CUTTER))
                        }
                    }
                }
                // videoInfo is filled in asynchronously further down. Until that finishes, or if
                // it failed, saving only shows an error toast instead of opening the settings
                // dialog.
                if (videoInfo == null) {
                    ToastUtil.showToast(this, getString(R.string.txt_get_video_info_error))
                } else {
                    supportFragmentManager.showDialogOnce("ConfigVideoCutterDialog") {
                        val path = videoFile.path
                        val info = videoInfo!!
                        ConfigVideoCutterDialog().apply {
                            isCancelable = false
                            arguments = Bundle().apply {
                                putString("EXTRA_PATH", path)
                                putParcelable("EXTRA_VIDEO_INFO", info)
                            }
                            onConvert = { isGoodQuality, bitrate, sampleRate, fileName ->
                                onSaveCutter(isGoodQuality, bitrate, sampleRate, fileName)
                            }
                        }
                    }
                }
            }
        )
        compositeDisposable.addAll(
            binding.containerVideoState.click {
                showControlsTemporarily()
            },
            binding.btnVideoState.click {
                if (binding.videoView.isPlaying()) {
                    pausePlayer()
                } else {
                    startPlayer()
                }
                showControlsTemporarily()
            },
            binding.btnPrevious.click {
                seekRelative(isForward = false)
            },
            binding.btnNext.click {
                seekRelative(isForward = true)
            }
        )
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is taken as a percentage. For example, 75 shows "75%" and sets the
                // volume to 0.75. The same value is stored for the saved cut settings.
                binding.txtVolumePercent.text = "$progress%"
                volume = progress / 100F
                binding.videoView.setVolume(volume)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        ioThread {
            // The info result is handed back on the main thread before being stored. An error is
            // only logged, so videoInfo stays null and saving keeps showing the error toast.
            val result = ffmpegRepository.getVideoInfo(videoFile.path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    videoInfo = result
                }, { throwable ->
                    Timber.e(throwable)
                })
            compositeDisposable.add(result)
        }
        binding.myAdView.loadAdOrCache(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.VIDEO_CUTTER,
            R.color.colorBgApp,
            false
        )
        // Sets the flag that changes back handling from the default path to a plain finish after
        // 1500 ms.
        postDelay(1500L) {
            shouldFinish = true
        }
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    /**
     * Always switches the icon to play, pauses only if the player is running, and stops the
     * range-end timer so it cannot pause or rewind again later.
     */
    fun pausePlayer() {
        binding.btnVideoState.setImageResource(R.drawable.ic_audio_play)
        if (binding.videoView.isPlaying()) {
            binding.videoView.pausePlayer()
        }
        progressTimer?.cancel()
    }

    /**
     * Each call cancels the previous countdown and starts a new 3000 ms one, so repeated taps keep
     * the controls visible until 3 seconds after the last call.
     */
    private fun showControlsTemporarily() {
        with(binding) {
            if (btnVideoState.isGone) {
                btnVideoState.show()
                btnNext.show()
                btnPrevious.show()
            }
            touchHideTimer?.cancel()
            touchHideTimer = object : CountDownTimer(3000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    btnVideoState.hide()
                    btnNext.hide()
                    btnPrevious.hide()
                }
            }.start()
        }
    }

    /**
     * The previous timer is cancelled first so that only one range-end check runs at a time. The
     * first check runs after 200 ms and then every 100 ms.
     */
    private fun startPlayer() {
        binding.btnVideoState.setImageResource(R.drawable.ic_audio_pause)
        binding.videoView.resumePlayer()
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The timer runs on its own thread, so the check is posted to the main looper
                // before touching the views. Reaching or passing endTime pauses playback and
                // rewinds to startTime.
                Handler(Looper.getMainLooper()).post {
                    // Stop playback once the selected range has been played
                    if (binding.videoView.getCurrentPosition() >= endTime) {
                        pausePlayer()
                        seekToStartTime()
                    }
                }
            }
        }, 200, 100)
    }

    private fun seekToStartTime() {
        binding.videoView.seekTo(startTime)
    }

    /**
     * Frees the cached ad for this screen and the player, and cancels both timers before the base
     * class finishes destruction, so no timer callback touches the released player.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.VIDEO_CUTTER)
        binding.videoView.releasePlayer()
        progressTimer?.apply {
            cancel()
            progressTimer = null
        }
        touchHideTimer?.cancel()
        touchHideTimer = null
        super.onDestroy()
    }
}
