package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder

/**
 * Bound to Any, so every item routed here reaches bind and throws.
 */
class ContactManagerViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    override fun bind(position: Int, data: Any) {
        // This holder has no bindable item type, so binding always fails.
        throw NullPointerException("data")
    }
}
