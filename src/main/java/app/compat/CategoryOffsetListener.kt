/*
 * Switches a category detail screen's toolbar between a collapsed look and an expanded look as its
 * AppBarLayout scrolls. Each offset change re-applies the title visibility, the back icon and the
 * toolbar background, so the look always follows the latest offset.
 */
package app.compat

import com.google.android.material.appbar.AppBarLayout
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.invisible
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.ringtone_online.RingtoneOnlineCategoryDetailFragment
import kotlin.math.abs

class CategoryOffsetListener(val fragment: RingtoneOnlineCategoryDetailFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        // The bar counts as collapsed only when the offset's size exactly equals the total scroll
        // range, for example offset -240 with range 240. Any partial scroll counts as expanded.
        if (abs(verticalOffset) - scrollRange == 0) {
            //Collapsed
            fragment.binding!!.lblTitle.show()

            // Each access uses binding!!, so this listener throws if the fragment's binding is
            // null when an offset arrives.
            fragment.binding!!.btnBack.setImageResource(R.drawable.ic_toolbar_back)

            fragment.binding!!.toolbar.setBackgroundResource(R.color.colorBgApp)
        } else {
            // Expanded
            fragment.binding!!.btnBack.setImageResource(R.drawable.ic_back_white)

            fragment.binding!!.lblTitle.invisible()

            fragment.binding!!.toolbar.setBackgroundResource(R.color.colorTransparent)

        }
    }
}
