/*
 * Shows the chosen video with a speed slider and a duration label, and on save hands the chosen
 * speed to a conversion screen. Playback starts at speed 1. SpeedSliderListener writes speed and
 * later calls updateDurationText and the player's setSpeed. Video info is requested only after
 * VideoAction's initLib callback reports success. Save does nothing until videoInfo is set. Once
 * it is, save stores the mute flag, speed and info as JSON in preferences and launches
 * ConvertingActivity. That activity's result is passed back before this screen finishes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_speed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.torsavia.videotomp3.DataForSpeedVideo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.formatDurationVideo
import com.torsavia.videotomp3.stringToLong
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivitySpeedVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.rx.safeDispose
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.setTextDurationVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.math.roundToLong
import timber.log.Timber

class SpeedVideoActivity : BaseActivity() {

    lateinit var binding: ActivitySpeedVideoBinding
    private var videoInfo: VideoInfo? = null
    /**
     * Original length in milliseconds. It stays 0 until the video info arrives, so earlier label
     * updates show a zero length.
     */
    private var durationMs: Long = 0

    val videoFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_FILE_PATH", AudioFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EXTRA_FILE_PATH") as? AudioFile
        }
        // Falls back to AudioFile.EMPTY when the extra is missing or of another type, and the
        // player is then given that object's path.
        file ?: AudioFile.EMPTY
    }

    var speed = 1f

    private var durationText = ""

    /**
     * When the converting screen's result arrives, its data is returned from this screen as
     * RESULT_OK and this screen closes.
     */
    private val resultLauncher = registerActivityResult(
        onResult = {
            setResult(RESULT_OK, it)
            finish()
        }
    ) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.videoView.initPlayer(false)

        binding.videoView.setVideoPath(videoFile.path)

        binding.toolBar.titleText.text = getString(R.string.txt_video_speed)

        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                finish()
            },
            binding.toolBar.btnSave.click {
                showInterstitialThen(videoFile) {
                    videoInfo?.run {
                        // Only the ToolType goes into the intent. The mute flag, speed and video
                        // info are carried as JSON in a preference.
                        appPreference.dataForSpeedVideo = JsonHelper.toJson2(DataForSpeedVideo(binding.muteVideo.isChecked, speed, this))

                        run {
                            resultLauncher.launch(
                                ConvertingActivity.createIntent(
                                    this@SpeedVideoActivity,
                                    ToolType.VIDEO_SPEED
                                )
                            )
                        }
                    }
                }
            }
        )

        binding.speedVideo.addOnChangeListener(SpeedSliderListener(this))

        binding.speedVideo.setLabelFormatter { value -> "${value}x" }

        binding.root.showLoading()
        // Content is shown again whether init succeeded or not. On failure no info is requested
        // and videoInfo stays null.
        VideoAction.getInstance().initLib {
            binding.root.showContent()
            if (it) {
                compositeDisposable.add(
                    ffmpegRepository
                        .getVideoInfo(videoFile.path)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ info ->
                            videoInfo = info
                            durationMs = info.duration.stringToLong()
                            // durationText keeps the unscaled length, and only the second text
                            // passed to setTextDurationVideo changes with speed.
                            durationText = formatDurationVideo(durationMs, true)
                            updateDurationText(1f)
                        }, {
                            ToastUtil.showToast(this, it.message.orEmpty())
                            Timber.e(it)
                        })
                )
            }
        }
    }

    fun updateDurationText(speed: Float) {
        // The length is divided by speed. For example, 60000 ms at 2x gives 30000 ms, and at 0.5x
        // it gives 120000 ms.
        val newDurationMs = (durationMs.toDouble() / speed).roundToLong()
        val text = formatDurationVideo(newDurationMs, true)
        binding.txtDurationVideo.setTextDurationVideo(durationText, text)
    }

    override fun onDestroy() {
        fileRepository.getDisposables().safeDispose()
        binding.videoView.releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pausePlayer()
    }

    override fun onStop() {
        super.onStop()
        // Stops playback fully after onPause has paused it. A null player is skipped by the safe
        // call.
        binding.videoView.player?.stop()
    }
}
