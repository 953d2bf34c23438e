/*
 * Fills one ringtone history row from a history entity: its name, a detail line, a label shown for
 * one fileId value, the selection state, and click handlers that pass the entity to the item's
 * play and select callbacks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemRingtoneHistoryBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatFileSize
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import java.io.File

class RingtoneHistoryViewHolder(itemView: View):BaseViewHolder<FileViewType.RingtoneHistoryType>(itemView) {
    private val binding by lazy {
        ItemRingtoneHistoryBinding.bind(itemView)
    }

    override fun bind(position: Int, data: FileViewType.RingtoneHistoryType) {
        val audio = data.ringtoneHistoryEntity
        binding.audioName.text = audio.name
        // Only the file name part goes into the detail line; a path of /music/song.mp3 gives song.
        val path = File(audio.path).nameWithoutExtension

        // A zero duration drops the duration field, so the line shows only the name and the size.
        binding.audioDuration.text = if(audio.duration == 0L) {
            String.format("%s | %s", path, audio.size.formatFileSize())
        } else {
            String.format("%s | %s | %s", path, formatDuration(audio.duration), audio.size.formatFileSize())
        }
        if (audio.fileId == -99991L) {
            binding.lblDefault.visibility = View.VISIBLE
        } else {
            binding.lblDefault.visibility = View.GONE
        }
        binding.btnSelect.isSelected = data.isSelected
        binding.iconAudio.click {
            data.onPlayAudio(audio)
        }
        binding.root.click {
            data.onPlayAudio(audio)
        }
        // Only the select button passes the position; the icon and the row both play.
        binding.btnSelect.click {
            data.onSelectFile(position, audio)
        }
    }
}
