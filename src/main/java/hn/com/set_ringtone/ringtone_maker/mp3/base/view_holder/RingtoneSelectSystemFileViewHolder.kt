/*
 * Fills a list row that shows a title and two counts of audio files, and sends taps on each count
 * to a callback carried by the row's data. The three child views are looked up by id once, on the
 * first use of binding inside bind, and later binds reuse them. A missing view stops the row with
 * an exception that names that view's resource.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemRingtoneSelectSystemBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class RingtoneSelectSystemFileViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.RingtoneSelectSystemType>(itemView) {
    /**
     * Lookups run in a fixed order and stop at the first absent view. For example, if the first
     * text view exists but the second does not, id holds the second one's id when the exception is
     * built.
     */
    private val binding: ItemRingtoneSelectSystemBinding by lazy {
        // Id of the view currently looked up, reported if it is missing
        var id = R.id.selectAudioScreen
        val selectAudioScreen = ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
        if (selectAudioScreen != null) {
            id = R.id.selectOutputScreen
            val selectOutputScreen = ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
            if (selectOutputScreen != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
                if (title != null) {
                    // Throws ClassCastException when the row root is not a ConstraintLayout,
                    // before the binding is built.
                    itemView as ConstraintLayout
                    return@lazy ItemRingtoneSelectSystemBinding(
                        selectAudioScreen,
                        selectOutputScreen,
                        title,
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(id)
        )
    }

    override fun bind(position: Int, data: FileViewType.RingtoneSelectSystemType) {
        binding.title.text = data.title
        // getString fills the count into the string resource's format, so the text always matches
        // the data of this bind.
        binding.selectAudioScreen.text = itemView.context.getString(
            R.string.txt_ringtone_system_count,
            data.countAudioFileInApp
        )
        binding.selectOutputScreen.text = itemView.context.getString(
            R.string.txt_ringtone_output_count,
            data.countAudioFileOutput
        )
        // Handlers are registered on every bind, and each lambda calls the callbacks of the data
        // passed to that bind.
        binding.selectOutputScreen.click {
            data.onOpenOutputScreen.callback()
        }
        binding.selectAudioScreen.click {
            data.onOpenAudioScreen.callback()
        }
    }
}
