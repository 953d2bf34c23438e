/*
 * Shows one selectable audio row. The check box, the count and the subtract button follow
 * sizeSelected and isMultipleSelect, the play/pause icon and progress bar follow the playback
 * state, and taps go to the item's audioClickListener.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemAudioFileSelectBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType

class AudioFileSelectViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.AudioFileSelectType>(itemView) {
    val binding by lazy { ItemAudioFileSelectBinding.bind(itemView) }


    override fun bind(position: Int, data: FileViewType.AudioFileSelectType) {
        val type = data
        val file = type.audioFile
        // Subtract shows only when the file is selected at least once and multi-select is on;
        // sizeSelected 2 with isMultipleSelect false hides it.
        binding.btnSubtract.visibility =
            if (file.sizeSelected > 0 && type.isMultipleSelect) View.VISIBLE else View.GONE
        binding.btnCheckBox.isSelected = file.sizeSelected > 0
        binding.txtNumberFileSelected.isSelected = file.sizeSelected > 0
        // A count of zero shows empty text rather than "0", and a count of 3 shows "3".
        binding.txtNumberFileSelected.text =
            if (file.sizeSelected == 0) "" else "${file.sizeSelected}"
        binding.btnCheckBox.visibility = if (type.isMultipleSelect) View.VISIBLE else View.GONE
        binding.audioName.text = file.name
        binding.audioDuration.text = file.contentText
        if (type.playing)
            binding.iconAudioState.setImageResource(R.drawable.ic_state_pause)
        else
            binding.iconAudioState.setImageResource(R.drawable.ic_state_play)
        binding.iconAudio.loadImage(file.coverAudio)
        // Progress stays visible after pausing if some progress remains, e.g. playing false with
        // progress 0.4f; INVISIBLE rather than GONE keeps the row's layout space.
        if (type.playing || type.progress > 0f)
            binding.progressView.show()
        else
            binding.progressView.visibility = View.INVISIBLE
        binding.progressView.currentProgress = type.progress
        val audioClickListener = type.audioClickListener
        binding.iconAudio.click { audioClickListener.onAudioLongClick(position, file) }
        // Row taps reach onAudioItemClick only in single-select mode; in multi-select mode a row
        // tap does nothing.
        binding.root.click { if (!type.isMultipleSelect) audioClickListener.onAudioItemClick(file, position) }
        binding.btnSubtract.click { audioClickListener.onAudioSelected(file) }
        binding.btnCheckBox.click { audioClickListener.onAudioAction(file, ActionAudioType.SET_CONTACT) }
    }
}
