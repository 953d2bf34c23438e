/*
 * Shows one video in a picker list: thumbnail, name, duration and a checkbox whose selected state
 * mirrors the file's isSelected flag. The four child views are looked up lazily on the first bind,
 * and a missing one is reported by its resource name. The holder only mirrors item state. Taps on
 * the row and on the checkbox are handed to onItemClick and onCheckBoxClick with the position and
 * file, so selection changes happen in the item's owner.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBindings
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView

class VideoFileViewHolder(itemView: View) : BaseViewHolder<FileViewType.VideoFileType>(itemView) {
    private val binding: ItemVideoBinding by lazy {
        // Looks up every child view; the first one missing is reported by its resource name
        var id = R.id.iconCheckbox
        val iconCheckbox: AppCompatImageView? = ViewBindings.findChildViewById(itemView, id)
        if (iconCheckbox != null) {
            id = R.id.imgPhoto
            val imgPhoto: SquaredImageView? = ViewBindings.findChildViewById(itemView, id)
            if (imgPhoto != null) {
                id = R.id.videoName
                val videoName: AppCompatTextView? = ViewBindings.findChildViewById(itemView, id)
                if (videoName != null) {
                    id = R.id.videoTime
                    val videoTime: AppCompatTextView? = ViewBindings.findChildViewById(itemView, id)
                    if (videoTime != null) {
                        return@lazy ItemVideoBinding(
                            itemView as FrameLayout,
                            iconCheckbox,
                            imgPhoto,
                            videoName,
                            videoTime
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }

    override fun bind(position: Int, data: FileViewType.VideoFileType): Unit = with(binding) {
        val type = data
        val videoFile = type.videoFile
        // The checkbox's selected state is driven only by the file's flag, so the icon changes
        // only when an item with a new flag is bound.
        iconCheckbox.isSelected = videoFile.isSelected
        // In single-selection mode the checkbox becomes invisible rather than gone, so it still
        // takes up its space in the row layout.
        iconCheckbox.isInvisible = type.isSingleSelected
        videoTime.text = videoFile.duration.formatDuration()
        imgPhoto.loadImage(videoFile.path)
        videoName.text = videoFile.name

        // The row tap and the checkbox tap go to separate callbacks, so the owner can, for
        // example, open a file on a row tap but toggle it on a checkbox tap.
        root.click {
            type.onItemClick(position, videoFile)
        }
        iconCheckbox.click {
            type.onCheckBoxClick(position, videoFile)
        }
    }
}
