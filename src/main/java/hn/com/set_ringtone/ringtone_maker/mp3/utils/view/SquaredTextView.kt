/*
 * Text view forced square: after normal measuring, its height is set to the measured width,
 * ignoring the height spec.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SquaredTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
