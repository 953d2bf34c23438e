/*
 * Binds one audio row on the vocal remover screen. A playing flag picks the play or pause icon and
 * runs the Lottie indicator. Playback progress and download progress are shown separately. The
 * download button's text and end icon follow the item's VocalDownloadState. The child views are
 * looked up lazily on the first bind. Clicks on the icon, on the row and on the download button
 * are each sent to callbacks carried by the bound data object, never handled here.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemVocalRemoverBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalDownloadState
import hn.com.set_ringtone.ringtone_maker.mp3.model.isShowProgress
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView

class VocalRemoverFileViewHolder(itemView: View) : BaseViewHolder<FileViewType.VocalRemoverFileType>(itemView) {

    // Looks up the item's child views, failing on the first one that is missing
    val binding: ItemVocalRemoverBinding by lazy {
        // missingId always holds the id currently being looked up, so the thrown message names the
        // first child that was not found.
        var missingId = R.id.audioName
        val audioName = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.audioName)
        if (audioName != null) {
            missingId = R.id.btnDownload
            val btnDownload = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.btnDownload)
            if (btnDownload != null) {
                missingId = R.id.iconAudio
                val iconAudio = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.iconAudio)
                if (iconAudio != null) {
                    missingId = R.id.lottiePlayIndicator
                    val lottiePlayIndicator =
                        ViewBindings.findChildViewById<LottieAnimationView>(itemView, R.id.lottiePlayIndicator)
                    if (lottiePlayIndicator != null) {
                        missingId = R.id.prgProcessing
                        val prgProcessing =
                            ViewBindings.findChildViewById<CircularProgressIndicator>(itemView, R.id.prgProcessing)
                        if (prgProcessing != null) {
                            missingId = R.id.progressView
                            val progressView = ViewBindings.findChildViewById<ProgressView>(itemView, R.id.progressView)
                            if (progressView != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return@lazy ItemVocalRemoverBinding(
                                    itemView as LinearLayout,
                                    audioName,
                                    btnDownload,
                                    iconAudio,
                                    lottiePlayIndicator,
                                    prgProcessing,
                                    progressView,
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    override fun bind(position: Int, data: FileViewType.VocalRemoverFileType) {
        // The state is read once per bind. Both the when below and the download click use this
        // same value, so a click reports the state shown at bind time.
        val state: VocalDownloadState = data.vocalDownloadState
        binding.audioName.text = data.audioFile.name

        data.apply {
            if (playing) {
                // Only start the animation when it is not already running, so rebinding a playing
                // row does not restart it from the start.
                if (!binding.lottiePlayIndicator.isAnimating) {
                    binding.lottiePlayIndicator.playAnimation()
                }
                binding.iconAudio.setImageResource(R.drawable.ic_audio_pause)
            } else {
                binding.lottiePlayIndicator.pauseAnimation()
                binding.iconAudio.setImageResource(R.drawable.ic_audio_play)
            }
            // progressView shows playback progress, while prgProcessing below shows download
            // progress. The two come from different fields.
            binding.progressView.currentProgress = progress
            binding.prgProcessing.progress = downloadProgress
            // The ring is shown only when isShowProgress returns true for the current state;
            // otherwise it is GONE and takes no space.
            binding.prgProcessing.visibility = if (state.isShowProgress()) View.VISIBLE else View.GONE
            when (state) {
                VocalDownloadState.NO_START -> {
                    binding.btnDownload.text = itemView.context.getString(R.string.txt_download)
                    // The drawables are cleared because holders are reused. Without this, a
                    // recycled row could keep the success or error icon from an earlier item.
                    binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                VocalDownloadState.DOWNLOADING -> {
                    // The raw downloadProgress value is shown as a percentage; for example, 42
                    // becomes "42%".
                    binding.btnDownload.text = "${downloadProgress}%"
                    binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                VocalDownloadState.SUCCESS -> {
                    binding.btnDownload.text = "SUCCESS"
                    binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_download_success,
                        0
                    )
                }

                VocalDownloadState.FAIL -> {
                    binding.btnDownload.text = "FAIL"
                    binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_download_error,
                        0
                    )
                }

                else -> {
                }
            }

        }

        // A plain click on the icon is sent to onAudioLongClick, passing position first and file
        // second.
        binding.iconAudio.click {
            data.audioClickListener.onAudioLongClick(position, data.audioFile)
        }

        // A click on the whole row sends the file first and position second, the reverse of the
        // icon callback's order.
        binding.root.click {
            data.audioClickListener.onAudioItemClick(data.audioFile, position)
        }

        // The handler gets the file, the state captured at bind and downloadedPath, so it can
        // choose between starting, retrying or using a finished download.
        binding.btnDownload.click {
            data.downloadEvent(data.audioFile, state, data.downloadedPath)
        }
    }
}
