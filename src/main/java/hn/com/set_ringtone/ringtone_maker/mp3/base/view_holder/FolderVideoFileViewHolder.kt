/*
 * Binds one video-folder row: it shows the folder name and loads the folder's first video as a
 * rounded thumbnail. A tap on the row calls the item's click callback with the position and the
 * folder. The binding is built lazily on first use by checking four child views, and it throws an
 * exception naming the first id that is missing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemFolderVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView

class FolderVideoFileViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.FolderVideoFileType>(itemView) {
    // Looks up every child view; throws naming the first id that is missing
    private val binding: ItemFolderVideoBinding by lazy {
        // id follows each lookup so the final throw can name the view that was not found. icNext
        // and llThumbnail are only checked for presence; nameFolder and thumbnailFolder are passed
        // to the binding.
        var id = R.id.icNext
        if (ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.icNext) != null) {
            id = R.id.llThumbnail
            if (ViewBindings.findChildViewById<CardView>(itemView, R.id.llThumbnail) != null) {
                id = R.id.nameFolder
                val nameFolder = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.nameFolder)
                if (nameFolder != null) {
                    id = R.id.thumbnailFolder
                    val thumbnailFolder = ViewBindings.findChildViewById<SquaredImageView>(itemView, R.id.thumbnailFolder)
                    if (thumbnailFolder != null) {
                        // The root view must be a LinearLayoutCompat, or this cast throws.
                        return@lazy ItemFolderVideoBinding(itemView as LinearLayoutCompat, nameFolder, thumbnailFolder)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }
    override fun bind(position: Int, data: FileViewType.FolderVideoFileType) {
        val dataType = data
        val dataItem = dataType.folderVideo
        with(binding) {
            nameText.text = dataItem.folderName
            // The corner radius is given as 8 dp and converted to pixels, so the rounding keeps
            // the same physical size at any screen density.
            thumbnail.loadImage(dataItem.firstVideo, cardRadius = 8f.dpToPxFloat())
            // position and dataItem are captured when the row is bound, so the callback receives
            // the values from the last bind of this row.
            container.click {
                dataType.onItemClick.invoke(position, dataItem)
            }
        }
    }
}
