/*
 * Shows a native ad banner that hides itself when there is no network or the user is premium.
 * Otherwise it starts a fallback load on applovinView and asks CacheAd for a native ad. A
 * delivered ad is bound into adView and replaces the shimmer placeholder. A null result sets
 * adFailed, and refreshAdVisibility then shows applovinView if it holds an ad, or else hides the
 * whole layout. On detach, applovinView's ad and loader are destroyed.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutLangNativeAdHomeBannerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NativeAdHomeBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), KoinComponent {
    private val appPreference: AppPreference by inject()
    /**
     * Set only when CacheAd returns a null ad. loadAd(adId, screen) resets it, but loadHomeAd does
     * not.
     */
    private var adFailed = false
    private var adRequested = false

    /**
     * Inflated with this view as parent, so the binding's views are children of this
     * ConstraintLayout.
     */
    val binding = LayoutLangNativeAdHomeBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each asset view is assigned to nativeAdView before setNativeAd is called last, so the SDK
     * knows the headline, call-to-action, media and body views of the ad it receives.
     */
    private fun bindNativeAd(nativeAd: NativeAd) {
        with(binding) {
            shimmerAd.root.hide()
            with(adView) {
                nativeAdView.isVisible = true
                nativeAdView.apply {
                    this.callToActionView = adView.callToActionView
                    this.headlineView = adView.primaryView
                    this.mediaView = adView.mediaView
                    adView.primaryView.text = nativeAd.headline
                    adView.callToActionView.text = nativeAd.callToAction
                    val bodyText = nativeAd.body
                    adView.tertiaryView.apply {
                        text = bodyText
                    }.also { this.bodyView = it }
                    this.setNativeAd(nativeAd)
                }
            }
        }
    }

    /**
     * The loaded ad is destroyed before its loader, and nativeAd is set to null, so a later loadAd
     * or loadHomeAd sees no ad and loads applovinView again.
     */
    override fun onDetachedFromWindow() {
        binding.applovinView.let { applovinView ->
            val ad = applovinView.nativeAd
            if (ad != null) {
                applovinView.nativeAdLoader?.destroy(ad)
            }
            applovinView.nativeAdLoader?.destroy()
            applovinView.nativeAd = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Same condition as the early-return guards in loadAd and loadHomeAd, checked again when a
     * failure is handled.
     */
    private val canNotShowAd: Boolean
        get() = !context.isNetworkAvailable() || appPreference.isPremium

    fun markAdRequested() {
        adRequested = true
        refreshAdVisibility()
    }

    /**
     * The network and premium check runs first, so a hidden layout never marks a request or starts
     * any load.
     */
    fun loadAd(adId: String, screen: CacheAd.SCREEN) {
        if (!context.isNetworkAvailable() || appPreference.isPremium) {
            this.setVisibility(View.GONE)
            return
        }
        this.setVisibility(VISIBLE)
        adFailed = false
        markAdRequested()
        binding.applovinView.let { applovinView ->
            if (applovinView.nativeAd == null) {
                applovinView.loadAds { refreshAdVisibility() }
            }
        }

        CacheAd.getInstance().showAd(
            context,
            screen,
            adId,
            {
                // In this first callback, a default theme is switched to follow the system, and
                // then the same id and screen are loaded again.
                if (appPreference.isThemeDefault()) {
                    appPreference.modeTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
                loadAd(adId, screen)
            },
            { nativeAd ->
                if (nativeAd != null) {
                    bindNativeAd(nativeAd)
                } else {
                    adFailed = true
                    refreshAdVisibility()
                }
            },
        )
    }

    /**
     * loadAd for the dialogs, which lay the ad on their own background colour when useBackground.
     */
    fun loadAd(adId: String, screen: CacheAd.SCREEN, @ColorRes backgroundColor: Int, useBackground: Boolean) {
        // backgroundColor is a colour resource id, resolved through ContextCompat. Without
        // useBackground, the current background is kept.
        if (useBackground) {
            setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        }
        loadAd(adId, screen)
    }

    fun loadHomeAd() {
        val screen = CacheAd.SCREEN.HOME
        if (!context.isNetworkAvailable() || appPreference.isPremium) {
            this.setVisibility(View.GONE)
            return
        }
        this.setVisibility(VISIBLE)
        markAdRequested()
        binding.applovinView.let { applovinView ->
            if (applovinView.nativeAd == null) {
                applovinView.loadAds { refreshAdVisibility() }
            }
        }
        // A fixed ad unit is used for HOME. Its first callback falls back to a plain loadAd with
        // that same unit.
        CacheAd.getInstance().showAdWithCache(
            context,
            screen,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            {
                loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", screen)
            },
            { nativeAd ->
                if (nativeAd != null) {
                    bindNativeAd(nativeAd)
                } else {
                    adFailed = true
                    refreshAdVisibility()
                }
            },
        )
    }

    fun refreshAdVisibility() {
        // Acts only after both a request and a failure. For example, a request with adFailed still
        // false returns here and leaves the shimmer showing.
        if (!adFailed || !adRequested) return
        with(binding) {
            shimmerAd.root.hide()
            if (canNotShowAd) {
                setVisibility(View.GONE)
                return
            }
            adView.root.hide()
            fanNativeBanner.hide()
            // The fallback view appears only if it holds an ad. Otherwise the whole layout becomes
            // GONE instead of showing empty space.
            applovinView.takeIf { it.nativeAd != null }?.run {
                show()
                this@NativeAdHomeBannerLayout.setVisibility(VISIBLE)
            } ?: run {
                applovinView.hide()
                this@NativeAdHomeBannerLayout.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
