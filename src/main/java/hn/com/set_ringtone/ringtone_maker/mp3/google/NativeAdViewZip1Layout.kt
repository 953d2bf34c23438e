/*
 * Shows one native ad picked from three sources: AdMob through CacheAd, Facebook through
 * FanPreloadNativeAds, and AppLovin through an embedded view. loadLanguageAd and loadResultAd
 * start all three requests at once, and the ad shown depends on which answers come back. An AdMob
 * ad is shown as soon as it arrives. If AdMob returns nothing, the Facebook ad is shown, and the
 * AppLovin ad is used once both of those fail. The flags languageAdFailed and fanAdFailed, plus
 * fanNativeAd, carry that state between callbacks, and onDetachedFromWindow releases the held ads.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.NativeAd

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutNativeAdViewZip1Binding
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanPreloadNativeAds
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanType
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NativeAdViewZip1Layout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Resolved lazily from Koin through KoinComponent, so the view can still be built from XML
     * with only context and attrs.
     */
    private val appPreference: AppPreference by inject()

    /**
     * Passing this as parent puts the inflated children straight into this ConstraintLayout.
     */
    private val binding = LayoutNativeAdViewZip1Binding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Set when the AdMob request returns no ad, by either load method; together with fanAdFailed
     * it gates the AppLovin fallback in updateVisibility.
     */
    private var languageAdFailed = false
    private var fanAdFailed = false
    /**
     * Kept so it can be shown later if AdMob fails, and destroyed on detach.
     */
    private var fanNativeAd: NativeAd? = null

    /**
     * A getter, so network and premium status are read afresh on every check.
     */
    private val canNotShowAd: Boolean
        get() = !context.isNetworkAvailable() || appPreference.isPremium

    /**
     * The AppLovin ad is destroyed through its loader before the loader itself is destroyed.
     */
    override fun onDetachedFromWindow() {
        fanNativeAd?.destroy()
        fanNativeAd = null
        binding.applovinView.nativeAd?.also {
            binding.applovinView.nativeAdLoader?.destroy(it)
        }
        binding.applovinView.nativeAdLoader?.destroy()
        binding.applovinView.nativeAd = null
        super.onDetachedFromWindow()
    }

    fun loadLanguageAd() {

        // When offline or premium, the whole view collapses and no request starts.
        if (canNotShowAd) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
            binding.adView.root.visibility = View.VISIBLE
        }

        // Facebook ads
        FanPreloadNativeAds.getInstance()
            .loadAd(context, FanType.Native) { nativeAd ->
                fanNativeAd = nativeAd

                // A null ad means the Facebook load failed; updateVisibility then decides whether
                // AppLovin takes over.
                if (nativeAd == null) {
                    fanAdFailed = true
                    updateVisibility()
                } else if (languageAdFailed) {
                    showLoadedAd(this)
                }
            }

        // applovin
        if (binding.applovinView.nativeAd == null) {
            // Requested only when no AppLovin ad is held, so a reload keeps the existing one.
            binding.applovinView.loadAds {
                updateVisibility()
            }
        }

        // Admob ads
        CacheAd.getInstance().showAd(
            context = context,
            screen = CacheAd.SCREEN.LANGUAGE,
            idAd = "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID",
            onCanNotLoad = {
                loadLanguageAd()
            },
            onGetDone = { ad ->
                if (ad != null) {
                    // The AdMob ad is shown directly, whatever the other sources return.
                    populateNativeAd(this, ad)
                } else {
                    // After this failure is marked, showLoadedAd either shows a held Facebook ad
                    // or falls through to updateVisibility.
                    languageAdFailed = true
                    showLoadedAd(this)
                }
            }
        )
    }

    /**
     * Same flow as loadLanguageAd but for the RESULT screen; it sets the same languageAdFailed
     * flag.
     */
    fun loadResultAd() {
        if (canNotShowAd) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
            binding.adView.root.visibility = View.VISIBLE
        }

        // Facebook ads
        FanPreloadNativeAds.getInstance()
            .loadAd(context, FanType.Native) { nativeAd ->
                fanNativeAd = nativeAd

                if (nativeAd == null) {
                    fanAdFailed = true
                    updateVisibility()
                } else if (languageAdFailed) {
                    showLoadedAd(this)
                }
            }

        // applovin
        if (binding.applovinView.nativeAd == null) {
            binding.applovinView.loadAds {
                updateVisibility()
            }
        }

        // Admob ads
        CacheAd.getInstance().showAd(
            context = context,
            screen = CacheAd.SCREEN.RESULT,
            idAd = "YOUR_RESULT_NATIVE_AD_UNIT_ID",
            onCanNotLoad = {
                loadResultAd()
            },
            onGetDone = { ad ->
                if (ad != null) {
                    populateNativeAd(this, ad)
                } else {
                    languageAdFailed = true
                    showLoadedAd(this)
                }
            }
        )
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * The headline, body, media, icon and button views are registered on the NativeAdView
         * before setNativeAd, so the ad is bound to those views.
         */
        private fun populateNativeAd(
            layout: NativeAdViewZip1Layout,
            nativeAd: com.google.android.gms.ads.nativead.NativeAd
        ) {

            layout.binding.viewPlaceholder.hide()

            layout.binding.adView.nativeAdView.visibility = View.VISIBLE

            // Set native ad visual view.
            layout.binding.adView.nativeAdView.apply {
                callToActionView = layout.binding.adView.callToActionView
                headlineView = layout.binding.adView.primaryView
                mediaView = layout.binding.adView.mediaView
                layout.binding.adView.primaryView.text = nativeAd.headline
                layout.binding.adView.callToActionView.text = nativeAd.callToAction
                layout.binding.adView.tertiaryView.text = nativeAd.body
                bodyView = layout.binding.adView.tertiaryView
                iconView = layout.binding.adView.iconView
            }.setNativeAd(nativeAd)

        }

        /**
         * Replaces the AdMob, AppLovin and placeholder views with the Facebook ad when one is
         * held.
         */
        private fun showLoadedAd(layout: NativeAdViewZip1Layout) {
            val fanNativeAd = layout.fanNativeAd
            if (fanNativeAd != null) {
                layout.binding.adView.root.hide()
                layout.binding.applovinView.hide()
                layout.binding.viewPlaceholder.hide()

                layout.binding.fanNative.show()

                layout.binding.fanNative.bindNativeAd(fanNativeAd)
            } else {
                layout.updateVisibility()
            }
        }
    }

    /**
     * Does nothing until both AdMob and Facebook have failed. Example: if both return null and
     * AppLovin has an ad, only the AppLovin view shows; if AppLovin has none, the whole layout
     * becomes GONE.
     */
    fun updateVisibility() {
        if (languageAdFailed && fanAdFailed) {
            binding.viewPlaceholder.hide()

            // Checked again because network or premium status may have changed while the ads were
            // loading.
            if (canNotShowAd) {
                visibility = View.GONE
                return
            }

            binding.adView.root.hide()
            binding.fanNative.hide()
            if (binding.applovinView.nativeAd != null) {
                binding.applovinView.show()
                visibility = View.VISIBLE
            } else {
                binding.applovinView.hide()
                visibility = View.GONE
            }
        }
    }

}
