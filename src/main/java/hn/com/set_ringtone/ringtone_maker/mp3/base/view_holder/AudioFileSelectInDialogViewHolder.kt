/*
 * Shows one audio entry inside a dialog list with its name and content text, and sends taps on the
 * row, the subtract button and the remove button to the three callbacks carried by the
 * AudioFileSelectInDialogType item.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemAudioFileSelectInDialogBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class AudioFileSelectInDialogViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.AudioFileSelectInDialogType>(itemView) {
    val binding by lazy {
        ItemAudioFileSelectInDialogBinding.bind(itemView)
    }

    override fun bind(position: Int, data: FileViewType.AudioFileSelectInDialogType) {
        val type = data
        val file = type.audioFile
        binding.audioName.text = file.name
        binding.audioDuration.text = file.contentText
        // The lambdas capture the file from this bind, so each callback gets the item the row
        // shows now.
        binding.root.click { type.onItemClick(file) }
        binding.btnSubtract.click { type.onSwapItem.invoke(file) }
        binding.btnRemove.click { type.onRemoveItem.invoke(file) }

    }
}
