/*
 * A single bottom tab that inflates its icon and label layout into itself, finds both children,
 * and fills them from the attributes set on the tab in XML.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.bottom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.R.styleable

class BottomTabView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this)

        // If the inflated layout lacks the view, this fails right away with a message naming the
        // missing resource.
        val imvTabIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.imvTabIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imvTabIcon))
        val tvTabName = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvTabName)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTabName))

        // Index 0 of attrsFirst is read as the icon resource, giving id 0 if it is not set, and
        // index 1 is read as the label. The typed array is recycled in finally even if setting a
        // value throws.
        context.obtainStyledAttributes(attrs, styleable.attrsFirst, 0, 0).apply {
            try {
                imvTabIcon.setImageResource(getResourceId(0, 0))
                tvTabName.text = getString(1)
            } finally {
                recycle()
            }
        }
    }

}
