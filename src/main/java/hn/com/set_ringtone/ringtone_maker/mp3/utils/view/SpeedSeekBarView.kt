/*
 * Seek bar for playback speed from 0.5 to 2.0 in steps of 0.1: progress 0..15 plus an offset of 5,
 * divided by 10, gives the speed. onDraw paints a gradient track, rule labels with pins at 0.5,
 * 1.0, 1.5 and 2.0, and a bubble with the current speed above the thumb, then lets the base class
 * draw the thumb. The view is its own change listener, which keeps currentProgress and the
 * onProgressChanged callback in step with both drags and assignments to customProgress.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class SpeedSeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatSeekBar(context, attrs, 0), SeekBar.OnSeekBarChangeListener {

    private val labels = listOf("0.5", "1.0", "1.5", "2.0")

    // Speed last reported by the seek bar
    private var currentProgress: Float = 1f

    var customProgress: Float
        get() = currentProgress
        set(f) {
            // Inverse of the listener's mapping, so 1.5 gives 15 - 5 = 10. The getter changes only
            // once the listener runs.
            progress = abs(f * 10 - progressOffset).toInt()
        }

    private lateinit var paintPin: Paint
    private lateinit var rectPin: RectF
    private var pinSize: Float

    private lateinit var paintBackground: Paint
    private lateinit var rectBackground: RectF
    private val backgroundHeight = 20f.dpToPxFloat()

    private lateinit var paintTextRule: Paint
    private var textRuleHeight: Float = 0f

    private lateinit var paintBackgroundProgress: Paint
    private lateinit var paintTextProgress: Paint
    private var textProgressHeight: Float = 0f

    private var centerY = 0f

    // Progress 0 maps to speed 0.5
    private var progressOffset = 5f

    var onProgressChanged: ((Float) -> Unit)? = null

    init {
        max = 15
        // Progress 5 is speed 1.0. currentProgress is set by hand because the listener is
        // registered only further down.
        progress = progressOffset.toInt()
        currentProgress = 1f
        paintPin = Paint().apply {
            color = 0x80ffffff.toInt()
        }
        rectPin = RectF()
        pinSize = 8f.dpToPxFloat()
        paintBackground = Paint()
        rectBackground = RectF()
        paintTextRule = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.colorTextView)
        }.apply {
            textSize = 10f.dpToPxFloat()
            textRuleHeight = this.fontMetrics.run {
                bottom - top
            }
        }
        paintBackgroundProgress = Paint().apply {
            color = 0x1fffffff.toInt()
        }
        paintTextProgress = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.colorThemeApp)
        }.apply {
            textSize = 12f.dpToPxFloat()
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textProgressHeight = fontMetrics.run {
                bottom - top
            }
        }

        // Top and bottom padding reserve room for the speed bubble above the track and the rule
        // labels below it.
        val paddingSize =
            (2 * 2f.dpToPx() + 10f.dpToPx() + textProgressHeight).roundToInt()
        setPadding(paddingLeft, paddingSize, paddingRight, paddingSize)
        setOnSeekBarChangeListener(this)
        pinSize = 4f.dpToPxFloat()
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.save()
        val left = paddingStart.toFloat()
        val right = width - paddingEnd.toFloat()
        val top = centerY - backgroundHeight / 2
        val bottom = centerY + backgroundHeight / 2
        // A new gradient is built on every draw, spanning the track between the start and end
        // padding.
        paintBackground.shader = LinearGradient(
            left,
            top,
            right,
            bottom,
            intArrayOf(0xff496cf0.toInt(), 0xffff337c.toInt()),
            null,
            Shader.TileMode.MIRROR
        )
        rectBackground.set(left, top, right, bottom)
        // A radius equal to the full track height gives fully rounded ends.
        canvas.drawRoundRect(rectBackground, backgroundHeight, backgroundHeight, paintBackground)
        canvas.restore()
    }

    private fun drawPin(position: Int, thumbLeftPosition: Int, canvas: Canvas) {
        canvas.save()
        // Pins of the first and last marks move 6dp inward, toward the middle of the track.
        val deltaOffset = if (position == 0) 6f.dpToPx() else {
            if (position + 1 == labels.size) (-6f).dpToPx() else 0
        }
        rectPin.set(
            (thumbLeftPosition + deltaOffset).toFloat() - (pinSize / 2),
            height / 2 - (pinSize / 2),
            (thumbLeftPosition + deltaOffset).toFloat() + (pinSize / 2),
            height / 2 + (pinSize / 2)
        )
        canvas.drawOval(rectPin, paintPin)
        canvas.restore()
    }

    private fun drawProgressLabel(canvas: Canvas) {
        val thumb = thumb.bounds
        val progress = customProgress.toString()
        // Centers the text over the thumb. Thumb bounds are relative to the padded area, so
        // paddingStart is added and thumbOffset removed.
        val x = thumb.centerX() + paddingStart - thumbOffset - paintTextProgress.measureText(progress) / 2
        // The bubble starts at the top of the view and is 6dp wider than the text on each side.
        val rect = RectF(
            x - 6f.dpToPx(),
            0f,
            x + paintTextProgress.measureText(progress) + 6f.dpToPx(),
            textProgressHeight + 2f.dpToPx()
        )
        canvas.drawRoundRect(rect, 9f.dpToPxFloat(), 9f.dpToPxFloat(), paintBackgroundProgress)
        val baselineY =
            textProgressHeight * 2 / 3 + 2f.dpToPx()
        canvas.drawText(
            progress,
            x,
            baselineY,
            paintTextProgress
        )
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawProgressLabel(canvas)

        var start = 0f
        // Pixel width of one progress step, rounded to two decimals, so width 300 with max 15
        // gives 20.0.
        val phrase = BigDecimal((width.toFloat() / max.toFloat()).toDouble())
            .setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        labels.forEachIndexed { index, label ->
            // First label starts at the mark, last one ends at it, the others are centered
            var ratio = if (index == 0) 0f else 0.5f
            if (index + 1 == labels.size) {
                ratio = 1f
            }
            canvas.drawText(
                label,
                start - paintTextRule.measureText(label) * ratio,
                height - (2 * textRuleHeight / 3),
                paintTextRule
            )
            drawPin(index, ceil(start).toInt(), canvas)
            // max / (labels.size - 1) is integer division, 15 / 3 = 5 steps, so with a 20px step
            // the marks fall at 0, 100, 200 and 300.
            start += max / (labels.size - 1) * phrase
        }
        // Drawn last so the thumb sits over the custom track and labels.
        super.onDraw(canvas)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Runs for drags and programmatic changes alike, so progress 10 gives (5 + 10) / 10 = 1.5.
        currentProgress = (progressOffset + progress) / 10f
        onProgressChanged?.invoke(currentProgress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = width - paddingStart - paddingEnd
        val height = height - paddingTop - paddingBottom
        if (width > 0) {
            // Track center is the middle of the padded content area. For example, height 100 with
            // 30 padding on each side gives 50. A zero content width keeps the previous value.
            centerY = height / 2f + paddingTop
        }
    }
}
