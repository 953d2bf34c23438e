// Stand-in for material-popup-menu (com.github.zawadz88, not served here): the popupMenu { section { item { } } } DSL
// that builds a MaterialPopupMenu (style, gravity, offsets; items with label, colours, icon and callback).
package com.github.zawadz88.materialpopupmenu

import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

@DslMarker
annotation class PopupMenuMarker

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

@PopupMenuMarker
class MaterialPopupMenuBuilder {
    @StyleRes
    var style: Int = 0
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    var dropDownVerticalOffset: Int? = null
    var dropDownHorizontalOffset: Int? = null

    private val sections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    // Builds even with no sections or with empty sections, where the library's build fails its
    // emptiness checks.
    fun build(): MaterialPopupMenu = MaterialPopupMenu(
        style,
        dropdownGravity,
        sections.map { it.build() },
        dropDownVerticalOffset,
        dropDownHorizontalOffset
    )

    @PopupMenuMarker
    class SectionHolder {
        var title: CharSequence? = null
        private val items = mutableListOf<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }

        internal fun build() = MaterialPopupMenu.PopupMenuSection(title, items.map { it.build() })
    }

    @PopupMenuMarker
    class ItemHolder {
        var label: CharSequence? = null
        @ColorInt
        var labelColor: Int = 0
        @DrawableRes
        var icon: Int = 0
        @ColorInt
        var iconColor: Int = 0
        var callback: () -> Unit = {}
        var dismissOnSelect: Boolean = true

        internal fun build() = MaterialPopupMenu.PopupMenuItem(label, labelColor, icon, iconColor, callback, dismissOnSelect)
    }
}
