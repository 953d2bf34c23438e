/*
 * Supplies the onboarding ViewPager with four pages built from a fixed list of ModeData2025
 * entries. getCount reports the list size, and ModeActivity compares against it both to stop
 * auto-advancing and to choose between the next page and finishOnboarding. getItem picks a
 * fragment class from each entry's modeType and passes the entry to it under "EXTRA_DATA" in its
 * arguments.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.FixFragmentStatePagerAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.model.ModeData2025

class ModePageAdapter(fragmentManager: FragmentManager) :
    FixFragmentStatePagerAdapter(fragmentManager) {

    /**
     * List order is page order: three TUTORIAL pages (night, light and system images) and then one
     * SETTING page. Only the first entry sets isShowAd and adsWithMedia to true.
     */
    val modes = listOf(
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.new_night_mode,
            isShowAd = true,
            adsWithMedia = true,
            modeType = ModeType.TUTORIAL,
            textToast = "Night mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.new_light_mode,
            isShowAd = false,
            adsWithMedia = false,
            modeType = ModeType.TUTORIAL,
            textToast = "Light mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.new_system_mode,
            isShowAd = false,
            adsWithMedia = false,
            modeType = ModeType.TUTORIAL,
            textToast = "Auto mode. Click Next to Continue"
        ),
        ModeData2025(
            text1 = "Hello",
            text2 = "Choose a background color you like",
            image = R.drawable.new_system_mode,
            isShowAd = false,
            adsWithMedia = false,
            modeType = ModeType.SETTING,
            textToast = "Select mode"
        ),

    )

    override fun getCount(): Int {
        return modes.size
    }

    /**
     * position must be in 0 until getCount. For example, position 3 maps to the SETTING entry and
     * returns a ModeSelectFragment.
     */
    override fun getItem(position: Int): Fragment {
        // This when has no else branch, so it covers every ModeType value, and adding a new
        // ModeType needs a new branch here.
        return when (modes[position].modeType) {
            ModeType.TUTORIAL -> ModeTutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_DATA", modes[position])
                }
            }

            ModeType.SETTING -> ModeSelectFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_DATA", modes[position])
                }
            }
        }
    }
}
