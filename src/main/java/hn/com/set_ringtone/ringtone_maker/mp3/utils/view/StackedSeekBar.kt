/*
 * Seek bar drawn as consecutive colored segments, one per item, each as wide as its share of the
 * total duration. currentIndex tracks the item in play and moves with the next and previous
 * helpers, and progress is a percent of duration.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class StackedSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatSeekBar(context, attrs, 0) {

    var currentIndex = 0
    var duration = 0L
    var items: List<ProgressItem> = listOf()

    fun setProgressByDurationPlayer(durationPlayed: Long) {
        if (duration > 0) {
            // Zero duration is skipped to avoid division by zero, and 15000 played of 60000 gives
            // 25.
            val percent = durationPlayed * 100 / duration
            progress = percent.toInt()
        }
    }

    /**
     * Returns the next item's uri and advances currentIndex. If there is no next item or its uri
     * is null, it returns null and leaves the index unchanged.
     */
    fun getNextItemUri()  = items.getOrNull(currentIndex.inc())?.uriPlay?.also { currentIndex++ }

    fun getPreviousItemUri() = items.getOrNull(currentIndex.dec())?.uriPlay?.also { currentIndex-- }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // With no items or no duration nothing is drawn, not even the thumb.
        if (items.isNotEmpty() && duration > 0L) {
            val viewWidth = width
            val viewHeight = height
            val offset = thumbOffset

            // lấy kích thước view và vẽ chồng các item từ trái qua
            var start = 0
            var end: Int

            var color: Paint
            items.forEachIndexed { index, item ->
                color = Paint().apply {
                    // parseColor throws on a string it cannot parse.
                    this.color = Color.parseColor(item.color)
                }

                end = item.duration.times(viewWidth).div(duration).toInt() + start
                // item cuối cùng thì lấy hết chiều rộng của view
                if (index == items.size.minus(1)) {
                    // Integer division loses pixels: width 1000 with three equal items gives ends
                    // at 333, 666 and 999, so the last one is stretched to 1000.
                    if (end != viewWidth) {
                        end = viewWidth
                    }
                }

                canvas.drawRect(
                    Rect().apply {
                        set(
                            start,
                            offset / 2,
                            end,
                            viewHeight.minus(offset / 2)
                        )
                    },
                    color
                )
                start = end
            }

            super.onDraw(canvas)
        }
    }
}
