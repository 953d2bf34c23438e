/*
 * Binds one audio-folder row: it shows the folder name and its file count, and a tap on the row
 * calls the item's click callback with the position and the folder. The binding is built lazily on
 * first use by checking four child views, and it throws an exception naming the first id that is
 * missing.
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
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemFolderAudioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class FolderAudioFileViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.FolderAudioFileType>(itemView) {
    // Looks up every child view; throws naming the first id that is missing
    private val binding: ItemFolderAudioBinding by lazy {
        // id follows each lookup so the final throw can name the view that was not found. icNext
        // and thumbnailFolder are only checked for presence and are not passed to the binding.
        var id = R.id.icNext
        if (ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.icNext) != null) {
            id = R.id.nameFolder
            val nameFolder = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.nameFolder)
            if (nameFolder != null) {
                id = R.id.numberFileInFolder
                val numberFileInFolder = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.numberFileInFolder)
                if (numberFileInFolder != null) {
                    id = R.id.thumbnailFolder
                    if (ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.thumbnailFolder) != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        return@lazy ItemFolderAudioBinding(nameFolder, numberFileInFolder, itemView as ConstraintLayout)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }
    override fun bind(position: Int, data: FileViewType.FolderAudioFileType) {
        val dataType = data
        val dataItem = dataType.folderAudio
        with(binding) {
            nameText.text = dataItem.nameFolder
            // length is shown as a plain number; a folder with 12 files shows "12".
            countText.text = dataItem.length.toString()
            // position and dataItem are captured when the row is bound, so the callback receives
            // the values from the last bind of this row.
            container.click {
               dataType.onItemClick.invoke(position, dataItem)
            }
        }
    }
}
