/*
 * Fills a list row for one audio file with its name, duration text and cover image, and reports
 * taps through two functions carried by the row's data. A tap on the more button selects the file,
 * and a tap on the row itself plays it. Child views are looked up by id on the first bind and kept
 * for later binds. The more button's selected state mirrors the data's selected flag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemSelectAudioFileBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class SelectAudioFileViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.SelectAudioFileType>(itemView) {
    /**
     * Lookups stop at the first absent view. For example, if the duration and name views exist but
     * the more button is missing, the exception names the more button's id.
     */
    private val binding: ItemSelectAudioFileBinding by lazy {
        // Id of the view currently looked up, reported if it is missing
        var id = R.id.audioDuration
        val audioDuration = ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
        if (audioDuration != null) {
            id = R.id.audioName
            val audioName = ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
            if (audioName != null) {
                id = R.id.btnMore
                val btnMore = ViewBindings.findChildViewById<AppCompatImageView>(itemView, id)
                if (btnMore != null) {
                    id = R.id.iconAudio
                    val iconAudio = ViewBindings.findChildViewById<AppCompatImageView>(itemView, id)
                    if (iconAudio != null) {
                        id = R.id.iconAudioState
                        // The state icon must exist for the binding to be built, although it is
                        // not passed into it.
                        if (ViewBindings.findChildViewById<AppCompatImageView>(itemView, id) != null) {
                            return@lazy ItemSelectAudioFileBinding(
                                itemView as ConstraintLayout,
                                audioDuration,
                                audioName,
                                btnMore,
                                iconAudio,
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(id)
        )
    }

    override fun bind(position: Int, data: FileViewType.SelectAudioFileType) {
        val audioFile = data.audioFile
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.contentText
        binding.iconAudio.loadImage(audioFile.coverAudio)
        // position is captured at bind time, so onSelect receives the index the row had when it
        // was last bound.
        binding.btnMore.click {
            data.onSelect(position, audioFile)
        }
        binding.root.click {
            data.onPlayAudio(audioFile)
        }
        binding.btnMore.isSelected = data.selected
    }
}
