/*
 * Keeps the two time labels, the cut-length label and the slider's selection in step, and hands
 * user actions to the host through nullable callbacks that are skipped while unset. A drag on the
 * slider refreshes the dragged label as it moves, and the end of a range drag reports the final
 * window through reportRange. setTotalDuration should run before initWaveform, because
 * initWaveform falls back to the slider's totalDuration when end is 0. The window is placed only
 * after the new waveform and slider width has been set.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ViewAudioCutterBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration

/**
 * The audio cutter: the waveform in a horizontal scroll view with the selection window over it,
 * the two time labels with their -/+ steps and the "trim sides"/"trim middle" switch. The waveform
 * is as wide as the screen less 48 dp, times [zoomFactor]; the window maps that width onto the
 * track's duration.
 */
class AudioCutterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding = ViewAudioCutterBinding.inflate(LayoutInflater.from(context), this)

    var onStartDragBar: (() -> Unit)? = null

    var onDragRangeBarEnd: (() -> Unit)? = null

    var onChangeTrimType: ((Boolean, Long) -> Unit)? = null

    /** The window's new start, end and cut length, after a -/+ step or a drag. */
    var onRangeChanged: ((Long, Long, Long) -> Unit)? = null

    var onShowDialogTimePicker: ((Boolean) -> Unit)? = null

    var onTouchPausePlayer: (() -> Unit)? = null

    var onSeekByProgress: ((Long) -> Unit)? = null

    var zoomFactor = 1f

    /**
     * Evaluated once, on first access in initWaveform; every later call reuses that value.
     */
    private val widthPixels by lazy(AudioCutterViewWidthPixels2(context))

    init {
        binding.btnStartText.onSubtractClick = AudioCutterViewSetupListener81(this)
        binding.btnStartText.onPlusClick = AudioCutterViewSetupListener82(this)
        binding.btnStartText.onTimeClick = AudioCutterViewSetupListener83(this)
        binding.btnEndText.onSubtractClick = AudioCutterViewSetupListener91(this)
        binding.btnEndText.onPlusClick = AudioCutterViewSetupListener92(this)
        binding.btnEndText.onTimeClick = AudioCutterViewSetupListener93(this)
        // Trim sides is the mode shown at first; setTrimMiddle then keeps exactly one of the two
        // buttons selected.
        binding.btnTrimSides.isSelected = true
        binding.btnTrimSides.setOnClickListener { setTrimMiddle(false) }
        binding.btnTrimMiddle.setOnClickListener { setTrimMiddle(true) }

        binding.slider.apply {
            borderColor = Color.parseColor("#F77242")
            listener = object : SlidingWindowView.Listener {
                override fun onBarDragged(startTime: Long, endTime: Long, isStartBar: Boolean) {
                    // Only a start-bar drag marks the start label active here; an end-bar drag
                    // takes the other branch.
                    if (isStartBar) {
                        setStartHandleActive(true)
                        AudioCutterViewSetupListener4(this@AudioCutterView).invoke()
                    } else {
                        AudioCutterViewSetupListener3(this@AudioCutterView).invoke()
                        AudioCutterViewSetupListener5(this@AudioCutterView).invoke()
                    }
                    // Passing false means only the label and the cut length are refreshed: the
                    // slider has already moved its own bar during the drag, so it is not set again
                    // from inside its own callback.
                    updateTime(if (isStartBar) startTime else endTime, isStartBar, false)
                    onStartDragBar?.invoke()
                }

                override fun onIdle() {
                }

                // The slider's seek position is passed to the host unchanged, in ms.
                override fun onSeekProgress(progress: Long) {
                    onSeekByProgress?.invoke(progress)
                }

                // reportRange reads the slider after the drag, so the host receives the final
                // start, end and cut length.
                override fun onDragRangeEnd(startTime: Long, endTime: Long) {
                    AudioCutterViewSetupListener3(this@AudioCutterView).invoke()
                    AudioCutterViewSetupListener4(this@AudioCutterView).invoke()
                    reportRange()
                    onDragRangeBarEnd?.invoke()
                }

                override fun onTouchDownPause() {
                    onTouchPausePlayer?.invoke()
                }

                override fun onTouchUpPause() {
                }
            }
        }
    }

    fun handleWidth(): Int = binding.slider.barWidth

    fun setStartHandleActive(active: Boolean) {
        binding.btnStartText.setSelector(active)
    }

    fun setEndHandleActive(active: Boolean) {
        binding.btnEndText.setSelector(active)
    }

    fun setTotalDuration(duration: Long) {
        binding.slider.totalDuration = duration
        binding.slider.selectionStart = 0L
        binding.slider.selectionEnd = duration
        binding.btnStartText.setTimeSound(0L.formatDuration())
        binding.btnEndText.setTimeSound(duration.formatDuration())
        binding.lblDuration.text = binding.slider.durationCutout.formatDuration()
    }

    /**
     * Shows the waveform and puts the window on start..end (an end of 0 means the whole track).
     */
    fun initWaveform(start: Long, end: Long, values: List<Int>) {
        // The waveform and the slider get the same width, the zoomed width plus one bar width, so
        // a time maps to the same x in both. For example, widthPixels 1032, zoomFactor 2 and
        // barWidth 24 give 2088 px.
        val width = (widthPixels * zoomFactor).toInt() + binding.slider.barWidth
        binding.waveform.layoutParams = binding.waveform.layoutParams.apply { this.width = width }
        binding.slider.layoutParams = binding.slider.layoutParams.apply { this.width = width }
        binding.waveform.setSample(values.toIntArray())
        val slider = binding.slider
        // initWaveform(0, 0, values) on a 30000 ms track puts the window on 0..30000.
        val endTime = if (end > 0L) end else slider.totalDuration
        // Posted so the bars are placed after the width change above is applied to the slider.
        slider.post {
            slider.setTimeStart(start)
            slider.setTimeEnd(endTime)
            updateTime(start, true, false)
            updateTime(endTime, false, false)
        }
    }

    /** Moves the play line to position (ms). */
    fun setProgress(position: Long) {
        // The slider's completion callback is not needed here, so an empty lambda is passed.
        binding.slider.syncPosition(position.toFloat()) { }
    }

    /**
     * Shows time on the start or end label and the new cut length; with updateRange the window's
     * bar is moved to it as well.
     */
    fun updateTime(time: Long, isStart: Boolean, updateRange: Boolean) {
        // Drags pass false because the bar is already in place; the -/+ steps and time picks can
        // pass true to move it.
        if (updateRange) {
            if (isStart) binding.slider.setTimeStart(time) else binding.slider.setTimeEnd(time)
        }
        if (isStart) {
            binding.btnStartText.setTimeSound(time.formatDuration())
        } else {
            binding.btnEndText.setTimeSound(time.formatDuration())
        }
        // Read back from the slider, so the label follows the slider's own result for the current
        // trim mode.
        binding.lblDuration.text = binding.slider.durationCutout.formatDuration()
    }

    private fun setTrimMiddle(isMiddleTrim: Boolean) {
        binding.btnTrimSides.isSelected = !isMiddleTrim
        binding.btnTrimMiddle.isSelected = isMiddleTrim
        binding.slider.isTrimMiddle = isMiddleTrim
        binding.lblDuration.text = binding.slider.durationCutout.formatDuration()
        // The host gets the new mode and the cut length the slider computes for it.
        onChangeTrimType?.invoke(isMiddleTrim, binding.slider.durationCutout)
    }

    fun reportRange() {
        // All three values are read when the call is made, so calling this before the window is
        // placed reports the setTotalDuration defaults.
        binding.slider.run { onRangeChanged?.invoke(selectionStart, selectionEnd, durationCutout) }
    }
}
