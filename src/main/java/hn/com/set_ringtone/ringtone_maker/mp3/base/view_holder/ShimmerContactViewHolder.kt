/*
 * Binds nothing: the row keeps the layout it was inflated with, and the position and data passed
 * in are ignored.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType

class ShimmerContactViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.ShimmerContactType>(itemView) {
    override fun bind(position: Int, data: FileViewType.ShimmerContactType) {
    }
}
