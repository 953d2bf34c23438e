/*
 * Shows one chosen video as a thumbnail with delete and mute buttons and forwards taps to
 * callbacks carried by the VideoFileSelectedType item. The four child views are looked up lazily
 * on the first bind, and a missing one throws with its resource name. Each bind sets the mute
 * button's visibility, a red border when the item is selected, the thumbnail and two click
 * handlers. The handlers pass the bound position and file back, so the owner of the callbacks
 * decides what removal and selection do.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemVideoFileSelectedBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView

class VideoFileSelectedViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.VideoFileSelectedType>(itemView) {
    private val binding: ItemVideoFileSelectedBinding by lazy {
        // Looks up every child view; the first one missing is reported by its resource name
        var id = R.id.btnDelete
        val btnDelete: AppCompatImageView? = ViewBindings.findChildViewById(itemView, id)
        if (btnDelete != null) {
            id = R.id.btnMute
            val btnMute: AppCompatImageView? = ViewBindings.findChildViewById(itemView, id)
            if (btnMute != null) {
                id = R.id.llThumbnailVideo
                val llThumbnailVideo: FrameLayout? = ViewBindings.findChildViewById(itemView, id)
                if (llThumbnailVideo != null) {
                    id = R.id.thumbnailVideo
                    val thumbnailVideo: SquaredImageView? = ViewBindings.findChildViewById(itemView, id)
                    if (thumbnailVideo != null) {
                        return@lazy ItemVideoFileSelectedBinding(
                            itemView as ConstraintLayout,
                            btnDelete,
                            btnMute,
                            llThumbnailVideo,
                            thumbnailVideo
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }

    override fun bind(position: Int, data: FileViewType.VideoFileSelectedType): Unit = with(binding) {
        val type = data

        btnMute.isVisible = type.showMute
        // Background resource 0 removes the background, so only a selected item keeps the red
        // border.
        llThumbnailVideo.setBackgroundResource(if (type.selected) R.drawable.border_red else 0)
        // The thumbnail is loaded from the video's path, with 8 dp converted to pixels as the
        // second argument.
        thumbnailVideo.loadImage(type.videoFile.path, 8f.dpToPx())

        // Handlers are set again on every bind and capture the position passed to that bind, so
        // the callbacks report the position as of the last bind.
        btnDelete.click {
            type.onRemoveFile(position, type.videoFile)
        }
        // A tap on the root reports selection through onFileSelect with the same position and
        // file.
        root.click {
            type.onFileSelect(position, type.videoFile)
        }
    }
}
