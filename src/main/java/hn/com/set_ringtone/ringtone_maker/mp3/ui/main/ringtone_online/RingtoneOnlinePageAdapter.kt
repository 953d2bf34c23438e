package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import hn.com.set_ringtone.ringtone_maker.mp3.base.FixFragmentStatePagerAdapter

/**
 * Pages of the Online tab: 0 the ringtones already downloaded, 1 the online list. The page index
 * goes under "EXTRA_POS".
 */
class RingtoneOnlinePageAdapter(
    val context: Context?,
    fragmentManager: FragmentManager
) : FixFragmentStatePagerAdapter(fragmentManager) {

    private val titles = listOf("Downloaded", "Popular")

    override fun getItem(position: Int): Fragment = RingtoneOnlineDataFragment().apply {
        arguments = Bundle().apply { putInt("EXTRA_POS", position) }
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
