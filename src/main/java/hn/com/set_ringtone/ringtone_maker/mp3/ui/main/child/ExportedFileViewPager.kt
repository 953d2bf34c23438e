/*
 * Pager adapter that creates one ExportedFileDetailFragment per entry of toolTypeAvailable(). The
 * page count and the tab titles are read from that same list on every call.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import hn.com.set_ringtone.ringtone_maker.mp3.base.FixFragmentStatePagerAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.model.toolTypeAvailable

/**
 * One page of exported files per available tool; the page's index into toolTypeAvailable() goes
 * under "EXTRA_POSITION".
 */
class ExportedFileViewPager(
    val context: Context?,
    fragmentManager: FragmentManager
) : FixFragmentStatePagerAdapter(fragmentManager) {

    /**
     * Each call builds a new fragment, and the page reads its position from its arguments.
     */
    override fun getItem(position: Int): Fragment = ExportedFileDetailFragment().apply {
        arguments = Bundle().apply { putInt("EXTRA_POSITION", position) }
    }

    /**
     * getCount and getPageTitle both call toolTypeAvailable() again, so the list must keep the
     * same order and size between calls, or titles and pages drift apart.
     */
    override fun getCount(): Int = toolTypeAvailable().size

    /**
     * The position must be below getCount(), or the list lookup throws.
     */
    override fun getPageTitle(position: Int): CharSequence = toolTypeAvailable()[position].tabText
}
