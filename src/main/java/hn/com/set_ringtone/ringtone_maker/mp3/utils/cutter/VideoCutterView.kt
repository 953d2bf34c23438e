/*
 * A ConstraintLayout that pairs a SlidingWindowView selection bar with start and end time buttons
 * and a duration label, so a user can pick a cut range over a media track. Call
 * initAudioCutterView with the track length before use: it resets the trim mode, routes the
 * window's listener events to the public callback properties, and sets the selection to the full
 * track once the window has a width. Drag and step events come back from SlidingWindowView, are
 * passed outward through the callbacks, and update the labels through updateTimeLabels, which
 * reads the cut length from the window. loadFramesVideo fills the frame strip with thumbnails.
 * Button click subscriptions sit in a CompositeDisposable that is cleared on detach.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ViewVideoCutterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VideoCutterView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    /**
     * Inflating with this as the parent attaches the child views to this layout; the binding is
     * public so callers can reach the child views.
     */
    val binding = ViewVideoCutterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the two trim-mode click subscriptions added in initAudioCutterView.
     */
    private val disposables = CompositeDisposable()

    var onShowDialogTimePicker: ((Boolean) -> Unit)? = null

    /**
     * Receives start, end and the current cut length. It fires once during init with (0, duration,
     * duration) and again after each drag ends.
     */
    var onDragRangeBarEnd: ((Long, Long, Long) -> Unit)? = null

    /**
     * The Boolean is true for the start bar, but the Long is always the start time, even while the
     * end bar is dragged.
     */
    var onStartDragBar: ((Boolean, Long) -> Unit)? = null

    var onChangeTrimType: ((Boolean, Long) -> Unit)? = null

    var onTouchPausePlayer: (() -> Unit)? = null

    var onSeekByProgress: ((Long) -> Unit)? = null

    /**
     * Scales the step threshold of the plus and minus buttons; it is reset to 1 in init and
     * nowhere else in this class.
     */
    private var zoomScale = 1f

    /**
     * Read live from the window on each access, so it follows the current trim mode and bar
     * positions.
     */
    private val durationCutout: Long
        get() = binding.slidingWindowView.durationCutout

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the container usable, so a later init can add
        // subscriptions again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Keeps exactly one trim button selected, then passes the new mode to the window before
     * reporting, so durationCutout reflects that mode. Only the duration label is refreshed, which
     * is why the time argument is ignored.
     */
    private fun setupTrimType(isMiddleTrim: Boolean) {
        binding.apply {
            btnTrimSides.isSelected = !isMiddleTrim
            btnTrimMiddle.isSelected = isMiddleTrim
            slidingWindowView.isTrimMiddle = isMiddleTrim
            onChangeTrimType?.invoke(isMiddleTrim, durationCutout)
            updateTimeLabels(0L, updateDurationOnly = true)
        }
    }

    @SuppressLint("SetTextI18n")
    fun initAudioCutterView(audioDuration: Long) {
        zoomScale = 1f
        binding.btnTrimSides.isSelected = true
        binding.btnTrimMiddle.isSelected = false
        binding.slidingWindowView.isTrimMiddle = false
        binding.content.setPadding(
            24f.dpToPx(),
            binding.content.paddingTop,
            24f.dpToPx(),
            binding.content.paddingBottom
        )

        binding.slidingWindowView.listener = object : SlidingWindowView.Listener {
            override fun onBarDragged(startTime: Long, endTime: Long, isStartBar: Boolean) {
                binding.apply {
                    btnStartText.setSelector(isStartBar)
                    btnEndText.setSelector(!isStartBar)
                    // Dragging the end bar, for example, shows endTime on the end button and
                    // highlights only that button.
                    val currentTime = if (isStartBar) startTime else endTime
                    updateTimeLabels(currentTime, isStartBar)
                    onStartDragBar?.invoke(isStartBar, startTime)
                }
            }

            override fun onIdle() {

            }

            override fun onSeekProgress(progress: Long) {
                onSeekByProgress?.invoke(progress)
            }

            override fun onDragRangeEnd(startTime: Long, endTime: Long) {
                binding.apply {
                    // Removes the highlight from both buttons once the drag is over.
                    btnStartText.setSelector(false)
                    btnEndText.setSelector(false)
                }

                onDragRangeBarEnd?.invoke(startTime, endTime, durationCutout)
            }

            override fun onTouchDownPause() {
                onTouchPausePlayer?.invoke()
            }

            // Touch down and touch up both fire the same callback.
            override fun onTouchUpPause() {
                onTouchPausePlayer?.invoke()
            }

        }

        // The remembered range starts as the whole track.
        startTimeOld = 0L
        endTimeOld = audioDuration

        binding.apply {

            slidingWindowView.apply {
                totalDuration = audioDuration
            }

            btnStartText.setTimeSound(0L.formatDuration())
            btnEndText.setTimeSound(audioDuration.formatDuration())
            lblDuration.text = audioDuration.formatDuration()

            // Uses the measured width minus barOffset as the right edge, so it can run only after
            // layout.
            val setupSlideWindow = {
                val visibleWidth = slidingWindowView.width - slidingWindowView.barOffset

                slidingWindowView.apply {
                    leftPosition = 0f
                    rightPosition = visibleWidth
                    selectionStart = 0L
                    selectionEnd = audioDuration
                    postInvalidate()
                }
            }
            // When the window is already laid out with no pending pass, its width is valid now.
            // Otherwise the listener waits for the next layout and removes itself first, so it
            // runs only once.
            if (slidingWindowView.isLaidOut && !slidingWindowView.isLayoutRequested) {
                setupSlideWindow()
            } else {
                slidingWindowView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        (v as View).removeOnLayoutChangeListener(this)
                        setupSlideWindow()
                    }
                })
            }
        }

        // Reports the full range right away, even if the window setup is still waiting on layout.
        onDragRangeBarEnd?.invoke(0L, audioDuration, audioDuration)

        // Each call adds two new click subscriptions to the container.
        disposables.addAll(
            binding.btnTrimSides.click {
                setupTrimType(false)
            },

            binding.btnTrimMiddle.click {
                setupTrimType(true)
            }
        )

        binding.apply {
            // With zoomScale 1 the threshold is 10f. On failure, the window's message is shown as
            // a toast.
            btnStartText.onSubtractClick = {
                slidingWindowView.adjustStart(
                    isIncrease = false,
                    threshold = (10f * zoomScale),
                    onSuccess = { _, time ->
                        updateTimeLabels(time, true)
                    },
                    onFailed = {
                        ToastUtil.showToast(context, it)
                    }
                )
            }
            btnStartText.onPlusClick = {
                slidingWindowView.adjustStart(
                    isIncrease = true,
                    threshold = 10f * zoomScale,
                    onSuccess = { _, time ->
                        updateTimeLabels(time, true)
                    },
                    onFailed = {
                        ToastUtil.showToast(context, it)
                    }
                )
            }
            // true asks the host for the start-time picker; false, for the end-time picker.
            btnStartText.onTimeClick = {
                onShowDialogTimePicker?.invoke(true)
            }

            btnEndText.onSubtractClick = {
                slidingWindowView.adjustEnd(
                    isIncrease = false,
                    threshold = 10f * zoomScale,
                    onSuccess = { _, time ->
                        updateTimeLabels(time, false)
                    },
                    onFailed = {
                        ToastUtil.showToast(context, it)
                    }
                )
            }
            btnEndText.onPlusClick = {
                slidingWindowView.adjustEnd(
                    isIncrease = true,
                    threshold = 10f * zoomScale,
                    onSuccess = { _, time ->
                        updateTimeLabels(time, false)
                    },
                    onFailed = {
                        ToastUtil.showToast(context, it)
                    }
                )
            }
            btnEndText.onTimeClick = {
                onShowDialogTimePicker?.invoke(false)
            }
        }

        // Drag is turned off, bars are 20dp wide with a 4dp border, and postInvalidate redraws
        // with these values.
        binding.slidingWindowView.apply {
            isDragEnabled = false
            barWidth = context.dpToPx(20f)
            borderWidth = context.dpToPx(4f)
            leftBarRes = R.drawable.slide_left_cutter
            rightBarRes = R.drawable.slide_right_cutter
            borderColor = Color.parseColor("#F77242")
            postInvalidate()
        }
    }

    @SuppressLint("CheckResult")
    fun loadFramesVideo(
        path: String,
        videoDuration: Long
    ) {
        // The track is split into 8 intervals with integer division. For an 80000 duration,
        // interval is 10000, and the first ImageView gets frame 10,000,000 (10 s in microseconds).
        // Durations below 8 give interval 0, so every frame is taken at the start.
        val count = 8
        val interval = videoDuration / count

        try {
            var frameIndex = 1
            binding.lnlFrames.children.filterIsInstance<ImageView>().forEach { view ->
                val timestamp = interval * frameIndex * 1000 // microseconds
                val requestOptions = RequestOptions()
                    .frame(timestamp)

                Glide.with(this@VideoCutterView)
                    .load(path)
                    .apply(requestOptions)
                    .into(view)

                // For any duration longer than the frame count, the index rises by one per
                // ImageView.
                if (frameIndex < videoDuration) {
                    frameIndex++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both remembered times are public and are set in this class only by initAudioCutterView.
     */
    var startTimeOld = 0L

    var endTimeOld = 0L

    @SuppressLint("SetTextI18n")
    fun onMoveFromAudioPlay(position: Float) {
        // Moves the window's playhead to the playback position; the completion callback is empty.
        binding.slidingWindowView.syncPosition(position) { }
    }

    @SuppressLint("SetTextI18n")
    fun updateTimeLabels(
        time: Long,
        isStart: Boolean = false,
        updateDurationOnly: Boolean = false
    ) {
        // The duration label is always refreshed. Then only the start label or the end label
        // changes, depending on isStart.
        binding.lblDuration.text = durationCutout.formatDuration()

        if (updateDurationOnly) return

        when {
            isStart == true -> binding.btnStartText.setTimeSound(time.formatDuration())
            else -> binding.btnEndText.setTimeSound(time.formatDuration())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
