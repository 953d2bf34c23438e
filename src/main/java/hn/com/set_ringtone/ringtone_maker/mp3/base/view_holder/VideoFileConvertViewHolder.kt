package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder

/**
 * Accepts data of any type, but every bind call fails with a NullPointerException.
 */
class VideoFileConvertViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    override fun bind(position: Int, data: Any) {
        // Binding is not supported for this view type
        throw NullPointerException()
    }
}
