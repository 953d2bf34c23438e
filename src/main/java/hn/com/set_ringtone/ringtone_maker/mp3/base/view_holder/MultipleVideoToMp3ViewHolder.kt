/*
 * Binds a row for one file in a multi-file video-to-MP3 list. videoEditor.hasCutter, given the
 * file's duration, decides whether the row shows the edited time and a cut icon or the file's
 * default content text. The more button opens a popup menu, and the chosen action goes to
 * onMoreAction along with the audio file.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemMultipleVideoToMp3Binding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.showPopupMenuMultipleVideoToMp3

class MultipleVideoToMp3ViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.MultipleVideoToMp3Type>(itemView) {
    private val binding by lazy {
        ItemMultipleVideoToMp3Binding.bind(itemView)
    }

    override fun bind(position: Int, data: FileViewType.MultipleVideoToMp3Type) {
        val videoEditor = data.videoEditor
        val audioFile = data.audioFile
        // One flag drives both the content text and the icon, so the two always agree.
        val showCutter = videoEditor.hasCutter(audioFile.duration)

        binding.thumbnailFolder.loadImage(audioFile.path, 8f.dpToPx())
        binding.content.text =
            if (showCutter) {
                videoEditor.formatTime()
            } else {
                audioFile.contentForMultipleVideoToMp3
            }
        // The icon goes in the end slot, and 0 means no drawable, so rows without a cutter clear
        // any icon left on a reused view.
        binding.txtExportExtension.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (showCutter) R.drawable.icon_cut_video_converter else 0,
            0,
        )
        binding.nameFolder.text = audioFile.name
        binding.txtExportExtension.text = data.audioFormatText
        binding.icNext.click {
            // The lambda gets the menu's chosen action as it and adds the row's audio file before
            // calling back.
            showPopupMenuMultipleVideoToMp3(binding.icNext) {
                data.onMoreAction.invoke(it, audioFile)
            }
        }
    }
}
