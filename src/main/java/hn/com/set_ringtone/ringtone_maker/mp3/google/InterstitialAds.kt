package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.SingletonHolder

/**
 * The interstitial shown between screens. One ad is kept loaded; showing it (or having none)
 * runs the caller's next step, and the next ad is loaded for the following time.
 */
class InterstitialAds private constructor(private val context: Context) {

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    companion object : SingletonHolder<InterstitialAds, Context>({ InterstitialAds(it.applicationContext) })

    fun loadAd() {
        if (isLoading || interstitialAd != null) return
        isLoading = true
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    isLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    isLoading = false
                }
            })
    }

    /**
     * Shows the loaded ad and runs [doAfter] once it is closed; with no ad ready, [doAfter] runs at
     * once.
     */
    fun showAd(activity: Activity, doAfter: () -> Unit) {
        val ad = interstitialAd
        if (ad == null) {
            loadAd()
            doAfter()
            return
        }
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadAd()
                doAfter()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadAd()
                doAfter()
            }
        }
        ad.show(activity)
    }
}
