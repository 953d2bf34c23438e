/*
 * A horizontal scroll view serves as the audio mixer's seek bar: content scrolls under a playhead
 * line drawn at a fixed screen spot, with a time label above it. Each scroll change divides the
 * pixel offset by a scale, which sets the label and is also sent to the mixer view reached through
 * the drag listener, along with whether a finger is down. Touch handling sets that dragging flag.
 * Scrolling can be switched off, and flings and key events do not move it. Until setScale is
 * called, scale is 1, so the label shows raw pixels.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec
import kotlin.math.abs

class AudioMixSeekBar(context: Context, attributeSet: AttributeSet?) :
    HorizontalScrollView(context, attributeSet, 0) {
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL, so onScrollChanged can tell
     * finger scrolls from scrolls made while no finger is down.
     */
    private var dragging = false
    private var lineTop = 24f.dpToPxFloat()
    private var paintLine: Paint
    private var paintTime: Paint
    private var playerSeekDragListener: PlayerSeekDragListener? = null
    private var scale = 1F
    private var scrollingEnabled: Boolean
    private var timeText: String = ""
    private var lineOffset = 0f
    private var lineWidth = 0
    private var textPadding = 0

    init {
        // The line sits 64dp left of screen centre: on a 1080px-wide screen at density 3, this
        // gives 540 - 192 = 348px.
        this.lineOffset = (context.resources.displayMetrics.widthPixels.toFloat() / 2) - 64f.dpToPxFloat()
        lineWidth = 3f.dpToPx()
        textPadding = 8f.dpToPx()
        timeText = "0.0s"
        paintLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(
                context, R.color.colorThemeApp
            )
        }
        paintLine.strokeWidth = lineWidth.toFloat()
        paintLine.strokeCap = Paint.Cap.ROUND
        paintTime = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        paintTime.color = ContextCompat.getColor(context, R.color.colorTextPrimary)
        paintTime.textSize = 12f.dpToPxFloat()
        paintTime.textAlign = Paint.Align.LEFT
        this.scrollingEnabled = true
    }

    private val textHeight: Float
        get() {
            // Ascent is negative, so this is the text's height plus padding, used as the label's
            // baseline, e.g. ascent -30, descent 8 and padding 24 give 46.
            return abs(paintTime.descent() + paintTime.ascent()) + textPadding
        }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Draw the position line
        val xPos = (this.lineOffset + this.getScrollX().toFloat())
        canvas.drawLine(
            xPos, lineTop, (xPos + this.lineWidth).toFloat(), this.getHeight().toFloat(), this.paintLine
        )
        // If time text content is available then draw that text
        if (!timeText.isEmpty()) {
            canvas.drawText(
                timeText,
                xPos - paintTime.measureText(timeText)/2,
                textHeight,
                paintTime
            )
        }
    }

    /**
     * Left empty, so a released drag stops where the finger lifts instead of gliding on.
     */
    override fun fling(i: Int) {
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent?): Boolean {
        // When disabled, the view never takes the gesture from its children.
        return if (scrollingEnabled) {
            super.onInterceptTouchEvent(motionEvent)
        } else {
            false
        }
    }

    /**
     * Returning false skips the scroll view's arrow and page key scrolling; onKeyUp does the same.
     */
    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        return false
    }

    override fun onKeyUp(i: Int, keyEvent: KeyEvent?): Boolean {
        return false
    }

    public override fun onScrollChanged(i: Int, i2: Int, i3: Int, i4: Int) {
        super.onScrollChanged(i, i2, i3, i4)
        if (playerSeekDragListener != null) {
            val dragging = this.dragging
            (playerSeekDragListener as SetupMoveListener).audioMixerView.onScrolling?.invoke(
                i.toFloat() / (playerSeekDragListener as SetupMoveListener).audioMixerView.scale,
                dragging
            )
            (playerSeekDragListener as SetupMoveListener).audioMixerView.startX =i
        }
        // scale is pixels per time unit, so with 100 a scroll of 250px shows the text for 2.5.
        this.timeText = (i / this.scale).formatMinSec()
        invalidate()
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == 0) {
            dragging = true
        }
        if (motionEvent.action == 1 || motionEvent.action == 3) {
            dragging = false
        }
        // With scrolling disabled, a down event returns false, so the rest of that gesture is not
        // delivered here.
        if (scrollingEnabled || motionEvent.action != 0) {
            return super.onTouchEvent(motionEvent)
        }
        return scrollingEnabled
    }

    fun setLineTop(lineTop: Float) {
        this.lineTop = lineTop
    }

    fun setPlayerSeekDragListener(dragListener: PlayerSeekDragListener) {
        this.playerSeekDragListener = dragListener
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun setScrollingEnabled(scrollingEnabled: Boolean) {
        this.scrollingEnabled = scrollingEnabled
    }

    fun setTimeText(i: Int) {
    }

    interface PlayerSeekDragListener {
        fun onDrag(mDownX: Float)
    }
}
