package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook

import android.app.Activity
import android.content.Context

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.OnlySingletonHolder

import timber.log.Timber

/**
 * Shared through the companion singleton. It holds the current interstitial and the listener from
 * the most recent showAd call.
 */
class FanInterstitialUtil {
    var interstitialAd: InterstitialAd? = null
    var adListener: ShowFanAdListener? = null

    // Loads a new interstitial unless offline or premium
    fun loadAd(
        context: Context,
        adUnitId: String
    ) {
        if (!context.isNetworkAvailable()) return

        val appPreference = AppPreference(context)
        if (appPreference.isPremium) return

        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
            }

            // The listener captures this load's context and adUnitId, so the reload below reuses
            // them.
            override fun onInterstitialDismissed(ad: Ad?) {
                // Delay the next ad and preload a fresh one
                appPreference.timeDelayShowAd = System.currentTimeMillis() + 46000
                // Cleared before reloading. If loadAd returns early (offline or premium), the
                // field stays null and showAd reloads instead of reusing the dismissed ad.
                interstitialAd = null
                loadAd(context, adUnitId)
                adListener?.onAdClosed()
            }

            override fun onError(ad: Ad?, error: AdError?) {
                Timber.d("AAAAA load FAN error = ${error?.errorMessage ?: ""}")
            }

            override fun onAdLoaded(ad: Ad?) {

            }

            override fun onAdClicked(ad: Ad?) {

            }

            override fun onLoggingImpression(ad: Ad?) {

            }
        }
        // Each call replaces the previous ad object, dropping any ad that was loaded but not
        // shown.
        interstitialAd = InterstitialAd(context, adUnitId)
        val loadAdConfig = interstitialAd?.buildLoadAdConfig()
            ?.withAdListener(interstitialAdListener)
            ?.build()
        interstitialAd?.loadAd(loadAdConfig)
    }

    // Shows the loaded ad, or starts loading and reports that none is ready
    fun showAd(context: Activity, adListener: ShowFanAdListener?) {
        this.adListener = adListener

        when {
            // An invalidated ad cannot be shown, so it is handled the same as a missing one.
            interstitialAd == null || interstitialAd?.isAdInvalidated == true -> {
                loadAd(
                    context,
                    "YOUR_FAN_PLACEMENT_ID"
                )
                // Reported at once, even when loadAd returned early. The load started above only
                // serves a later showAd call.
                this.adListener?.onAdUnavailable()
            }
            else -> {
                interstitialAd?.show()
            }
        }
    }

    companion object : OnlySingletonHolder<FanInterstitialUtil>(::FanInterstitialUtil)
}
