/*
 * Fills this FrameLayout with an AppLovin MAX native ad using the compact
 * applovin_native_ad_view_small layout. loadAds checks network and premium state, binds the
 * layout's view ids, creates a loader with a listener and starts the request. On success the
 * listener makes the container visible, reports true and replaces its children with the ad view.
 * On failure it hides the container and reports false. The loader and current ad are kept in
 * fields so an older ad can be destroyed when a newer one loads.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.applovin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable

class ApplovinSmallLayout(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Lazily created from the view's context and read inside loadAds and the click handler.
     */
    private val preference by lazy { AppPreference(context) }

    var nativeAdLoader: MaxNativeAdLoader? = null
    var nativeAd: MaxAd? = null
    private var nativeAdView: MaxNativeAdView? = null

    /**
     * The callback receives true only after a successful load, and false when loading is skipped
     * or fails.
     */
    fun loadAds(callback: ((Boolean) -> Unit)? = null) {
        // No loader is created on this path, so the slot stays collapsed until a later call
        // succeeds.
        if (!context.isNetworkAvailable() || preference.isPremium) {
            visibility = View.GONE
            callback?.invoke(false)
            return
        }
        val nativeAdBinder = MaxNativeAdViewBinder.Builder(R.layout.applovin_native_ad_view_small)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        // The ad view is built before the loader so it can be handed to loadAd as the template the
        // SDK fills.
        nativeAdView = MaxNativeAdView(nativeAdBinder, context)
        nativeAdLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID", context).apply {
            setRevenueListener { }
        }
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(
                maxNativeAdView: MaxNativeAdView?,
                ad: MaxAd
            ) {
                // Only the ad kept from a previous load is destroyed; the new one then becomes the
                // current ad.
                if (nativeAd != null) {
                    nativeAdLoader?.destroy(nativeAd)
                }
                nativeAd = ad
                // Visibility is restored here because a prior failure or skipped load may have set
                // it to GONE.
                visibility = View.VISIBLE
                callback?.invoke(true)
                removeAllViews()
                addView(maxNativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                visibility = View.GONE
                callback?.invoke(false)
            }

            // Each click checks the stored theme and, while isThemeDefault() reports true, sets
            // modeTheme to -1.
            override fun onNativeAdClicked(ad: MaxAd) {
                if (preference.isThemeDefault()) {
                    preference.modeTheme = -1
                }
            }

            override fun onNativeAdExpired(nativeAd: MaxAd) {
            }
        })
        nativeAdLoader?.loadAd(nativeAdView)
    }



}
