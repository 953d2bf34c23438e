package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.top1.mp3.ringtones.ringtonemaker.R

/**
 * Converts dp to pixels, for example 24 dp at density 2.0 gives 48 px.
 */
fun dpToPx(context: Context, dp: Float): Float {
	return dp * context.resources.displayMetrics.density
}

/**
 * The selection window over a video's frame strip: a left and a right bar with a border between
 * them. Bar positions are x offsets in 0..(width - barOffset); a position maps to a time linearly,
 * so position p stands for p / (width - barOffset) * totalDuration ms. In "trim sides" mode the
 * selection is what is kept; in "trim middle" mode it is what is cut out.
 */
class SlidingWindowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

	interface Listener {
		fun onBarDragged(startTime: Long, endTime: Long, isStartBar: Boolean)
		fun onIdle()
		fun onSeekProgress(progress: Long)
		fun onDragRangeEnd(startTime: Long, endTime: Long)
		fun onTouchDownPause()
		fun onTouchUpPause()
	}

	var listener: Listener? = null

	var totalDuration = 0L

	var leftPosition = 0f

	var rightPosition = 0f

	var selectionStart = 0L

	var selectionEnd = 0L

	var isTrimMiddle = false
		set(value) {
			field = value
			invalidate()
		}

	var isDragEnabled = true

	var barWidth = dpToPx(context, 20f).toInt()

	var borderWidth = dpToPx(context, 4f).toInt()

	var borderColor = Color.WHITE

	@DrawableRes
	var leftBarRes = 0

	@DrawableRes
	var rightBarRes = 0

	/** Width the right bar takes at the end of the view; positions run from 0 to width - barOffset. */
	val barOffset: Float
		get() = barWidth.toFloat()

	/** Length of what the cut keeps out: the selection, or in middle mode everything but it. */
	val durationCutout: Long
		get() = if (isTrimMiddle) totalDuration - (selectionEnd - selectionStart) else selectionEnd - selectionStart

	private var playPosition = -1f
	private var draggedBar = 0 // 0 none, 1 left, 2 right
	private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
	private val playPaint = Paint().apply { color = Color.WHITE }

	private val trackWidth: Float
		get() = (width - barOffset).coerceAtLeast(1f)

	fun positionToTime(position: Float): Long = (position / trackWidth * totalDuration).toLong()

	fun timeToPosition(time: Long): Float =
		if (totalDuration <= 0) 0f else time.toFloat() / totalDuration * trackWidth

	/**
	 * Moves the start bar by threshold pixels. It stays in 0..right bar; when it cannot move
	 * onFailed gets the reason, else onSuccess gets the new position and time.
	 */
	fun adjustStart(
		isIncrease: Boolean,
		threshold: Float,
		onSuccess: (Float, Long) -> Unit,
		onFailed: (String) -> Unit
	) {
		val target = if (isIncrease) leftPosition + threshold else leftPosition - threshold
		val position = target.coerceIn(0f, rightPosition)
		if (position == leftPosition) {
			onFailed(context.getString(R.string.txt_validate_start_time))
			return
		}
		leftPosition = position
		selectionStart = positionToTime(position)
		invalidate()
		onSuccess(position, selectionStart)
	}

	/** As [adjustStart], for the end bar, which stays in start bar..width - barOffset. */
	fun adjustEnd(
		isIncrease: Boolean,
		threshold: Float,
		onSuccess: (Float, Long) -> Unit,
		onFailed: (String) -> Unit
	) {
		val target = if (isIncrease) rightPosition + threshold else rightPosition - threshold
		val position = target.coerceIn(leftPosition, trackWidth)
		if (position == rightPosition) {
			onFailed(context.getString(R.string.txt_validate_end_time))
			return
		}
		rightPosition = position
		selectionEnd = if (position >= trackWidth) totalDuration else positionToTime(position)
		invalidate()
		onSuccess(position, selectionEnd)
	}

	fun setTimeStart(time: Long) {
		selectionStart = time
		leftPosition = timeToPosition(time)
		invalidate()
	}

	fun setTimeEnd(time: Long) {
		selectionEnd = time
		rightPosition = timeToPosition(time)
		invalidate()
	}

	/** Shows the playing position (ms) as a line over the strip. */
	fun syncPosition(position: Float, onSynced: () -> Unit) {
		playPosition = timeToPosition(position.toLong())
		invalidate()
		onSynced()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val h = height.toFloat()
		val left = leftPosition + barWidth
		val right = rightPosition
		// The part the cut leaves out is shaded.
		if (isTrimMiddle) {
			canvas.drawRect(left, 0f, right, h, shadePaint)
		} else {
			canvas.drawRect(0f, 0f, leftPosition, h, shadePaint)
			canvas.drawRect(rightPosition + barWidth, 0f, width.toFloat(), h, shadePaint)
		}
		borderPaint.color = borderColor
		canvas.drawRect(left, 0f, right, borderWidth.toFloat(), borderPaint)
		canvas.drawRect(left, h - borderWidth, right, h, borderPaint)
		drawBar(canvas, leftBarRes, leftPosition)
		drawBar(canvas, rightBarRes, rightPosition)
		if (playPosition >= 0) {
			canvas.drawRect(playPosition, 0f, playPosition + borderWidth / 2f, h, playPaint)
		}
	}

	private fun drawBar(canvas: Canvas, @DrawableRes res: Int, position: Float) {
		val bar = if (res != 0) ContextCompat.getDrawable(context, res) else null
		if (bar == null) {
			canvas.drawRect(position, 0f, position + barWidth, height.toFloat(), borderPaint)
		} else {
			bar.setBounds(position.toInt(), 0, position.toInt() + barWidth, height)
			bar.draw(canvas)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		val x = event.x
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				listener?.onTouchDownPause()
				draggedBar = when {
					!isDragEnabled -> 0
					x in leftPosition..leftPosition + barWidth -> 1
					x in rightPosition..rightPosition + barWidth -> 2
					else -> 0
				}
			}
			MotionEvent.ACTION_MOVE -> if (draggedBar != 0) {
				val position = (x - barWidth / 2f)
				if (draggedBar == 1) {
					leftPosition = position.coerceIn(0f, rightPosition)
					selectionStart = positionToTime(leftPosition)
				} else {
					rightPosition = position.coerceIn(leftPosition, trackWidth)
					selectionEnd = positionToTime(rightPosition)
				}
				invalidate()
				listener?.onBarDragged(selectionStart, selectionEnd, draggedBar == 1)
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				if (draggedBar != 0) {
					listener?.onDragRangeEnd(selectionStart, selectionEnd)
				} else if (event.actionMasked == MotionEvent.ACTION_UP) {
					listener?.onSeekProgress(positionToTime((x - barWidth / 2f).coerceIn(0f, trackWidth)))
				}
				draggedBar = 0
				listener?.onTouchUpPause()
				listener?.onIdle()
			}
		}
		return true
	}
}
