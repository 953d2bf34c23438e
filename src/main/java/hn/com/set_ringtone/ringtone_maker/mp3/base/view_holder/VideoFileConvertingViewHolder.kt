/*
 * Renders one row of a conversion list from a ConvertingType item. The row shows a status icon,
 * the file name, the progress as both a bar and percent text, and a line with the extension,
 * duration and size. A video thumbnail is added when the tool opens video selection. The child
 * views are looked up once, lazily, the first time bind reads binding. A missing view makes that
 * first bind throw with the view's resource name. Later binds only write item values into the same
 * views.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemVideoConvertingBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatFileSize
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.loadImage
import hn.com.set_ringtone.ringtone_maker.mp3.model.isOpenSelectVideo
import java.io.File

class VideoFileConvertingViewHolder(itemView: View) : BaseViewHolder<FileViewType.ConvertingType>(itemView) {
    /**
     * id is reassigned before each lookup, so when one returns null the message names exactly that
     * view. For example, a layout lacking txtProgress fails with its name after the six earlier
     * lookups succeed.
     */
    private val binding: ItemVideoConvertingBinding by lazy {
        // Looks up every child view; the first one missing is reported by its resource name
        var id = R.id.content
        val content: AppCompatTextView? = ViewBindings.findChildViewById(itemView, id)
        if (content != null) {
            id = R.id.iconAudio
            val iconAudio: AppCompatImageView? = ViewBindings.findChildViewById(itemView, id)
            if (iconAudio != null) {
                id = R.id.iconError
                val iconError: AppCompatImageView? = ViewBindings.findChildViewById(itemView, id)
                if (iconError != null) {
                    id = R.id.llContentVideo
                    // llContentVideo must exist for the binding to be built, but it is only
                    // checked and never passed on.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(itemView, id) != null) {
                        id = R.id.nameFolder
                        val nameFolder: AppCompatTextView? = ViewBindings.findChildViewById(itemView, id)
                        if (nameFolder != null) {
                            id = R.id.prgProcessing
                            val prgProcessing: ProgressBar? = ViewBindings.findChildViewById(itemView, id)
                            if (prgProcessing != null) {
                                id = R.id.txtProgress
                                val txtProgress: AppCompatTextView? = ViewBindings.findChildViewById(itemView, id)
                                if (txtProgress != null) {
                                    // This cast checks the root type: a root that is not a
                                    // ConstraintLayout throws ClassCastException here instead of
                                    // yielding a binding.
                                    itemView as ConstraintLayout
                                    return@lazy ItemVideoConvertingBinding(
                                        content,
                                        iconAudio,
                                        iconError,
                                        nameFolder,
                                        prgProcessing,
                                        txtProgress
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }

    override fun bind(position: Int, data: FileViewType.ConvertingType) {
        val type = data
        val file = type.fileEntity
        // The thumbnail is loaded from the file path, with 8 dp converted to pixels, only when
        // isOpenSelectVideo holds for the tool; otherwise iconAudio is not written.
        if (type.toolType.isOpenSelectVideo) {
            binding.iconAudio.loadImage(type.fileEntity.path, 8f.dpToPx())
        }
        when {
            type.convertedData.isError -> binding.iconError.setImageResource(R.drawable.icon_error)
            type.convertedData.isSuccess -> binding.iconError.setImageResource(R.drawable.icon_success)
            else -> binding.iconError.setImageResource(0)
        }
        binding.nameFolder.text = File(file.path).name
        // Text and bar read the same value, so a progress of 45 shows "45%" and sets the bar to
        // 45.
        binding.txtProgress.text = "${type.progress}%"
        binding.prgProcessing.progress = type.progress
        // A zero duration drops the middle field. An mp4 then reads "mp4 | size", while a nonzero
        // duration gives "mp4 | duration | size".
        binding.content.text = if (file.duration == 0L) {
            "%s | %s".format(File(file.path).extension, file.size.formatFileSize())
        } else {
            "%s | %s | %s".format(
                File(file.path).extension,
                file.duration.formatDuration(),
                file.size.formatFileSize()
            )
        }
    }
}
