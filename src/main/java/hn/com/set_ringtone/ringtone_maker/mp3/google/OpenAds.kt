/*
 * Manages one app-open ad: loadAd fetches and caches it, and the two nested callbacks show it,
 * clear it and fetch the next one. The isLoading flag and appOpenAd gate loading, so at most one
 * request runs and a cached ad is kept; isShowing marks an ad on screen. On the splash path,
 * callDelayTimer must run before SplashAdLoadCallback gets a result. While delayTimer is non-null
 * the wait is still open, so a load result shows the ad or calls onComplete; a result that arrives
 * after the timer ends only caches the ad.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.SingletonHolder
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OpenAds private constructor(private val context: Context) {

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false
    /**
     * Non-null only while a timer from callDelayTimer is pending; it is cleared on cancel and just
     * before the delayed function runs.
     */
    private var delayTimer : Disposable?=null

    /**
     * Instances come only from the SingletonHolder companion, which is given the private
     * constructor.
     */
    companion object : SingletonHolder<OpenAds, Context>(::OpenAds)

    /**
     * Runs [function] on the main thread once [time] seconds have passed.
     */
    fun callDelayTimer(time: Long, function: () -> Unit) {
        /**
         * Disposing any pending timer first keeps a single timer alive, so an earlier function
         * never runs after a new one is scheduled.
         */
        cancelDelayTimer()
        /**
         * Disposing does not terminate the Single, so doAfterTerminate runs only when the timer
         * really fires; the empty error handler keeps errors from reaching RxJava's global
         * handler.
         */
        delayTimer = Single.timer(time, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // Clearing the timer before invoke means anything that function triggers already
                // sees the timer as finished.
                delayTimer = null
                function.invoke()
            }.subscribe({},{})
    }

    private fun cancelDelayTimer(){
        delayTimer?.let {
            it.dispose()
            delayTimer= null
        }
    }

    /**
     * Builds a fresh AppPreference on every access.
     */
    private val preference: AppPreference
        get() = AppPreference(context)

    fun loadAd(context: Context) {
        // Skips when a request is in flight or an ad is already cached, so appOpenAd must be
        // cleared first to force a new load.
        if (isLoading || appOpenAd != null) {
            return
        }
        isLoading = true
        val request = AdRequest.Builder().build()
        // Uses the context argument rather than the stored one; both outcomes reset isLoading so
        // later calls are not blocked.
        AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", request,object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoading = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                appOpenAd = null
                isLoading = false
            }
        })
    }


    /**
     * Full-screen callback for an open ad shown when the app comes back from the background.
     */
    class BackgroundAdCallback(private val activity: Activity, private val ads: OpenAds) :
        FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            if (activity is MainActivity) {
                activity.binding.bannerView.setBannerVisible(true)
                activity.setSliderAutoScroll(false)
            }
            // appOpenAd must be null before loadAd, otherwise loadAd returns without making a
            // request.
            ads.appOpenAd = null
            ads.isShowing = false
            ads.loadAd(activity)
            // Both values are absolute times: a dismissal at 1,000,000 ms stores 1,015,000 and
            // 1,025,000.
            ads.preference.timeDelayShowAd = System.currentTimeMillis() + 15000
            ads.preference.openAdsTime = System.currentTimeMillis() + 25000
        }

        /**
         * Same reset as on dismissal, but the preference timestamps are left unchanged.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            ads.appOpenAd = null
            ads.isShowing = false
            ads.loadAd(activity)
        }

        override fun onAdShowedFullScreenContent() {
            if (activity is MainActivity) {
                activity.binding.bannerView.setBannerVisible(false)
                activity.setSliderAutoScroll(true)
            }
        }
    }

    /**
     * Load callback for the splash open ad; shows it only while the delay timer is still running.
     */
    class SplashAdLoadCallback(private val ads: OpenAds,
                               private val activity: Activity,
                               private val onComplete: () -> Unit) :
        AppOpenAd.AppOpenAdLoadCallback() {

        /**
         * The ad is stored and loading is cleared even when the ad is not shown now.
         */
        override fun onAdLoaded(ad: AppOpenAd) {
            ads.appOpenAd = ad
            ads.isLoading = false
            // delayTimer is nulled by cancelDelayTimer and once the timer has ended. Cancelling it here stops the delayed
            // function from also running.
            if (ads.delayTimer==null) {
                // The timer has already ended, so the ad stays cached for a later show.
                return
            }
            ads.cancelDelayTimer()
            if (ads.appOpenAd == null){
                ads.loadAd(ads.context)
                onComplete()
                return
            }
            // Set before show so that dismissal and failure both reach onComplete; each path
            // clears the ad and starts the next load.
            ads.appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    ads.appOpenAd = null
                    ads.isShowing = false
                    ads.loadAd(ads.context)
                    onComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    ads.appOpenAd = null
                    ads.isShowing = false
                    ads.loadAd(ads.context)
                    onComplete()
                }

                override fun onAdShowedFullScreenContent() {}
            }

            // isShowing stays true until one of the callbacks above clears it.
            ads.isShowing = true
            ads.appOpenAd?.show(activity)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Reset on every load failure, whether or not the timer is still pending.
            ads.preference.isShowedOpenAdFirstOpen = false
            ads.appOpenAd = null
            ads.isLoading = false
            // The timer has already ended and its function handled completion, so there is nothing
            // more to do.
            if (ads.delayTimer==null){
                return
            }
            ads.cancelDelayTimer()
            // isLoading was cleared above, so this retry request is not skipped.
            ads.loadAd(activity)
            onComplete()
        }
    }

}
