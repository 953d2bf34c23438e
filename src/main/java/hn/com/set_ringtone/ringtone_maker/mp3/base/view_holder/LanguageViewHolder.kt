/*
 * Renders one language row with its flag icon, label and check mark, and sends taps on the whole
 * row or on the check icon to the same language callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemLanguageBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

class LanguageViewHolder(
    itemView: View
) : BaseViewHolder<FileViewType.LanguageType>(itemView) {
    val binding: ItemLanguageBinding by lazy { ItemLanguageBinding.bind(itemView) }
    override fun bind(
        adapterPosition: Int,
        data: FileViewType.LanguageType
    ) {
        data.apply {
            // The selected state is read from the wrapper, not from the language data itself.
            binding.iconCheck.isSelected = isSelected
            val language = languageData
            binding.iconFlag.setImageResource(language.icon)
            binding.nameFlag.text = language.text
            binding.root.click {
                onLanguageClick(adapterPosition, language)
            }
            // The check icon gets its own listener, so a tap on it still reports the same position
            // and language as a row tap.
            binding.iconCheck.click {
                onLanguageClick(adapterPosition, language)
            }
        }
    }
}
