// Stand-in for material-popup-menu (com.github.zawadz88, not served here): shows the built items in a ListPopupWindow
// at the anchor (label, label colour, tinted icon); a tap runs the item's callback and closes the menu.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class MaterialPopupMenu internal constructor(
    @StyleRes internal val style: Int,
    internal val dropdownGravity: Int,
    internal val sections: List<PopupMenuSection>,
    internal val dropDownVerticalOffset: Int?,
    internal val dropDownHorizontalOffset: Int?
) {
    private var popupWindow: ListPopupWindow? = null

    fun show(context: Context, anchor: View) {
        val themed = if (style != 0) ContextThemeWrapper(context, style) else context
        // Sections are flattened, so titles are dropped and no separators appear, whereas the
        // library draws each section's title and separates sections.
        val items = sections.flatMap { it.items }
        val adapter = ItemAdapter(themed, items)
        val popup = ListPopupWindow(themed)
        popup.setAdapter(adapter)
        popup.anchorView = anchor
        popup.isModal = true
        popup.setDropDownGravity(dropdownGravity)
        dropDownVerticalOffset?.let { popup.verticalOffset = it }
        dropDownHorizontalOffset?.let { popup.horizontalOffset = it }
        popup.setContentWidth(adapter.widestItem())
        styleBackground(themed)?.let { popup.setBackgroundDrawable(it) }
        popup.setOnItemClickListener { _, _, position, _ ->
            val item = items[position]
            item.callback()
            if (item.dismissOnSelect) popup.dismiss()
        }
        popupWindow = popup
        popup.show()
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /** The menu style's android:popupBackground (or android:background), when it gives one. */
    private fun styleBackground(context: Context): Drawable? {
        if (style == 0) return null
        val attrs = intArrayOf(android.R.attr.background, android.R.attr.popupBackground)
        val values = context.obtainStyledAttributes(style, attrs)
        return try {
            values.getDrawable(1) ?: values.getDrawable(0)
        } finally {
            values.recycle()
        }
    }

    private class ItemAdapter(private val context: Context, private val items: List<PopupMenuItem>) : BaseAdapter() {
        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = items[position]
            val density = context.resources.displayMetrics.density
            return ((convertView as? TextView) ?: TextView(context)).apply {
                text = item.label
                if (item.labelColor != 0) setTextColor(item.labelColor)
                gravity = Gravity.CENTER_VERTICAL
                minHeight = (48 * density).toInt()
                val padding = (16 * density).toInt()
                setPadding(padding, 0, padding, 0)
                compoundDrawablePadding = padding
                val icon = if (item.icon != 0) ContextCompat.getDrawable(context, item.icon)?.mutate() else null
                if (icon != null && item.iconColor != 0) DrawableCompat.setTint(icon, item.iconColor)
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            }
        }

        fun widestItem(): Int {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            return items.indices.maxOfOrNull { position ->
                getView(position, null, null).apply { measure(unspecified, unspecified) }.measuredWidth
            } ?: 0
        }
    }

    class PopupMenuSection internal constructor(
        val title: CharSequence?,
        val items: List<PopupMenuItem>
    )

    abstract class AbstractPopupMenuItem internal constructor(
        open val callback: () -> Unit,
        open val dismissOnSelect: Boolean
    )

    class PopupMenuItem internal constructor(
        val label: CharSequence?,
        val labelColor: Int,
        val icon: Int,
        val iconColor: Int,
        override val callback: () -> Unit,
        override val dismissOnSelect: Boolean
    ) : AbstractPopupMenuItem(callback, dismissOnSelect)
}
