/*
 * Row holder for an audio file waiting to be converted. bind shows the file's content text and
 * name, and wires the next icon to pass the row's position and file back through onRemoveFile.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemAudioConfigConvertBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class AudioFileConvertViewHolder(itemView: View) : BaseViewHolder<FileViewType.AudioFileConvertType>(itemView) {

    private val binding by lazy {
        ItemAudioConfigConvertBinding.bind(itemView)
    }

    override fun bind(position: Int, data: FileViewType.AudioFileConvertType) {
        val viewData = data
        binding.content.text = viewData.audioFile.contentText
        binding.nameFolder.text = viewData.audioFile.name
        // Each bind installs a new handler that captures this bind's position and data, so a
        // recycled holder reports its current row.
        binding.icNext.click {
            viewData.onRemoveFile(position, viewData.audioFile)
        }
    }
}
