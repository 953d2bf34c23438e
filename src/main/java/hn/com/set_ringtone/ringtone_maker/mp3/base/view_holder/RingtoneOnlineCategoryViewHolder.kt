/*
 * Binds one online ringtone category card: Glide loads its image into the thumbnail, the title and
 * total count are shown as text, and tapping the card passes the category item to the item's click
 * callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import com.bumptech.glide.Glide
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemCategoryRingtoneOnlineBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class RingtoneOnlineCategoryViewHolder(itemView: View): BaseViewHolder<FileViewType.RingtoneOnlineCategoryType>(itemView) {
    private val binding by lazy {
        ItemCategoryRingtoneOnlineBinding.bind(itemView)
    }

    override fun bind(position: Int, data: FileViewType.RingtoneOnlineCategoryType) {
        val item = data.ringtoneOnlineData
        Glide.with(binding.categoryThumbnail).load(item.imageUrl).into(binding.categoryThumbnail)
        binding.txtTitle.text = item.title
        // The total is converted with toString, so the count shows as a bare number.
        binding.txtCount.text = item.total.toString()
        binding.root.click {
            data.onItemClick(item)
        }
    }
}
