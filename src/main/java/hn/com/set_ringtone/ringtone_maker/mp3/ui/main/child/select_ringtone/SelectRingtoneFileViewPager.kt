/*
 * Supplies one SelectRingtoneFileDetailFragment per SelectRingtoneTab entry, passing that tab as a
 * serializable argument so each page knows which tab it shows. The page count equals the number of
 * entries.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import hn.com.set_ringtone.ringtone_maker.mp3.base.FixFragmentStatePagerAdapter

class SelectRingtoneFileViewPager(
    val context: Context?,
    fragmentManager: FragmentManager
) : FixFragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The position must lie in 0 until getCount, otherwise this entries lookup throws.
        val selectRingtoneTab = SelectRingtoneTab.entries[position]
        return SelectRingtoneFileDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("EXTRA_POSITION", selectRingtoneTab)
            }
        }
    }

    override fun getCount(): Int {
        return SelectRingtoneTab.entries.size
    }
}
