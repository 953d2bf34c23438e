package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.spannable

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan drawn without underline, in a pressed color while pressed and a normal color otherwise.
 */
class ClickableStateSpan(
    private val normalColor: Int,
    private val pressedColor: Int,
    private val clickListener: ((View) -> Unit)?,
) : ClickableSpan() {
    /**
     * Set by the movement method and read at the next redraw to pick the color.
     */
    var pressed = false

    override fun onClick(view: View) {
        clickListener?.invoke(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        // A transparent pressed color means the normal color is kept while pressed.
        val color = if (pressed && pressedColor != Color.TRANSPARENT) pressedColor else normalColor
        ds.color = color
        ds.isUnderlineText = false
    }
}
