/*
 * Fills a banner slot with a collapsible Google Ad Manager banner, with a Facebook Audience
 * Network banner loaded at the same time as a fallback. loadBanner hides the slot and stops early
 * for premium users, when there is no network or when there is no activity. Otherwise it starts
 * both loads and shows a loading indicator. The two ad listeners share the adLoadFailed and
 * fanAdFailed flags, so the fallback banner is revealed only after the Ad Manager load has failed.
 * destroyAds releases both ad views and empties their containers.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutCollapsibleBannerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import java.util.UUID

class CollapsibleBannerView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private var adManagerAdView: AdManagerAdView? = null
    private var fanAdView: AdView? = null

    /**
     * Set by the Ad Manager listener and read by the Facebook listener, so a fallback banner that
     * loads first stays hidden until the Ad Manager load fails.
     */
    private var adLoadFailed = false
    /**
     * Set by the Facebook listener and read by updateVisibility, so the order in which the two
     * callbacks arrive decides what is shown.
     */
    private var fanAdFailed = false

    /**
     * Each read builds a new AppPreference from the current context, so premium and banner state
     * are read fresh every time.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)
    private val binding = LayoutCollapsibleBannerBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Called from the Ad Manager failure callback. The fallback container is shown unless the
     * Facebook banner has already reported an error, in which case the whole view collapses.
     */
    private fun updateVisibility() {
        if (fanAdFailed) {
            binding.rootView.hide()
            binding.fanManagerAdView.hide()
            hide()
        } else {
            binding.rootView.show()
            binding.loadingBannerAds.hide()
            binding.fanManagerAdView.show()
            show()
        }
    }

    fun loadBanner(
        activity: Activity?,
        adUnitId: String?,
        onLoadResult: ((Boolean) -> Unit)? = null,
        onVisibilityChanged: ((Boolean) -> Unit)? = null
    ) {
        // Reports false through onLoadResult and collapses the view, so callers get a result even
        // when no ad is requested.
        if (activity == null || appPreference.isPremium || !context.isNetworkAvailable()) {
            onLoadResult?.invoke(false)
            binding.rootView.hide()
            hide()
            return
        }

        if (!appPreference.isPremium && context.isNetworkAvailable()) {
            val fanAd = AdView(
                activity,
                "YOUR_FAN_BANNER_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50
            )
            // If the Facebook banner loads while Ad Manager is still pending, this only clears
            // fanAdFailed and leaves showing the banner to updateVisibility.
            val listener = object : AdListener {
                override fun onError(ad: Ad?, adError: AdError) {
                    fanAdFailed = true
                    if (adLoadFailed) {
                        binding.rootView.hide()
                        hide()
                    }
                }

                override fun onAdLoaded(ad: Ad?) {
                    fanAdFailed = false
                    if (adLoadFailed) {
                        binding.rootView.show()
                        binding.adManagerAdView.hide()
                        binding.loadingBannerAds.hide()
                        binding.fanManagerAdView.show()
                        show()
                    }
                }

                override fun onAdClicked(ad: Ad?) {}
                override fun onLoggingImpression(ad: Ad?) {}
            }

            // Clearing the container first keeps repeated loadBanner calls from stacking old ad
            // views.
            binding.fanManagerAdView.apply {
                removeAllViews()
                addView(fanAd)
            }

            fanAd.loadAd(fanAd.buildLoadAdConfig().withAdListener(listener).build())
            fanAdView = fanAd
        }

        binding.rootView.show()
        binding.loadingBannerAds.show()

        adManagerAdView = AdManagerAdView(activity).apply {
            this.adUnitId = adUnitId
        }
        // The adaptive size takes the width in dp as pixels divided by density. For example, 1080
        // px at density 2.75 gives 392.7, which truncates to 392 dp.
        adManagerAdView?.adSize = run {
            val displayMetrics = resources.displayMetrics
            val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds.width()
            } else displayMetrics.widthPixels

            com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                (adWidth / displayMetrics.density).toInt()
            )
        }

        // These extras ask for a banner that collapses at the bottom. A fresh UUID is sent on
        // every request.
        val extras = Bundle().apply {
            putString("collapsible", "bottom")
            putString("collapsible_request_id", UUID.randomUUID().toString())
        }

        val adRequest = AdManagerAdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        adManagerAdView?.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adLoadFailed = true
                updateVisibility()
                onLoadResult?.invoke(false)
            }

            // On success the Ad Manager banner takes the slot and the fallback container is
            // hidden, even if the Facebook banner has loaded.
            override fun onAdLoaded() {
                adLoadFailed = false
                this@CollapsibleBannerView.show()
                binding.rootView.show()
                binding.loadingBannerAds.hide()
                binding.adManagerAdView.show()
                binding.fanManagerAdView.hide()
                appPreference.isCollapseBannerShowing =
                    adManagerAdView?.isCollapsible == true
                onLoadResult?.invoke(true)
            }

            // Opening and closing the ad track whether the collapsible banner is expanded and pass
            // that state on to onVisibilityChanged.
            override fun onAdOpened() {
                appPreference.isCollapseBannerShowing = true
                onVisibilityChanged?.invoke(true)
            }

            override fun onAdClicked() {}
            override fun onAdImpression() {}
            override fun onAdClosed() {
                appPreference.isCollapseBannerShowing = false
                onVisibilityChanged?.invoke(false)
            }
        }

        adManagerAdView?.loadAd(adRequest)
        binding.adManagerAdView.apply {
            removeAllViews()
            addView(adManagerAdView)
        }
    }


    /**
     * Premium users always get a hidden banner, whatever visible says.
     */
    fun setBannerVisible(visible: Boolean) {
        if (visible && !appPreference.isPremium) {
            binding.rootView.show()
            show()
        } else {
            binding.rootView.hide()
            hide()
        }
    }

    /**
     * The ad views are destroyed and the containers emptied, but the fields keep their references
     * until the next loadBanner call replaces them.
     */
    fun destroyAds() {
        adManagerAdView?.hide()
        adManagerAdView?.destroy()

        fanAdView?.hide()
        fanAdView?.destroy()

        binding.adManagerAdView.removeAllViews()
        binding.fanManagerAdView.removeAllViews()
        binding.rootView.hide()
    }
}
