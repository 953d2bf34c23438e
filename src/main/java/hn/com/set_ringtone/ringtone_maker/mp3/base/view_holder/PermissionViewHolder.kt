/*
 * Renders a permission-request row whose only behavior is to run the item's onAllowClick callback
 * when the button is tapped.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemPermissionBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class PermissionViewHolder(itemView: View) : BaseViewHolder<FileViewType.PermissionType>(itemView) {
    private val binding by lazy {
        ItemPermissionBinding.bind(itemView)
    }

    /**
     * position is not used. The layout is static, so only the click handler depends on the data.
     */
    override fun bind(position: Int, data: FileViewType.PermissionType) {
        binding.btnRequestPermission.click {
            data.onAllowClick.callback.invoke()
        }
    }
}
