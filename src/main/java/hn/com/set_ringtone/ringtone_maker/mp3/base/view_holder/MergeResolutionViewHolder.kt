/*
 * Renders one merge-resolution option as a list row. It fills the title and description, shows a
 * border only when the option is selected, and sends taps to the row's onSelect callback along
 * with that option.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemMergeResolutionBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class MergeResolutionViewHolder(itemView: View) : BaseViewHolder<FileViewType.ResolutionMergeType>(itemView) {
    private val binding by lazy {
        ItemMergeResolutionBinding.bind(itemView)
    }

    override fun bind(position: Int, data: FileViewType.ResolutionMergeType) {
        data.run {
            // A resource of 0 clears the background, so a reused view doesn't keep the selected
            // border from an earlier row.
            binding.rootLayout.setBackgroundResource(
                if (mergeResolution.selected) R.drawable.border_merge_resolution_selected else 0
            )
            binding.text.text = mergeResolution.title()
            binding.content.text = mergeResolution.text
            binding.rootLayout.click {
                this.onSelect.invoke(data.mergeResolution)
            }
        }
    }
}
