/*
 * Binds one audio row in a file list by filling in its name and duration, showing play or pause
 * state with an animation and a state icon, showing playback progress and loading a cover image.
 * Every tap is routed to the item's audioClickListener. The view binding is built lazily from
 * child lookups on the first bind. Each bind sets every view again, because a recycled holder
 * keeps whatever the previous item left on it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemAudioFileBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.showPopupMenuAudioFile

class AudioFileViewHolder(itemView: View) : BaseViewHolder<FileViewType.AudioFileType>(itemView) {
    /**
     * Built once per holder on first access; itemView must be a ConstraintLayout or the cast
     * throws.
     */
    private val binding by lazy {
        // Looks up a required child view and fails the way a generated view binding does when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(itemView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(id)
                )

        ItemAudioFileBinding(
            itemView as ConstraintLayout,
            requireView(R.id.audioDuration),
            requireView(R.id.audioName),
            requireView(R.id.btnMore),
            requireView(R.id.btnSetToAlarm),
            requireView(R.id.btnSetToContact),
            requireView(R.id.btnSetToNotification),
            requireView(R.id.btnSetToRingtone),
            requireView(R.id.iconAudio),
            requireView(R.id.iconAudioState),
            requireView(R.id.lnlAction),
            requireView(R.id.lottiePlayIndicator),
            requireView(R.id.progressView)
        )
    }

    override fun bind(position: Int, data: FileViewType.AudioFileType) {
        val audio = data.audioFile

        //audio name, audio duration
        binding.audioName.text = audio.name
        binding.audioDuration.text = audio.contentText

        if (data.playing) {
            // The guard keeps a rebind, such as a progress update, from restarting an animation
            // that is already running.
            if (!binding.lottiePlayIndicator.isAnimating) {
                binding.lottiePlayIndicator.playAnimation()
            }
            binding.iconAudioState.setImageResource(R.drawable.ic_state_pause)
        } else {
            binding.lottiePlayIndicator.pauseAnimation()
            binding.iconAudioState.setImageResource(R.drawable.ic_state_play)
        }

        // Hides the indicator and progress only when the row is idle with no progress; a paused
        // row at progress 0.3 keeps both shown. INVISIBLE keeps the progress view's layout space.
        if (!data.playing && !(data.progress > 0f)) {
            binding.lottiePlayIndicator.hide()
            binding.progressView.visibility = View.INVISIBLE
        } else {
            binding.progressView.show()
            binding.lottiePlayIndicator.show()
        }

        // When isGoneMoreAction is true, the state icon and the more button are hidden, and no
        // icon or row taps are wired.
        val visibleMore = data.isGoneMoreAction.not()

        //show cover image audio file
        if (audio.isVideo) {
            // Video files get their thumbnail from the file path instead of a cover.
            binding.iconAudio.loadImage(audio.path)
        } else {
            val coverAudio = audio.coverAudio
            // The same drawable serves as placeholder and error image, so a null or failing cover
            // falls back to it. Rows without more actions show the default audio icon.
            val placeholder =
                if (visibleMore) R.drawable.bg_item_audio else R.drawable.ic_audio_default
            // DiskCacheStrategy.DATA caches the fetched source data, not the circle-cropped
            // result.
            Glide.with(binding.iconAudio)
                .asDrawable()
                .load(coverAudio)
                .circleCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.iconAudio)
        }

        binding.iconAudioState.visibility = if (visibleMore) View.VISIBLE else View.GONE

        binding.lnlAction.visibility =
            if (visibleMore && (data.playing || data.progress > 0)) View.VISIBLE else View.GONE
        binding.btnMore.visibility = if (visibleMore) View.VISIBLE else View.GONE

        binding.lnlAction.visibility =
            if (data.playing || data.progress > 0) View.VISIBLE else View.GONE
        binding.btnMore.visibility = if (visibleMore) View.VISIBLE else View.GONE
        // Progress is pushed on every bind so a recycled row never shows the previous item's
        // value.
        binding.progressView.currentProgress = data.progress

        val audioClickListener = data.audioClickListener

        if (visibleMore) {
            // A plain tap on the cover reports onAudioLongClick, while a tap on the rest of the
            // row reports onAudioItemClick. The two callbacks take position and audio in opposite
            // orders.
            binding.iconAudio.click {
                audioClickListener.onAudioLongClick(position, audio)
            }

            binding.root.click {
                audioClickListener.onAudioItemClick(audio, position)
            }
        }

        //item ring tones
        binding.btnSetToRingtone.click {
            // Each action button passes this bind's audio with a fixed ActionAudioType, so the
            // listener must handle all four types.
            audioClickListener.onAudioAction(audio, ActionAudioType.SET_RINGTONE)
        }

        binding.btnSetToAlarm.click {
            audioClickListener.onAudioAction(audio, ActionAudioType.SET_ALARM)
        }

        binding.btnSetToNotification.click {
            audioClickListener.onAudioAction(audio, ActionAudioType.SET_NOTIFICATION)
        }

        binding.btnSetToContact.click {
            audioClickListener.onAudioAction(audio, ActionAudioType.SET_CONTACT)
        }

        //More action
        binding.btnMore.click {
            // Writability is read at tap time, so the popup reflects the file's current state
            // rather than its state at bind time.
            val canWrite = audio.file.canWrite()
            showPopupMenuAudioFile(binding.btnMore, { actionType ->
                audioClickListener.onAudioAction(audio, actionType)
            }, canWrite)
        }
    }

}
