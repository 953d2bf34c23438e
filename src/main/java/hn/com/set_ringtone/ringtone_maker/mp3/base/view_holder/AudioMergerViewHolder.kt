/*
 * Fills one audio-merge row from an AudioMergerType item: file name, duration text, a tinted
 * background, and a play indicator that swaps with the play icon according to isPlaying. Taps are
 * sent back through the item's callbacks, together with the bound position.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemAudioMergeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import timber.log.Timber

class AudioMergerViewHolder(itemView: View) : BaseViewHolder<FileViewType.AudioMergerType>(itemView) {
    private val binding by lazy { ItemAudioMergeBinding.bind(itemView) }
    override fun bind(position: Int, data: FileViewType.AudioMergerType) {
        val audioFile = data.audioFile
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.contentText
        // Indicator and icon always get opposite visibilities, so exactly one of them shows at a
        // time.
        binding.lottiePlayIndicator.visibility = if (data.isPlaying) View.VISIBLE else View.GONE
        binding.iconAudio.visibility = if (data.isPlaying) View.GONE else View.VISIBLE
        // Listeners are replaced on every bind, so a recycled row reports this item's position and
        // file instead of the previous ones.
        binding.iconAudio.click {
            data.onClickPlayAudio(position, audioFile)
        }
        binding.btnMore.click {
            data.onRemoveFile(position, audioFile)
        }
        // parseColor throws on a string it can't parse, and the catch logs it and keeps the
        // current fill; the as? cast skips tinting when the background isn't a GradientDrawable.
        try {
            (binding.bgAudio.background as? GradientDrawable)?.setColor(Color.parseColor(data.colorBg))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
