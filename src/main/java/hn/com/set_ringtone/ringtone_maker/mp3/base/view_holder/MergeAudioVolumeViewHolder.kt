/*
 * Binds one clip row of the merge volume list. The name is coloured by whether the clip has audio,
 * and the wave view gets the clip's start, end and total length with formatted labels. The
 * no-audio label and the wave flags follow the audio and checked state. Tapping the row hands the
 * clip data to onCheckToVolume.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemMergeAudioVolumeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.MergeAudioWaveView.formatDuration

class MergeAudioVolumeViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.MergeAudioVolumeType>(itemView) {
    private val binding by lazy { ItemMergeAudioVolumeBinding.bind(itemView) }
    override fun bind(
        adapterPosition: Int,
        data: FileViewType.MergeAudioVolumeType
    ) {
        data.apply {
            // This local shadows the bind parameter, so every later data reference, including the
            // one passed on click, is the mergeAudioVolume object.
            val data = mergeAudioVolume
            val color = if (data.haveAudio) R.color.colorTextView else R.color.colorTextViewGray
            binding.nameVideo.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    color
                )
            )
            binding.nameVideo.text = data.nameVideo

            binding.checkBox.isSelected = data.checkedToVolume

            binding.waveView.apply {
                startTime = data.start
                endTime = data.end
                duration = data.total
                startText = formatDuration(data.start.toLong())
                endText = formatDuration(data.end.toLong())
            }

            binding.txtNoAudio.isVisible = !data.haveAudio

            // Without audio the wave is drawn as silent and is not disabled, whatever the checked
            // flag says. With audio it is disabled exactly when checkedToVolume is true.
            if (!data.haveAudio) {
                binding.waveView.apply {
                    noAudio = true
                    viewDisable = false
                }
            } else {
                binding.waveView.noAudio = false
                binding.waveView.viewDisable = data.checkedToVolume
            }

            binding.root.click {

                onCheckToVolume(data)
            }
        }
    }
}
