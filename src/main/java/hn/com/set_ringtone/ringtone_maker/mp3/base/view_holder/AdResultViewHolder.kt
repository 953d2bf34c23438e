/*
 * Row holder for an ad entry in a file list. It binds its layout lazily and starts loading the
 * result ad once, when the holder is created, not on each bind.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemAdResultBinding

class AdResultViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.AdResultType>(itemView) {
    private val binding by lazy {
        ItemAdResultBinding.bind(itemView)
    }

    init {
        binding.myAdView.loadResultAd()
    }


}
