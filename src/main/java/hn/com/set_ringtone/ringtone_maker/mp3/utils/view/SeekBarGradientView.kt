/*
 * Draws a seek bar by hand: a rounded grey track centred vertically, a gradient fill up to the
 * current progress, and a small oval pin at the 100 mark once progress reaches 100. Progress maps
 * to pixels through a scale factor of view width over max, rounded to two decimals. The base seek
 * bar draws last, on top of these shapes.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.min

class SeekBarGradientView(context: Context, attrs: AttributeSet?) :
	AppCompatSeekBar(context, attrs, 0) {

	private var scaleFactor = 0.0
	var gradientHeight = 12f.dpToPx()
	var cornerRadius = 6f.dpToPxFloat()
	var paintProgress = Paint()
	var paintBackground = Paint()
	var paintPin = Paint()
	lateinit var paintText: Paint
	lateinit var rectProgress: RectF
	lateinit var rectBackground: RectF
	lateinit var rectPin: RectF

	init {
		// Paint prepare
		paintBackground.color = Color.rgb(75, 75, 97)
		paintText = Paint()
		paintText.color = Color.argb(222, 255, 255, 255)
		paintText.textSize = 10.0f.dpToPxFloat()
		paintText.isAntiAlias = true
		paintPin.color = Color.argb(128, 255, 255, 255)
		rectProgress = RectF()
		rectBackground = RectF()
		rectPin = RectF()
	}

	private fun drawBackground(canvas: Canvas, heightPx: Int) {
		canvas.save()
		// Integer halves centre the track; for example, height 40 with heightPx 12 gives top 14
		// and bottom 26.
		rectBackground.set(
			0f,
			(height / 2 - heightPx / 2).toFloat(),
			width.toFloat(),
			(height / 2 + heightPx / 2).toFloat()
		)
		canvas.drawRoundRect(rectBackground, cornerRadius, cornerRadius, paintBackground)
		canvas.restore()
	}

	private fun drawPin(canvas: Canvas, maxWidth: Int) {
		canvas.save()
		val canvasMaxWidth = maxWidth.toFloat()
		val canvasHeight = (height / 2).toFloat()
		// The pin is a circle with diameter cornerRadius, centred at that x on the vertical
		// middle.
		rectPin.set(
			canvasMaxWidth - cornerRadius / 2,
			canvasHeight - cornerRadius / 2,
			canvasMaxWidth + cornerRadius / 2,
			canvasHeight + cornerRadius / 2
		)
		canvas.drawOval(rectPin, paintPin)
		canvas.restore()
	}

	private fun drawProgress(canvas: Canvas, heightPx: Int, progressWidth: Int) {
		canvas.save()
		rectProgress.set(
			0f,
			(height / 2 - heightPx / 2).toFloat(),
			progressWidth.toFloat(),
			(height / 2 + heightPx / 2).toFloat()
		)
		canvas.drawRoundRect(rectProgress, cornerRadius, cornerRadius, paintProgress)
		canvas.restore()
	}

	@Synchronized
	override fun onDraw(canvas: Canvas) {
		val maxWidth = width
		// The track is gradientHeight tall unless the view is shorter than that.
		val heightPx = min(height, gradientHeight)
		thumbOffset

		// The gradient runs from (0,0) to (width, heightPx), so its colors shift diagonally across
		// the track.
		paintProgress.shader = LinearGradient(
			0f, 0f, width.toFloat(), heightPx.toFloat(),
			intArrayOf(Color.rgb(73, 108, 240), Color.rgb(255, 51, 124)),
			null,
			Shader.TileMode.MIRROR
		)

		// Example: width 600 with max 200 gives 3.00, so progress 50 fills ceil(150) = 150 px;
		// width 500 with max 300 gives 1.666…, which rounds to 1.67.
		scaleFactor = BigDecimal((maxWidth.toFloat() / max).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
		val progressWidth = ceil(progress.times(scaleFactor)).toInt()

		drawBackground(canvas, heightPx)
		drawProgress(canvas, heightPx, progressWidth)
		if (progress >= 100) {
			drawPin(canvas, ceil((100.times(scaleFactor))).toInt())
		}

		super.onDraw(canvas)
	}

}
