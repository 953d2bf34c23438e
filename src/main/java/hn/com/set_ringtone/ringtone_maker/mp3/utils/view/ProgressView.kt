package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.top1.mp3.ringtones.ringtonemaker.R

class ProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

	private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val progressRect: RectF = RectF() // For drawing rounded rectangle
	private var cornerRadius: Float = TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
	)

	private var viewWidth: Float = 0f
	private var viewHeight: Float = 0f

	// Progress value ranging from 0.0 (empty) to 1.0 (full width)
	var currentProgress: Float = 0f
		set(value) {
			// Values outside 0..1 are not clamped; postInvalidate lets this be set off the UI
			// thread.
			field = value
			postInvalidate() // Trigger redraw
		}

	init {
		val colorBgItem = context.getColor(R.color.colorBgApp)
		val paintBgItem = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			color = colorBgItem
		}
		progressPaint.color = context.getColor(R.color.colorProgressView)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// Calculate progress width based on current progress percentage
		val progressWidth = viewWidth * currentProgress

		// Set bounds for the rounded rectangle
		progressRect.set(0f, 0f, progressWidth, viewHeight)

		// Draw the rounded rectangle representing the progress
		canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
	}

	/**
	 * Size is cached for onDraw; before the first size change both values are 0 and nothing is
	 * drawn.
	 */
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		viewWidth = measuredWidth.toFloat()
		viewHeight = measuredHeight.toFloat()
	}

}
