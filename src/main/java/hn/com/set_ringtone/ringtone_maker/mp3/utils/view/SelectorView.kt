/*
 * Text view showing a label from XML, followed by a positive numeric value; assigning value
 * rebuilds the text.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import hn.com.set_ringtone.ringtone_maker.mp3.R.styleable

class SelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs, 0) {

    val label: String?

    var value: Float = 0f
        set(newValue) {
            field = newValue
            // Non-positive values are dropped, so label "Speed" with 1.5 shows "Speed: 1.5" and
            // with 0 shows just "Speed".
            text = listOfNotNull(label, if(newValue > 0) newValue.toString() else null).joinToString(": ")
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, styleable.attrsSecond)
        // The label is read before the value is assigned because the value setter builds the text
        // from it.
        label = attributes.getString(styleable.attrsSecond_specialLabel)
        value = attributes.getFloat(styleable.attrsSecond_value, 0f)
        attributes.recycle()
    }
}
