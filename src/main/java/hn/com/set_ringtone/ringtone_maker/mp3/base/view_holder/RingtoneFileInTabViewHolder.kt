/*
 * Binds one audio file row in a tab list: it shows the file's name, cover and selection state, and
 * sends row clicks, with the file and its adapter position, to the item's listener.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemRingtoneFileInTabBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class RingtoneFileInTabViewHolder(itemView: View):BaseViewHolder<FileViewType.RingtoneFileInTabType>(itemView) {
    /**
     * Created from itemView on first use and kept for every later bind of this holder.
     */
    private val binding by lazy {
        ItemRingtoneFileInTabBinding.bind(itemView)
    }
    override fun bind(position: Int, data: FileViewType.RingtoneFileInTabType) {
        val audio = data.audioFile
        binding.audioName.text = audio.name
        binding.btnSelect.isSelected = data.isSelected
        binding.iconAudio.loadImage(data.audioFile.coverAudio)
        binding.root.click {
            data.audioClickListener.onAudioItemClick(audio, position)
        }
    }
}
