/*
 * Shows one chosen video in a multi-select list, with its thumbnail, info text, name and a delete
 * button. The child views are looked up once, lazily, on the first call to bind. The delete button
 * sends the file and this row's position back through the item's onRemoveFile callback.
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
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemVideoMultipleSelectBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView

class VideoMultipleFileSelectedViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.VideoMultipleFileSelectedType>(itemView) {
    // Looks up the item's child views, failing on the first one that is missing
    private val binding: ItemVideoMultipleSelectBinding by lazy {
        // Each lookup first sets missingId, so the exception below names the exact child that came
        // back null.
        var missingId = R.id.btnDelete
        val btnDelete = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.btnDelete)
        if (btnDelete != null) {
            missingId = R.id.thumbnailVideo
            val thumbnailVideo = ViewBindings.findChildViewById<SquaredImageView>(itemView, R.id.thumbnailVideo)
            if (thumbnailVideo != null) {
                missingId = R.id.videoInfo
                val videoInfo = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.videoInfo)
                if (videoInfo != null) {
                    missingId = R.id.videoName
                    val videoName = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.videoName)
                    if (videoName != null) {
                        itemView as ConstraintLayout
                        return@lazy ItemVideoMultipleSelectBinding(btnDelete, thumbnailVideo, videoInfo, videoName)
                    }
                }
            }
        }
        // Only reached when one of the four lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    override fun bind(position: Int, data: FileViewType.VideoMultipleFileSelectedType) {
        val videoFile = data.videoFile
        // The second argument is 8dp turned into pixels for the current screen density.
        binding.thumbnailVideo.loadImage(videoFile.path, 8f.dpToPx())

        binding.videoInfo.text = videoFile.contentText
        binding.videoName.text = videoFile.name

        // The click listener is set again on each bind. It captures the position passed to this
        // call, not the holder's live adapter position.
        binding.btnDelete.click {
            data.onRemoveFile(position,data.videoFile)

        }
    }

}
