/*
 * Plays the video passed in through the intent and lets the user trim a range and set cover, tags,
 * fade, quality and volume before converting or saving it as audio. onCreate reads the AudioFile
 * extra, starts the player and a fixed-rate progress timer, and wires the cutter view callbacks
 * that write cutStart and cutEnd. Those two fields are shared by the seek bar, the fade dialog and
 * the cutter: seek bar progress is the player position minus cutStart, and its max is the range
 * length. pausePlayback and startProgressTimer switch the play icons, the player and the timer
 * together, and startTouchTimer hides the cutting controls after three seconds without a tap.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import androidx.lifecycle.lifecycleScope
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoEditorTag
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityVideoPlayerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image.CropImageActivity
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class VideoToMp3Activity : BaseActivity() {
    lateinit var binding: ActivityVideoPlayerBinding

    /**
     * When true, back finishes the activity directly; otherwise it falls through to the default
     * back handling.
     */
    var closeOnBack = false

    /**
     * Sent to the quality dialog as EXTRA_POSITION_FREQUENCY and replaced by the position it
     * confirms, so the dialog reopens on the last choice.
     */
    private var qualityLevel = 3

    /**
     * Kept so a new tap can cancel the running hide countdown before starting another one.
     */
    private var touchHideTimer: CountDownTimer? = null
    var totalDuration: Long = 0

    /**
     * Selected range in the same units as videoFile.duration and player positions; cutEnd is set
     * to the full duration in onCreate.
     */
    var cutStart: Long = 0
    var cutEnd: Long = 0

    private var progressTimer: Timer? = null

    /**
     * Conversion settings; changes replace it with a copy, as the cover picker does with
     * coverPath.
     */
    var videoEditor = VideoEditor.EMPTY

    var editorTag = VideoEditorTag.EMPTY

    private var pendingCount = 0

    private var speedRate: Float = 1F

    var volume = 1F

    /**
     * Uses the typed getParcelableExtra on API 33 and above and a cast on older versions; a
     * missing or wrongly typed extra yields AudioFile.EMPTY instead of null.
     */
    val videoFile: AudioFile by lazy {
        @Suppress("DEPRECATION")
        val file: AudioFile? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_VIDEO", AudioFile::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("EXTRA_VIDEO") as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }

    val multipleConverter: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_IS_MULTIPLE_CONVERTER", false)
    }

    /**
     * Builds a fresh 3-second countdown on each call; ticks do nothing and only the finish hides
     * the cutting controls.
     */
    private fun onTouchContainerVideo() = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            binding.controlWhenCutting.hide()
        }

    }

    /**
     * The getter makes a new TimerTask on each access, because a TimerTask that has already been
     * scheduled cannot be scheduled again. run executes on the Timer thread, so the view update is
     * launched on Main. Example: position 15000 with cutStart 10000 sets progress to 5000.
     */
    private val progressUpdateTask: TimerTask
        get() = object : TimerTask() {
            override fun run() {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Updates are skipped while the seek bar is not clickable.
                    if (binding.seekbarTime.isClickable) {
                        binding.seekbarTime.progress = (binding.videoView.getCurrentPosition() - cutStart).toInt()
                    }
                }
            }
        }

    override fun handleBackPressed() {
        if (closeOnBack) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    /**
     * Every click subscription goes into compositeDisposable, so all of them are disposed together
     * with that container.
     */
    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { handleBackPressed() },
            binding.layoutToolVideo.btnCover.click {
                selectImageLauncher.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                )
            },
            binding.layoutToolVideo.btnEditTag.click {
                supportFragmentManager.showDialogOnce("TagVideoDialog") { TagDialogAction(this)() as DialogFragment }
            },
            binding.layoutToolVideo.btnFade.click {
                supportFragmentManager.showDialogOnce("FadeVideoDialog") {
                    FadeVideoDialog().apply {
                        // The fade dialog gets the current fade values and the selected range
                        // length; abs keeps the length non-negative.
                        arguments = bundleOf("EXTRA_FADE_IN" to videoEditor.fadeIn, "EXTRA_FADE_OUT" to videoEditor.fadeOut, "EXTRA_DURATION" to abs(cutEnd - cutStart))
                        onConfirm = FadeChangedHandler(this@VideoToMp3Activity)
                    }
                }
            },
            binding.layoutToolVideo.btnQuality.click {
                supportFragmentManager.showDialogOnce("QualityVideoDialog") {
                    QualityVideoDialog().apply {
                        // EXTRA_OGG is true only for the ogg format; channel 1 maps to position 1
                        // and any other value maps to 0.
                        arguments = bundleOf("EXTRA_OGG" to (videoEditor.formatExtension == "ogg"), "EXTRA_POSITION_FREQUENCY" to qualityLevel, "EXTRA_POSITION_CHANNEL" to if (videoEditor.channel == 1) 1 else 0)
                        confirmListener = { position, channel ->
                            qualityLevel = position
                            QualityChangedHandler(this@VideoToMp3Activity).invoke(position, channel)
                        }
                    }
                }
            },
            binding.layoutToolVideo.btnSetVolume.click {
                supportFragmentManager.showDialogOnce("VolumeDialog") { VolumeDialogAction(this)() as DialogFragment }
            },
            binding.layoutConfigConvert.txtBitrate.click { binding.layoutConfigConvert.btnConvert.hide() },
            binding.layoutConfigConvert.txtFormat.click { binding.layoutConfigConvert.btnConvert.hide() },
            binding.toolBar.btnSave.click {
                SaveOrFinishAction(this).invoke()
            },
            binding.layoutToolVideo.btnCut.click {
                // The cutter layout is shown before startTouchTimer runs, because that method
                // returns early while the cutter is GONE.
                binding.layoutCutter.root.show()
                binding.controlNormal.hide()
                startTouchTimer()
            }
        )
    }

    private fun setupCutterListener() {
        compositeDisposable.addAll(
            binding.layoutCutter.btnCutApply.click { onCloseCuter(true) },
            binding.layoutCutter.btnCutClose.click { onCloseCuter(false) },
            binding.containerVideoState.click { pressNextSection() },
            binding.btnTouchPlay.click { pressNextSection() }
        )

        // Programmatic changes, such as the timer's updates, are ignored. A drag seeks only when
        // progress lies inside the range, offset by cutStart: progress 2000 with cutStart 10000
        // seeks to 12000.
        binding.seekbarTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser.not()) {
                    return
                }
                if (progress >= 0 && progress <= abs(cutEnd - cutStart)) {
                    binding.videoView.seekTo(progress + cutStart)
                }
            }

            // Dragging pauses playback, and releasing does not resume it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                pausePlayback()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
    }

    /**
     * Apply commits the current range as the cutter's old range. Close restores the sliding
     * window, the time labels and the activity's range from that old range. Both paths then leave
     * cutting mode, reset the seek bar and resume playback.
     */
    private fun onCloseCuter(apply: Boolean) {
        val cutter = binding.layoutCutter.videoCutterView
        if (apply) {
            cutter.startTimeOld = cutStart
            cutter.endTimeOld = cutEnd
        } else {
            val onClose: (Long, Long) -> Unit = { start, end ->
                cutStart = start
                cutEnd = end
                binding.lblTime.text = "${start.formatMinSec()}/${end.formatMinSec()}"
                updateSeekRange()
            }
            // Move the sliding window back to the last applied range
            val cutterBinding = cutter.binding
            val slidingWindow = cutterBinding.slidingWindowView
            val start = cutter.startTimeOld
            val end = cutter.endTimeOld
            // Positions are scaled by the track width: start 30000 of 120000 on an 800 px track
            // puts the left handle at 200 px.
            val trackWidth = slidingWindow.width - slidingWindow.barOffset
            slidingWindow.selectionStart = start
            val maxValue = slidingWindow.totalDuration
            slidingWindow.leftPosition = start.toFloat() / maxValue * trackWidth
            slidingWindow.selectionEnd = end
            slidingWindow.rightPosition = end.toFloat() / maxValue * trackWidth
            // Redraws the window with the restored handles.
            slidingWindow.postInvalidate()
            cutterBinding.txtStartTime.setTimeSound(cutter.startTimeOld.formatMinSec())
            cutterBinding.txtEndTime.setTimeSound(cutter.endTimeOld.formatMinSec())
            cutterBinding.txtDuration.text = (cutter.endTimeOld - cutter.startTimeOld).formatMinSec()
            // Puts cutStart, cutEnd, the label and the seek range back to the old range.
            onClose(cutter.startTimeOld, cutter.endTimeOld)
        }
        binding.controlWhenCutting.hide()
        binding.controlNormal.show()
        binding.layoutCutter.root.hide()
        // Progress restarts at 0 because the player is sent back to cutStart in both paths.
        binding.seekbarTime.progress = 0
        progressTimer?.cancel()
        // Playback resumes here even if it was paused before the cutter closed.
        startProgressTimer()
    }

    /**
     * Toggles between pause and play, then restarts the hide countdown for the cutting controls.
     */
    private fun pressNextSection() {
        if (binding.videoView.isPlaying()) {
            pausePlayback()
        } else {
            startProgressTimer()
        }
        startTouchTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The library's init result is handed to LibLoadedHandler.
        VideoAction.getInstance().initLib { LibLoadedHandler(this).invoke(it) }

        binding.myAdView.loadAdOrCache(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.VIDEO_TO_MP3,
            R.color.colorLayoutConfigConvert,
            false
        )

        // Runs EnableCloseOnBackAction 1.5 seconds after creation.
        postDelay(1500L) { EnableCloseOnBackAction(this).invoke() }

        binding.videoView.initPlayer(true)

        val playerUri = videoFile.path

        binding.videoView.setVideoPath(playerUri)
        // Playback and progress updates start as soon as the path is set.
        startProgressTimer()

        binding.toolBar.titleText.text = getString(R.string.txt_video_to_audio)

        setupListener()
        setupCutterListener()

        binding.videoName.text = videoFile.name
        binding.videoInfo.text = videoFile.contentText

        totalDuration = videoFile.duration

        cutEnd = videoFile.duration
        // The seek bar first spans the whole video, since cutStart is still 0.
        binding.seekbarTime.max = cutEnd.toInt()

        binding.layoutCutter.videoCutterView.initAudioCutterView(videoFile.duration)
        // Frame loading and all cutter callbacks are wired only for a non-empty path, so an empty
        // file gets none of them.
        videoFile.path.takeIf { it.isNotEmpty() }?.let { path ->
            binding.lblTime.text = "${cutStart.formatMinSec()}/${cutEnd.formatMinSec()}"

            binding.layoutCutter.videoCutterView.loadFramesVideo(path, videoFile.duration)

            binding.controlWhenCutting.hide()

            binding.layoutCutter.videoCutterView.apply {
                onStartDragBar = { _, _ ->
                    pausePlayback()
                }

                // A finished drag stores the new range and, through updateSeekRange, jumps the
                // player to the new start.
                onDragRangeBarEnd = { startTime, endTime, _ ->
                    this@VideoToMp3Activity.binding.lblTime.text = "${startTime.formatMinSec()}/${endTime.formatMinSec()}"
                    cutStart = startTime
                    cutEnd = endTime
                    updateSeekRange()
                }

                onShowDialogTimePicker = { isStart ->
                    CutterTimePickerAction(this@VideoToMp3Activity).invoke(isStart)
                }

                onTouchPausePlayer = {
                    pausePlayback()
                }

                // updateSeekRange seeks to cutStart first, and the seek to the given position then
                // overrides it, so playback ends up at that position.
                onSeekByProgress = {
                    updateSeekRange()
                    this@VideoToMp3Activity.binding.videoView.seekTo(it)
                }
            }
        }

        // The button reads as save in multiple-converter mode and as convert otherwise.
        binding.toolBar.btnSave.text = if (multipleConverter) getString(R.string.txt_save) else getString(R.string.txt_convert)

        binding.layoutConfigConvert.btnConvert.visibility = View.INVISIBLE
    }

    /**
     * Passes the next screen's result data back to the caller and closes.
     */
    val nextScreenLauncher = registerActivityResult({
        setResult(Activity.RESULT_OK, it)
        finish()
    }, null)

    /**
     * A picked image URI is resolved to a file path, which then opens the crop screen.
     */
    private val selectImageLauncher = registerActivityResult({ intent ->
        intent?.data?.let { data ->
            getImageRealPathFromUri(data)
        }
    }, { })

    private fun getImageRealPathFromUri(uri: Uri) {
        // The result is delivered on the main thread so the crop launch runs there; errors are
        // dropped, and the disposable joins compositeDisposable.
        val disposable = (fileRepository as FileRepositoryImpl).getRealPathFromUri(uri)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filePath ->
                cropImageLauncher.launch(CropImageActivity.createIntent(this, AudioFile.EMPTY.copy(path = filePath)))
            }, { })
        compositeDisposable.add(disposable)
    }

    val cropImageLauncher = registerActivityResult({
        // The cover changes only when the returned path names an existing file.
        val uri = it?.getStringExtra("EXTRA_COVER") ?: ""
        if (File(uri).exists()) {
            videoEditor = videoEditor.copy(coverPath = uri)
            binding.layoutToolVideo.imgCover.loadImage(uri, resources.getDimensionPixelSize(R.dimen.space_8dp))
        }
    }, { })

    /**
     * Frees the cached ad and the player, and cancels and clears both timers so neither fires
     * after the views are gone.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.VIDEO_TO_MP3)
        binding.videoView.releasePlayer()
        progressTimer?.run {
            cancel()
            progressTimer = null
        }
        touchHideTimer?.run {
            cancel()
            touchHideTimer = null
        }
        File(filesDir, "Cropped").deleteOnExit()
        super.onDestroy()
    }

    /**
     * Pausing here stops playback and progress updates while the activity is not in front.
     */
    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    /**
     * The icons switch to play even if the player was already paused; the progress timer is always
     * cancelled.
     */
    fun pausePlayback() {
        binding.btnVideoState.setImageResource(R.drawable.ic_video_cut_play)
        binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_play)
        if (binding.videoView.isPlaying()) {
            binding.videoView.pausePlayer()
        }
        progressTimer?.cancel()
    }

    fun startTouchTimer() {
        // Only acts while the cutter is visible.
        if (binding.layoutCutter.root.visibility == View.GONE) return
        if (binding.controlWhenCutting.visibility == View.GONE) {
            binding.controlWhenCutting.show()
        }
        touchHideTimer?.cancel()
        touchHideTimer = onTouchContainerVideo().also { it.start() }
    }

    /**
     * Example: cutStart 10000 and cutEnd 25000 seek to 10000 and set the max to 15000.
     */
    fun updateSeekRange() {
        binding.videoView.seekTo(cutStart)
        binding.seekbarTime.max = abs(cutEnd - cutStart).toInt()
    }

    /**
     * Shows pause icons, resumes the player and replaces any running timer with one that updates
     * progress every 100 ms after a 200 ms delay.
     */
    fun startProgressTimer() {
        binding.btnVideoState.setImageResource(R.drawable.ic_video_cut_pause)
        binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_pause)
        binding.videoView.resumePlayer()

        progressTimer?.cancel()
        progressTimer = Timer().also {
            it.scheduleAtFixedRate(progressUpdateTask, 200L, 100L)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, videoFile: AudioFile): Intent {
            return Intent(context, VideoToMp3Activity::class.java).apply {
                putExtra("EXTRA_VIDEO", videoFile)
            }
        }
    }
}
