/*
 * Fills one row with a feeling image and its title, and passes taps back with the row's position.
 * The label is shown only when the row's data is marked selected. The two child views are found by
 * id on the first bind and kept for later ones.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemTodayFeelingBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class TodayFeelingViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.TodayFeelingType>(itemView) {
    private val binding: ItemTodayFeelingBinding by lazy {
        // Id of the view currently looked up, reported if it is missing
        var id = R.id.imgFeeling
        val imgFeeling = ViewBindings.findChildViewById<AppCompatImageView>(itemView, id)
        if (imgFeeling != null) {
            id = R.id.lblFeeling
            val lblFeeling = ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
            if (lblFeeling != null) {
                // The cast throws ClassCastException if the row root is not a LinearLayoutCompat.
                return@lazy ItemTodayFeelingBinding(
                    itemView as LinearLayoutCompat,
                    imgFeeling,
                    lblFeeling
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(id)
        )
    }

    override fun bind(position: Int, data: FileViewType.TodayFeelingType) {
        // INVISIBLE rather than GONE keeps the label's space, so selected and unselected rows keep
        // the same size.
        binding.lblFeeling.visibility = if (data.isSelected) View.VISIBLE else View.INVISIBLE
        val todayFeeling = data.todayFeeling
        binding.imgFeeling.setImageResource(todayFeeling.imgFeeling)
        binding.lblFeeling.text = todayFeeling.title
        // The click passes the position captured at this bind, not a value read at tap time.
        binding.root.click {
            data.onItemClick(position)
        }
    }
}
