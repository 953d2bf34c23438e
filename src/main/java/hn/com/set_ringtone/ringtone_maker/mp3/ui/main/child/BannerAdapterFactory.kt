/*
 * Supplies a new BannerAdapter each time it is invoked, for code that takes an adapter-producing
 * function.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.slide_banner.BannerAdapter

internal object BannerAdapterFactory : () -> BannerAdapter {
    override fun invoke(): BannerAdapter = BannerAdapter()
}
