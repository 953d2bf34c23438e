/*
 * Binds one default-sound row. data.position picks the frame border and artwork. The row shows
 * data.title and the current ringtoneTitle. A tap on the row passes ringtoneUri and ringtoneTitle
 * to onPlayDefault. The reset button is visible only when showReset is true, and it runs onReset.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import androidx.core.view.isVisible
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemRingtoneDefaultFileBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class RingtoneDefaultFileViewHolder(itemView: View) : BaseViewHolder<FileViewType.RingtoneDefaultType>(itemView) {
    private val binding:ItemRingtoneDefaultFileBinding by lazy {
        ItemRingtoneDefaultFileBinding.bind(itemView)
    }

    override fun bind(
        position: Int,
        data: FileViewType.RingtoneDefaultType
    ) {
        binding.btnReset.isVisible = data.showReset
        // This branches on data.position, not on the adapter's position argument. Values 0 and 1
        // have their own styles, and every other value, such as 2 or -1, gets the alarm style.
        when (data.position) {
            0 -> {
                binding.frame.setBackgroundResource(R.drawable.border_frame_ringtone)
                binding.bgFrame.setImageResource(R.drawable.image_ringtone)
            }
            1 -> {
                binding.frame.setBackgroundResource(R.drawable.border_frame_noti)
                binding.bgFrame.setImageResource(R.drawable.image_notification)
            }
            else -> {
                binding.frame.setBackgroundResource(R.drawable.border_frame_alarm)
                binding.bgFrame.setImageResource(R.drawable.image_alarm)
            }
        }
        binding.audioName.text = data.title
        binding.audioDuration.text = data.ringtoneTitle
        binding.root.click {
            data.onPlayDefault.invoke(data.ringtoneUri, data.ringtoneTitle)
        }
        // The listener is attached even when btnReset is hidden. isVisible false makes the button
        // gone, so it can't be tapped.
        binding.btnReset.click {
            data.onReset.callback.invoke()
        }
    }
}
