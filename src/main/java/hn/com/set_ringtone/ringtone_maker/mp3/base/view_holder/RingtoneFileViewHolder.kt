package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder

/**
 * The data type is Any, so whatever value bind receives, it reaches the throw.
 */
class RingtoneFileViewHolder(itemView: View):BaseViewHolder<Any>(itemView) {

    // This item type is never bound; binding it always fails.
    override fun bind(position: Int, data: Any) {
        throw NullPointerException("data")
    }
}
