/*
 * Binds one online ringtone list row from its state: it picks the download icon by downloaded
 * status, swaps the download button for a spinner while downloading, and fills in the name and
 * duration. It also drives the play/pause icon, the animated indicator, the progress bar and the
 * action row from the playing, progress and showAction flags. Every click is sent to the listener
 * carried in the data item, together with the state object and, for some clicks, the adapter
 * position.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemRingtoneOnlineDataBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType

class RingtoneOnlineDataViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.RingtoneOnlineTypeDataType>(itemView) {
    /**
     * The binding is created from itemView on first use and then reused by every later bind of
     * this holder.
     */
    val binding by lazy {
        ItemRingtoneOnlineDataBinding.bind(itemView)
    }

    override fun bind(position: Int, data: FileViewType.RingtoneOnlineTypeDataType) {
        with(binding) {
            with(data.ringtoneCategoryDetailOnlineState) {
                // This value is read once per bind, so the download click handler below keeps it
                // until the row is bound again.
                val isDownloaded = this.downloaded
                if (isDownloaded) {
                    btnDownload.setImageResource(R.drawable.ic_arrow_down_24)
                } else {
                    btnDownload.setImageResource(R.drawable.icon_download_ringtone_online)
                }
                with(binding) {
                    // INVISIBLE keeps the button's layout space while the spinner shows; the
                    // spinner uses GONE when hidden.
                    btnDownload.visibility = if (data.downloading) View.INVISIBLE else View.VISIBLE
                    progressDownload.visibility = if (data.downloading) View.VISIBLE else View.GONE
                    audioName.text = ringtoneCategoryDetailOnline.soundName
                    audioDuration.text = ringtoneCategoryDetailOnline.soundTime.formatDuration()
                    val duration =
                        ringtoneCategoryDetailOnline.soundTime
                    // A soundTime of 0L hides the duration text entirely.
                    audioDuration.visibility = if (duration == 0L) View.GONE else View.VISIBLE
                }

                // Comparing with true treats any value other than true as not playing.
                if (data.playing == true) {
                    // The check keeps a rebind during playback from restarting the animation.
                    if (!binding.lottiePlayIndicator.isAnimating) {
                        binding.lottiePlayIndicator.playAnimation()
                    }
                    binding.iconAudioState.setImageResource(R.drawable.ic_state_pause)
                } else {
                    binding.lottiePlayIndicator.cancelAnimation()
                    binding.iconAudioState.setImageResource(R.drawable.ic_state_play)
                }

                val progress = data.progress
                // A paused item at progress 0.4F still shows the bar and the indicator; with
                // progress 0F and not playing, both are hidden.
                if (data.playing == true || progress > 0.0F) {
                    binding.progressView.show()
                    binding.lottiePlayIndicator.show()
                } else {
                    binding.lottiePlayIndicator.hide()
                    binding.progressView.visibility = View.INVISIBLE
                }

                // Actions stay visible while playing, with progress, or when explicitly shown
                binding.lnlAction.visibility =
                    if (data.playing == false && !(progress > 0.0F) && data.showAction == false) View.GONE
                    else View.VISIBLE
                binding.progressView.currentProgress = progress

                val callback = data.ringtoneOnlineClickListener
                // Listeners are set again on each bind, which replaces those left by the item this
                // recycled holder showed before.
                binding.iconAudio.click {
                    callback.onItemSet(this)
                }
                binding.btnDownload.click {
                    // Downloaded rows report onItemLongClick and the others onItemSelected, both
                    // with this bind's position.
                    if (isDownloaded) callback.onItemLongClick(position, this)
                    else callback.onItemSelected(position, this)
                }

                binding.root.click { callback.onItemPreview(this) }

                binding.btnSetToRingtone.click {
                    callback.onItemAction(this, ActionAudioType.SET_RINGTONE)
                }

                binding.btnSetToAlarm.click {
                    callback.onItemAction(this, ActionAudioType.SET_ALARM)
                }

                binding.btnSetToNotification.click {
                    callback.onItemAction(this, ActionAudioType.SET_NOTIFICATION)
                }

                binding.btnSetToContact.click {
                    callback.onItemAction(this, ActionAudioType.SET_CONTACT)
                }
                binding.btnAudioCutter.click { callback.onItemAction(this, ActionAudioType.CUTTER) }
            }
        }
    }
}
