/*
 * Binds a contact row that previews its ringtone: contact name, a default label when no custom
 * ringtone is set, the ringtone name and the playback state. The playing flag drives the Lottie
 * indicator and the play/pause icon. Playing, or any progress above zero, keeps the progress bar
 * and indicator visible. Taps on the icon and on the select button hand the contact back through
 * the item's callbacks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import androidx.core.view.isVisible
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemContactManagerInTabBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show

class ContactManagerInTabViewHolder(itemView: View) : BaseViewHolder<FileViewType.ContactManagerInTabType>(itemView) {
    private val binding by lazy { ItemContactManagerInTabBinding.bind(itemView) }

    override fun bind(position: Int, data: FileViewType.ContactManagerInTabType) {
        val contactFile = data.contactFile
        binding.contactName.text = contactFile.name
        binding.lblDefault.isVisible = !contactFile.isCustomRingtone

        val isPlaying = data.playing
        if (isPlaying) {
            // The isAnimating check stops a rebind during playback from restarting the animation.
            if (!binding.lottiePlayIndicator.isAnimating) binding.lottiePlayIndicator.playAnimation()
            binding.iconAudio.setImageResource(R.drawable.ic_audio_pause)
        } else {
            binding.lottiePlayIndicator.pauseAnimation()
            binding.iconAudio.setImageResource(R.drawable.ic_audio_play)
        }

        val currentProgress = data.progress
        // A paused item with progress 0.4 still shows the bar and a paused indicator, and only
        // progress 0 while not playing hides them.
        if (isPlaying || currentProgress > 0.0f) {
            binding.progressView.show()
            binding.lottiePlayIndicator.show()
        } else {
            binding.lottiePlayIndicator.hide()
            // INVISIBLE rather than GONE keeps the bar's layout space.
            binding.progressView.visibility = View.INVISIBLE
        }
        // Progress is set even while the bar is hidden, so it is already current when the bar is
        // shown.
        binding.progressView.currentProgress = currentProgress

        binding.ringtoneName.text = contactFile.ringtoneName

        binding.iconAudio.click {
            data.onPlayAudio(contactFile.ringtoneUri, contactFile.ringtoneName, contactFile)
        }

        binding.btnSelectContact.click {
            data.onClickContact(position, contactFile)
        }
    }
}
