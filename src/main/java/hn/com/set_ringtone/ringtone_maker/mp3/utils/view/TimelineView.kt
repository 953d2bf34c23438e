/*
 * Draws a horizontal ruler of vertical tick marks under a band reserved for text. Sizes are set in
 * the init block from dp and sp values, and the ticks begin at timeScaleTop, the top margin plus
 * textHeight. A styleable boolean at index 0 chooses whether the ticks start at x = 0 or near the
 * middle of the screen. setDuration stores a new duration and redraws only when the value changes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.R.styleable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.spToPx

class TimelineView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var duration: Long = 0
    private var lineStrokeWidth: Int = 8f.dpToPx()
    private var textPadding = 0
    private var startOffset: Int = 0
    private var tickSpacing: Float = 0.toFloat()
    private var topMargin: Float = 1f
    private var longTickLength: Int = 0
    private var shortTickLength: Int = 0
    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint

    /**
     * ascent is negative, so the absolute value of ascent plus descent is the height above the
     * baseline less the descent. textPadding is then added to that.
     */
    val textHeight: Float
        get() {
            return Math.abs(paintText.descent() + paintText.ascent()) + textPadding
        }

    val timeScaleTop: Float
        get() = textHeight + topMargin

    init {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.attrsFourth)
        val center = typedArray.getBoolean(0, false)
        lineStrokeWidth = 1f.dpToPx()
        textPadding = 16f.dpToPx()
        topMargin = 1f
        longTickLength = 12f.dpToPx()
        shortTickLength = 8f.dpToPx()
        // When the attribute is false, ticks start at half the screen width minus 64dp, not half
        // the view width.
        startOffset =
            if (center) 0 else context.resources.displayMetrics.widthPixels / 2 - 64f.dpToPx()
        tickSpacing = spToPx(8f)

        paintLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        paintLine.color = ContextCompat.getColor(context, R.color.colorTimeLine)
        paintLine.strokeWidth = lineStrokeWidth.toFloat()
        paintLine.strokeCap = Paint.Cap.ROUND

        paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        paintText.color = Color.RED
        paintText.textSize = spToPx(12f)
        paintText.textAlign = Paint.Align.LEFT
        typedArray.recycle()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tickSpacing > 0 && width > 0) {
            run {
                var i = 0
                // Uses the view width as the tick count, so this runs width + 1 times, and any
                // ticks past the right edge fall outside the view.
                while (i <= width) {
                    val pos = i * tickSpacing + startOffset

                    val startText = topMargin + textHeight
                    // Every fifth index (0, 5, 10…) gets the long tick. For example, i = 7 draws a
                    // short tick at x = 7 * tickSpacing + startOffset.
                    val startMove = startText + if (i % 5 == 0) longTickLength else shortTickLength
                    canvas.drawLine(pos, startText, pos, startMove, paintLine)
                    i += 1
                }
            }
        }
    }

    fun setDuration(duration: Long) {
        if (this.duration != duration) {
            this.duration = duration
            invalidate()
        }
    }

}
