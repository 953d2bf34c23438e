/*
 * AdMob listener for native ads. It forwards clicks and, when a load fails, hands over a random
 * cached ad, then lets CacheAd prune the affected screen's entry.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class AdLoaderListener(
    private val cacheAd: CacheAd,
    private val onAdLoaded: (NativeAd?) -> Unit,
    private val onAdClick: () -> Unit,
    private val screen: CacheAd.SCREEN
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()

        onAdClick()
        cacheAd.removeAdIfNeed(screen)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Fall back to a randomly chosen cached ad when loading fails
        val ad = cacheAd.cachedAds.randomOrNull()
        // An empty cache yields null, which is passed on unchanged.
        onAdLoaded(ad?.nativeAd)
        cacheAd.removeAdIfNeed(ad?.screen)
    }
}
