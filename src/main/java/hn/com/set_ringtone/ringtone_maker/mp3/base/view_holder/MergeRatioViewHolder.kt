/*
 * Shows one merge ratio option with its icon and text, outlines it when it is selected, and
 * reports a tap on the row with that ratio.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemMergeRatioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class MergeRatioViewHolder(itemView: View) : BaseViewHolder<FileViewType.MergeRatioType>(itemView) {
    val binding: ItemMergeRatioBinding by lazy { ItemMergeRatioBinding.bind(itemView) }
    override fun bind(
        adapterPosition: Int,
        data: FileViewType.MergeRatioType
    ) {
        data.apply {
            val ratio = mergeRatio
            binding.apply {
                rootLayout.apply {
                    // Resource id 0 removes the background, so an unselected row, including a
                    // recycled row that was selected before, loses the border.
                    setBackgroundResource(if (ratio.selected) R.drawable.border_merge_ratio_selected else 0)
                    click { onSelect(ratio) }
                }
                icon.setImageResource(ratio.icon)
                // The label comes from correctText() and not from a stored string.
                text.text = ratio.correctText()
            }
        }
    }
}
