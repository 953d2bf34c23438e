/*
 * Tracks one pressed ClickableStateSpan across a touch gesture so that it can draw its pressed
 * color. The final event goes to LinkMovementMethod only while that span is still pressed.
 * findClickableSpan maps each event to a text offset, and onTouchEvent keeps pressedSpan and the
 * text selection in step with the result.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.spannable

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * MovementMethod that enables ClickableStateSpan touch functionality.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {
    /**
     * Set on ACTION_DOWN and cleared when the finger leaves the span or the gesture ends; null
     * means no span is armed.
     */
    private var pressedSpan: ClickableStateSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findClickableSpan(textView, spannable, event)
                pressedSpan?.let { span ->
                    span.pressed = true
                    Selection.setSelection(spannable, spannable.getSpanStart(span), spannable.getSpanEnd(pressedSpan))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val touchedSpan = findClickableSpan(textView, spannable, event)
                pressedSpan?.let { span ->
                    if (touchedSpan !== span) {
                        span.pressed = false
                        pressedSpan = null
                        Selection.removeSelection(spannable)
                    }
                }
            }
            else -> {
                pressedSpan?.let { span ->
                    span.pressed = false
                    // Reached only while a span is still pressed, so super can run that span's
                    // onClick on ACTION_UP.
                    super.onTouchEvent(textView, spannable, event)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        // Every event is consumed, including ones that hit no span.
        return true
    }

    companion object {
        internal fun findClickableSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ClickableStateSpan? {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates to layout coordinates by dropping padding and adding
            // scroll; for example, x 50 with totalPaddingLeft 16 and scrollX 0 gives 34.
            x -= textView.totalPaddingLeft
            y -= textView.totalPaddingTop

            x += textView.scrollX
            y += textView.scrollY

            val layout: Layout = textView.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())

            val linkSpans = spannable.getSpans(
                offset, offset,
                ClickableStateSpan::class.java
            )

            if (linkSpans.isNotEmpty()) {
                val clickedSpan = linkSpans[0]
                if (offset >= spannable.getSpanStart(clickedSpan)
                    && offset <= spannable.getSpanEnd(clickedSpan)
                ) {
                    return linkSpans[0]
                }
            }
            return null
        }
    }
}
