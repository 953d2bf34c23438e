/*
 * Supplies a two-page tab pager: titles come from string resources, and each page is a new
 * SelectAudioFragment whose arguments carry the SelectAudioScreen constant for its position.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.FixFragmentStatePagerAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.model.SelectAudioScreen

class SelectAudioViewPager(val context: Context?, manager: FragmentManager) : FixFragmentStatePagerAdapter(manager) {

    override fun getCount(): Int {
        // Must not exceed the number of SelectAudioScreen entries, because getItem indexes them by
        // position.
        return 2
    }

    override fun getPageTitle(position: Int) =
        if (position == 0) {
            // Falls back to fixed English text when context is null or the resource is empty.
            context?.getString(R.string.txt_all).let { if(it.isNullOrEmpty()) "All" else it }
        } else {
            context?.getString(R.string.txt_folder).let { if(it.isNullOrEmpty()) "Folder" else it }
        }

    override fun getItem(position: Int): Fragment {
        // Position 0 takes the first enum constant, 1 the second.
        val screen = SelectAudioScreen.entries[position]

        val fragment = SelectAudioFragment()
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_AUDIO_SCREEN", screen)
        fragment.arguments = bundle
        return fragment
    }
}
