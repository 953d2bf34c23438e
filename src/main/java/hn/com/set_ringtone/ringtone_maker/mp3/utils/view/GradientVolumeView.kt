/*
 * Draws a volume meter of 50 vertical bars rising from the bottom left, each 2 px taller than the
 * one before. Grey backgrounds show every bar, and a blue-to-pink gradient fills the first bars
 * for the set level. setVolumeProgress turns a percentage into the number of filled bars. onDraw
 * rebuilds the gradient, moves the origin to the bottom edge, then draws the backgrounds and the
 * progress.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat

class GradientVolumeView(context: Context, attrs: AttributeSet?) :
	View(context, attrs) {

	private val maxLabel = "500%"
	private var volumeSteps = 10
	private val startOffset = 6
	private val stepSize = 2
	/**
	 * 6 + 49 * 2 = 104 px is the tallest bar. Both loops run i from 6 to 104 in steps of 2, which
	 * gives 50 bars.
	 */
	private val scaleLength = startOffset + 49 * stepSize
	var barWidth = 12
	var barGap = 6
	private var enabled = true
	var labelPadding = 3f.dpToPx()
	private var progressCount = 0
	lateinit var rectProgress: Rect
	lateinit var rectBackground: Rect
	lateinit var paintProgress: Paint
	lateinit var paintBackground: Paint
	lateinit var paintText: Paint

	init {
		// Paint prepare
		paintText = Paint()
		paintText.color = Color.rgb(118, 118, 153)
		paintText.textSize = 10.0f.dpToPxFloat()
		paintProgress = Paint()
		rectProgress = Rect()
		paintBackground = Paint()
		paintBackground.color = Color.rgb(75, 75, 97)
		rectBackground = Rect()

		// Bar width
		barWidth = 12
	}

	/**
	 * The background of the cell when the volume is not set.
	 */
	private fun drawBackground(canvas: Canvas) {
		canvas.save()
		var leftWidth = 0
		var rightWidth = barWidth
		var i = startOffset

		while (i <= scaleLength) {
			// The origin sits on the bottom edge, so the negative top grows each bar upward by i
			// pixels.
			rectBackground.set(leftWidth, -i, rightWidth, 0)
			canvas.drawRect(rectBackground, paintBackground)

			if (i == startOffset) {
				canvas.drawText("0%", leftWidth.toFloat(), (-i - labelPadding * 2).toFloat(), paintText)
			}

			if (i == scaleLength) {
				canvas.drawText(
					maxLabel,
					(leftWidth - paintText.measureText(maxLabel)) + labelPadding * 2,
					(-i - labelPadding * 2).toFloat(),
					paintText
				)
			}

			leftWidth += barWidth + barGap
			rightWidth = leftWidth + barWidth
			i += stepSize
		}

		canvas.restore()
	}

	/**
	 * The volume set may have dynamic gradient coloring
	 */
	private fun drawProgress(canvas: Canvas) {
		canvas.save()
		var leftWidth = 0
		var rightWidth = barWidth
		var i = startOffset

		while (i <= scaleLength) {
			when {
				!enabled -> return
				progressCount < volumeSteps -> {
					rectProgress.set(leftWidth, -i, rightWidth, 0)
					canvas.drawRect(rectProgress, paintProgress)
					progressCount++
				}
				else -> {
					canvas.restore()
					return
				}
			}

			leftWidth += barWidth + barGap
			rightWidth = leftWidth + barWidth
			i += stepSize
		}

		canvas.restore()
	}

	@Synchronized
	override fun onDraw(canvas: Canvas) {
		paintProgress.shader = LinearGradient(
			0f, 0f, width.toFloat(), scaleLength.toFloat(),
			intArrayOf(Color.rgb(73, 108, 240), Color.rgb(255, 51, 124)),
			null,
			Shader.TileMode.MIRROR
		)
		canvas.translate(0f, height.toFloat())

		// Reset on each frame, because drawProgress counts up from here to volumeSteps.
		progressCount = 0
		drawBackground(canvas)
		drawProgress(canvas)
		super.onDraw(canvas)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec)

		// If 50 bars do not fit, the bar width drops to a 55th of the view; for example, a 330 px
		// view gives 6 px bars.
		if (barWidth * 50 >= measuredWidth) {
			barWidth = measuredWidth / 55
		}

		if (measuredWidth >= barWidth * 50) {
			// Spreads the leftover width over the 49 gaps, with at least 1 px each; for example,
			// 330 - 300 = 30 and 30 / 49 = 0, so the gap becomes 1.
			barGap = (measuredWidth - (barWidth * 50)) / 49
			if (barGap == 0) {
				barGap = 1
			}
		}
	}

	fun setVolumeProgress(progress: Int) {
		enabled = progress > 0
		// Each 10 percent fills one bar, so 250 gives 25 bars; a value of 0 or less turns the fill
		// off.
		volumeSteps = progress / 10
		invalidate()
	}
}
