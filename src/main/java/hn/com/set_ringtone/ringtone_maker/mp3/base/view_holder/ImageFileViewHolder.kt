/*
 * Shows one image entry in a list: the checkbox mirrors the file's selection flag, the picture
 * loads from the file path with 8 dp converted to pixels, and a row tap reports the bound position
 * and file.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemImageBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class ImageFileViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.ImageFileType>(itemView) {
    /**
     * Bound to the item view on first access and reused for every later bind of this holder.
     */
    val binding: ItemImageBinding by lazy { ItemImageBinding.bind(itemView) }

    override fun bind(
        adapterPosition: Int,
        data: FileViewType.ImageFileType
    ) {
        data.apply {
            val file = videoFile
            binding.iconCheckbox.isSelected = file.isSelected

            binding.imgPhoto.loadImage(file.path, 8f.dpToPxFloat())
            binding.videoName.text = file.name
            // The listener is replaced on each bind, so a recycled row reports the position it was
            // last bound to.
            binding.root.click {
                onItemClick(adapterPosition, file)
            }
        }
    }

}
