/*
 * Pager adapter with three pages backed by one list of title resources. The list fixes the page
 * count, the order of the pages and each tab title.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.FixFragmentStatePagerAdapter

/**
 * Pages of the Manager tab: ringtone, notification and alarm, each a RingtoneFragment told its
 * kind by "EXTRA_POS" (0, 1, 2).
 */
class RingtoneViewPager(
    val context: Context?,
    fragmentManager: FragmentManager
) : FixFragmentStatePagerAdapter(fragmentManager) {

    /**
     * The list order decides which page gets which index: 0 ringtone, 1 notification, 2 alarm.
     */
    private val titles = listOf(R.string.txt_choose_ringtone, R.string.txt_choose_notification, R.string.txt_choose_alarm)

    /**
     * Public so callers can read the page count, for example for an offscreen limit.
     */
    val pageSize: Int
        get() = titles.size

    override fun getItem(position: Int): Fragment = RingtoneFragment().apply {
        arguments = Bundle().apply { putInt("EXTRA_POS", position) }
    }

    override fun getCount(): Int = pageSize

    /**
     * Returns null when the adapter was built without a context, so that tab has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? = context?.getString(titles[position])
}
