/*
 * Handles a slider banner click by switching the host MainActivity to its secondary tab.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.slide_banner.BannerData

internal class InitSliderBannerClick(
  private val fragment: HomeFragment
) : (BannerData) -> Unit {
  override fun invoke(banner: BannerData) {
    (fragment.activity as? MainActivity)?.selectSecondaryTab()
  }
}
