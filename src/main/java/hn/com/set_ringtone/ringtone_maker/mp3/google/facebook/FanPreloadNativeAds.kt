package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.OnlySingletonHolder

/**
 * Loads Audience Network native ads for the ad layouts. An ad that finished loading is handed to
 * the listener; a failed load hands it null, so the layout falls back to the next network.
 */
class FanPreloadNativeAds private constructor() {

    companion object : OnlySingletonHolder<FanPreloadNativeAds>(::FanPreloadNativeAds) {
        fun getInstance(): FanPreloadNativeAds = instance
    }

    fun loadAd(context: Context, fanType: FanType, listener: (NativeAd?) -> Unit) {
        val nativeAd = NativeAd(context, fanType.placementId)
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad?) {}

                    override fun onError(ad: Ad?, error: AdError?) {
                        nativeAd.destroy()
                        listener(null)
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        listener(nativeAd)
                    }

                    override fun onAdClicked(ad: Ad?) {}

                    override fun onLoggingImpression(ad: Ad?) {}
                })
                .build()
        )
    }
}
