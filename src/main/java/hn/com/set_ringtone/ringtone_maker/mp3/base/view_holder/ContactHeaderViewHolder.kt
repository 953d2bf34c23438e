/*
 * Shows a group name as the title of a contact-list header row; the binding is created on first
 * bind and reused when the holder is recycled.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemContactHeaderBinding

class ContactHeaderViewHolder(itemView: View) : BaseViewHolder<FileViewType.ContactHeaderType>(itemView) {
    private val binding by lazy { ItemContactHeaderBinding.bind(itemView) }

    override fun bind(position: Int, data: FileViewType.ContactHeaderType) {
        binding.title.text = data.groupName
    }
}
