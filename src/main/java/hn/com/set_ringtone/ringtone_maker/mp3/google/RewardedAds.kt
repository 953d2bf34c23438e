/*
 * Loads and shows one cached rewarded ad. loadRewardedAd prefetches in the background with one
 * retry, and loadRewardedAdWithCallback loads on demand and reports whether it succeeded.
 * showRewardedVideo decides whether an ad is needed, loads one if none is cached, shows it and
 * reports the result through a Boolean callback. A shown ad is cleared whether it is dismissed or
 * fails to show, and only a dismissal starts the next prefetch.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.SingletonHolder
import timber.log.Timber

class RewardedAds private constructor(private val context: Context) {

    companion object : SingletonHolder<RewardedAds, Context>(::RewardedAds)

    /**
     * Null means no ad is ready; it is cleared after each show so the same ad is not shown twice.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Never reset here, so this instance makes at most one retry in total, not one per load.
     */
    private var retryCount = 0

    fun loadRewardedAd() {
        if (rewardedAd != null) {
            return
        }
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, "ca-app-pub-0000000000000000/1111111111",
            adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.d("adError ${adError.message}")
                    rewardedAd = null
                    // On the first failure retryCount goes from 0 to 1 and the ad loads again;
                    // later failures stop here.
                    if (retryCount < 1) {
                        retryCount += 1
                        loadRewardedAd()
                    }
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Timber.d("Ad was loaded.")
                    rewardedAd = ad
                }
            })
    }

    fun loadRewardedAdWithCallback(callback: (Boolean) -> Unit) {
        // A cached ad reports true at once, with no request.
        if (rewardedAd != null) {
            callback(true)
            return
        }
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, "ca-app-pub-0000000000000000/1111111111",
            adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failure leaves rewardedAd untouched and does not retry.
                    callback(false)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Timber.d("Ad was loaded.")
                    rewardedAd = ad
                    callback(true)
                }
            })
    }

    fun showRewardedVideo(activity: BaseActivity, callback: (Boolean) -> Unit) {
        // Premium users get true without seeing an ad.
        if (AppPreference(context).isPremium) {
            callback(true)
            return
        }
        // When offline, false is reported before any load is tried.
        if (activity.isNetworkAvailable().not()) {
            callback(false)
            return
        }
        if (rewardedAd == null) {
            // Loads on demand; the full-screen callback is attached only after the ad arrives, and
            // then the ad is shown.
            loadRewardedAdWithCallback { isLoaded ->
                if (isLoaded) {
                    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            Timber.d("Ad showed fullscreen content.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Timber.d("Ad was dismissed.")
                            rewardedAd = null
                            // true means only that the ad was dismissed; the reward listener is
                            // empty, so whether the reward was earned is never checked.
                            callback(true)
                            // rewardedAd is already null here, so this prefetch is not skipped.
                            loadRewardedAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Timber.d("Ad failed to show.")
                            rewardedAd = null
                            // A failure to show clears the ad but does not prefetch another.
                            callback(false)
                        }
                    }
                    rewardedAd?.show(activity, OnUserEarnedRewardListener {})
                } else {
                    callback(false)
                }
            }
            return
        }

        // On the cached path the callback is set before show, so every outcome reaches the caller.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Timber.d("Ad showed fullscreen content.")
            }

            override fun onAdDismissedFullScreenContent() {
                Timber.d("Ad was dismissed.")
                rewardedAd = null
                callback(true)
                loadRewardedAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Timber.d("Ad failed to show.")
                rewardedAd = null
                callback(false)
            }
        }
        rewardedAd?.show(activity, OnUserEarnedRewardListener {})
    }
}
