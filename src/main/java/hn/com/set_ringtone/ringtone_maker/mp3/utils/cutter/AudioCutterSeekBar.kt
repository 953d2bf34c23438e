/*
 * A horizontal scroll view for the audio cutter whose scrolling can be switched off and which
 * reports each scroll offset to a drag listener. Flinging and key events do nothing, so the
 * position changes only by touch dragging or by calls from outside. A scroll change first calls
 * the listener's styleBtn with the new offset and then redraws. Along the way, scale divides that
 * offset into the value that is formatted as minutes and seconds.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec

class AudioCutterSeekBar : HorizontalScrollView {

	interface PlayerSeekDragListener {
		// Updates the slide buttons for the current scroll position
		fun styleBtn(scrollX: Int)
	}

	private var scale = 1f
	private var textPadding = 0
	private lateinit var paintTime: Paint

	private var dragListener: PlayerSeekDragListener? = null
	private var scrollingEnabled: Boolean = false

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		val dp_markerSize = 24f.dpToPxFloat()
		scale = 1.0f
		val displayMetrics = context.resources.displayMetrics
		val screenWidth = displayMetrics.widthPixels

		val dp_gotoMaxsize = 64f.dpToPxFloat()

		val dp_timemargin = 3f.dpToPx()

		textPadding = 8f.dpToPx()

		paintTime = Paint(Paint.ANTI_ALIAS_FLAG)
		paintTime.style = Paint.Style.FILL
		paintTime.color = ContextCompat.getColor(context, R.color.colorTextView)
		paintTime.textSize = 12.0f.dpToPxFloat()
		paintTime.textAlign = Paint.Align.LEFT

		scrollingEnabled = true

	}

	/**
	 * Gives the height of one text line plus textPadding: ascent is negative, so abs(descent +
	 * ascent) is the glyph extent.
	 */
	private val textHeight: Float
		get() {

			return Math.abs(paintTime.descent() + paintTime.ascent()) + textPadding
		}

	/**
	 * While scrolling is disabled, touches are never taken away from child views.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		return if (!this.scrollingEnabled) {
			false
		} else super.onInterceptTouchEvent(ev)

	}

	override fun fling(velocityX: Int) {

	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return false
	}

	override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
		return false
	}


	fun setTimeText(text: Int) {

	}

	fun setPlayerSeekDragListener(dragListener: PlayerSeekDragListener) {
		this.dragListener = dragListener
	}

	fun setScale(scale: Float) {
		this.scale = scale
	}

	fun setScrollingEnabled(scrollingEnabled: Boolean) {
		this.scrollingEnabled = scrollingEnabled
	}

	/**
	 * Example: with scale 10, an offset of 600 px gives 60, the value passed to formatMinSec.
	 */
	protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
		super.onScrollChanged(l, t, oldl, oldt)
		if (this.dragListener != null) {
			dragListener!!.styleBtn(l)
		}
		val fl = l.toFloat()
		val obj = (fl / scale).formatMinSec()

		invalidate()
	}

	public override fun onTouchEvent(motionEvent: MotionEvent): Boolean {


		if (motionEvent.action == MotionEvent.ACTION_UP) {

		} else {
			motionEvent.action;
		}


		// A disabled bar refuses the down event, so the rest of that gesture is not delivered to
		// it.
		if (MotionEvent.ACTION_DOWN == motionEvent.action && !this.scrollingEnabled) {
			return false
		}
		val onTouchEvent = super.onTouchEvent(motionEvent)
		return onTouchEvent
	}

	fun setLineTop(top: Float) {

	}

}
