/*
 * Draws everything in onDraw from the current fields. setSample, setVolumeText and fileName
 * trigger a redraw, while the styling fields do not, so a caller that changes them must invalidate
 * the view. The sample array is resampled to the number of bars that fit: a longer array is
 * thinned by index and a shorter one repeats values. The marker line, the file name and the volume
 * label are drawn even when no bars can be drawn.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * One track of the audio mixer: its waveform as rounded bars, the file name and the volume label.
 * Samples are amplitudes; the highest one fills the height inside the paddings, and the samples
 * are spread over the width, one bar every waveWidth + waveGap pixels.
 */
class WaveformMixView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var duration: Long = 0L
    var fileName: String = ""
        set(value) {
            field = value
            invalidate()
        }

    var waveWidth = 5f
    var waveGap = 2f
    var waveMinHeight = 3f
    var waveCornerRadius = 2f
    var waveGravity = WaveGravity.CENTER
    var wavePaddingTop = 0
    var wavePaddingBottom = 0
    var wavePaddingLeft = 0
    var wavePaddingRight = 0
    var waveBackgroundColor = Color.LTGRAY
    var waveProgressColor = Color.WHITE

    var markerColor = Color.WHITE
    var markerTextColor = Color.WHITE
    var markerTextPadding = 1f
    var markerTextSize = 12f
    var markerWidth = 1f

    private var sample = IntArray(0)
    private var volumeText = ""

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bar = RectF()

    fun setSample(sample: IntArray) {
        this.sample = sample
        invalidate()
    }

    fun setVolumeText(text: String) {
        volumeText = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bar area sits inside both the view's own padding and the wave paddings.
        val left = (paddingLeft + wavePaddingLeft).toFloat()
        val top = (paddingTop + wavePaddingTop).toFloat()
        val right = (width - paddingRight - wavePaddingRight).toFloat()
        val bottom = (height - paddingBottom - wavePaddingBottom).toFloat()
        val maxHeight = bottom - top
        val step = waveWidth + waveGap
        // No bars are drawn for an empty sample, an area with no height or width, or a
        // non-positive step.
        if (sample.isNotEmpty() && maxHeight > 0 && right > left && step > 0) {
            // For example, 300 px of width with a step of 7 gives 42 bars. A width narrower than
            // one step still gets one bar.
            val bars = ((right - left) / step).toInt().coerceAtLeast(1)
            // The divisor is kept at 1 or more, so all-zero samples give zero-height bars, which
            // are then raised to waveMinHeight.
            val maxSample = sample.max().coerceAtLeast(1)
            wavePaint.color = if (isSelected) waveProgressColor else waveBackgroundColor
            for (i in 0 until bars) {
                // The product is computed in Long so it cannot overflow Int, and the index stays
                // below size because i < bars. With 100 samples and 42 bars, bar 41 reads sample
                // 97.
                val value = sample[(i.toLong() * sample.size / bars).toInt()]
                // The lower bound is capped at maxHeight because coerceIn throws when its minimum
                // exceeds its maximum. For example, value 50 with a max of 200 in 80 px gives a 20
                // px bar.
                val barHeight = (maxHeight * value / maxSample).coerceIn(waveMinHeight.coerceAtMost(maxHeight), maxHeight)
                val x = left + i * step
                when (waveGravity) {
                    WaveGravity.TOP -> bar.set(x, top, x + waveWidth, top + barHeight)
                    WaveGravity.CENTER -> {
                        val middle = top + maxHeight / 2
                        bar.set(x, middle - barHeight / 2, x + waveWidth, middle + barHeight / 2)
                    }
                    WaveGravity.BOTTOM -> bar.set(x, bottom - barHeight, x + waveWidth, bottom)
                }
                canvas.drawRoundRect(bar, waveCornerRadius, waveCornerRadius, wavePaint)
            }
        }

        // A marker line at the start of the track, the file name after it and the volume at the end.
        markerPaint.color = markerColor
        markerPaint.strokeWidth = markerWidth
        // The line's x is half the stroke width, so the whole stroke lies inside the view.
        canvas.drawLine(markerWidth / 2, 0f, markerWidth / 2, height.toFloat(), markerPaint)
        textPaint.color = markerTextColor
        // markerTextSize is in sp; scaledDensity turns it into pixels.
        textPaint.textSize = markerTextSize * resources.displayMetrics.scaledDensity
        // ascent() is negative, so subtracting it puts the text's top at markerTextPadding from
        // the view's top.
        val baseline = markerTextPadding - textPaint.ascent()
        canvas.drawText(fileName, markerWidth + markerTextPadding, baseline, textPaint)
        if (volumeText.isNotEmpty()) {
            // Right-aligned: the measured text width is subtracted so the label ends
            // markerTextPadding from the right edge.
            canvas.drawText(
                volumeText,
                width - markerTextPadding - textPaint.measureText(volumeText),
                baseline,
                textPaint
            )
        }
    }
}
