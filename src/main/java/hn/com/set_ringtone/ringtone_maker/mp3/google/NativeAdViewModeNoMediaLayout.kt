/*
 * Shows one native ad in this ConstraintLayout, chosen from three sources: an AdMob ad delivered
 * through CacheAd, a Facebook native banner from FanPreloadNativeAds, and an AppLovin ad loaded
 * into applovinView. loadAd and loadAdOrCache start all three requests together. A returned AdMob
 * ad is bound at once. A null AdMob result sets isRequested and hands the slot to the Facebook
 * banner. If that banner also failed, updateVisibility shows the AppLovin ad or collapses the
 * view. The isRequested and isFanFailed flags are shared by these asynchronous callbacks, so the
 * fallback order holds whichever request finishes first.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.ads.NativeAd
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutNativeAdModeNoMediaBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanPreloadNativeAds
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanType
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NativeAdViewModeNoMediaLayout(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context,
        attributeSet), KoinComponent {
    private val appPreference by inject<AppPreference>()

    /**
     * This is read fresh each time, so losing the network or becoming premium after a load still
     * collapses the view in updateVisibility.
     */
    private val canNotShowAd: Boolean
        get() = !context.isNetworkAvailable() || appPreference.isPremium

    /**
     * The binding is inflated into this view as it is constructed, so its children exist before
     * any load call touches them.
     */
    private val binding: LayoutNativeAdModeNoMediaBinding =
            LayoutNativeAdModeNoMediaBinding.inflate(LayoutInflater.from(context),
                    this)

    /**
     * This is set when the Facebook loader reports no ad; with isRequested it gates the AppLovin
     * fallback in updateVisibility.
     */
    private var isFanFailed = false

    private var nativeAd: NativeAd? = null
    /**
     * This is set once the AdMob path returns no ad; a Facebook ad that arrives before then is
     * only stored, and showLoadedAd shows it later.
     */
    private var isRequested = false

    override fun onDetachedFromWindow() {
        this.nativeAd?.destroy()
        this.nativeAd = null
        val applovinView = this.binding.applovinView
        // Each ad is destroyed through its loader before the loader itself is destroyed.
        applovinView.nativeAd?.let { applovinView.nativeAdLoader?.destroy(it) }
        applovinView.nativeAdLoader?.destroy()
        // Clearing the reference makes a later loadAd request a new AppLovin ad instead of reusing
        // this one.
        applovinView.nativeAd = null

        super.onDetachedFromWindow()
    }

    fun loadAd(adId: String, screen: CacheAd.SCREEN) {
        // When offline or premium, the view collapses and no network is asked for an ad.
        if (!context.isNetworkAvailable() || appPreference.isPremium) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            FanPreloadNativeAds.getInstance()
                    .loadAd(context = context, fanType = FanType.NativeBanner) { nativeAd ->
                        this.nativeAd = nativeAd
                        // A Facebook ad is shown here only if AdMob already came back empty;
                        // otherwise it waits in nativeAd. A null result marks the failure and lets
                        // updateVisibility decide.
                        nativeAd?.let {
                            if (isRequested) {
                                binding.hideAll()
                                binding.fanNativeBanner.show()
                                binding.fanNativeBanner.bindNativeAd(it)
                            }
                        } ?: run {
                            isFanFailed = true
                            updateVisibility()
                        }
                    }
            // An AppLovin ad is requested only when none is held, so repeated loads reuse the one
            // already loaded.
            val applovinNativeAd = binding.applovinView.nativeAd
            if (applovinNativeAd == null) {
                loadAppLovinAd() {
                    updateVisibility()
                }
            }
            // If CacheAd cannot load, the theme mode is set to follow the system when the default
            // theme is active. The whole load then runs again, including a new Facebook request.
            CacheAd.getInstance()
                    .showAd(context = context, screen = screen, idAd = adId, onCanNotLoad = {
                        if (appPreference.isThemeDefault()) {
                            appPreference.modeTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        }
                        loadAd(adId, screen)
                    }, { ad ->

                ad?.let {
                    bindAdMobNativeAd(it)
                } ?: kotlin.run {
                    // This marks AdMob as empty so that a Facebook ad, now or on arrival, may take
                    // the slot.
                    this.isRequested = true
                    showLoadedAd()
                }
            })
        }
    }


    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Each asset view is registered on NativeAdView before setNativeAd, which the AdMob SDK
         * needs in order to track clicks on those views.
         */
        private fun NativeAdViewModeNoMediaLayout.bindAdMobNativeAd(nativeAd: com.google.android.gms.ads.nativead.NativeAd) {
            binding.shimmerAd.root.hide()
            binding.nativeAdBinding.nativeAdView.visibility = View.VISIBLE
            nativeAd.run {
                binding.nativeAdBinding.nativeAdView.callToActionView =
                        binding.nativeAdBinding.callToActionView
                binding.nativeAdBinding.nativeAdView.headlineView =
                        binding.nativeAdBinding.primaryView
                binding.nativeAdBinding.primaryView.text = headline
                binding.nativeAdBinding.callToActionView.text = callToAction
                binding.nativeAdBinding.tertiaryView.text = body
                binding.nativeAdBinding.nativeAdView.bodyView =
                        binding.nativeAdBinding.tertiaryView
                binding.nativeAdBinding.nativeAdView.iconView =
                        binding.nativeAdBinding.iconView
                // The rating view is registered only for a positive rating; a null or zero rating
                // leaves it unregistered.
                starRating?.let {
                    if (it > 0)
                        binding.nativeAdBinding.nativeAdView.starRatingView =
                                binding.nativeAdBinding.ratingBar
                }
                binding.nativeAdBinding.nativeAdView.setNativeAd(this)
            }
        }

        private fun LayoutNativeAdModeNoMediaBinding.hideAll() {

            nativeAdBinding.root.hide()
            applovinView.hide()
            shimmerAd.root.hide()
        }

        /**
         * A Facebook ad that already arrived is shown alone here. Otherwise this defers to
         * updateVisibility, which changes nothing until isFanFailed is also true.
         */
        private fun NativeAdViewModeNoMediaLayout.showLoadedAd() {
            nativeAd?.let {
                binding.hideAll()
                binding.fanNativeBanner.show()
                binding.fanNativeBanner.bindNativeAd(it)
            } ?: kotlin.run {
                updateVisibility()
            }
        }
    }

    private fun loadAppLovinAd(
            onLoadComplete: (() -> Unit)? = null,
    ) {
        with(binding.applovinView) {
            loadAds {
                onLoadComplete?.invoke()
            }
        }
    }

    /**
     * This mirrors loadAd but goes through showAdWithCache. Its onClosed callback reloads through
     * loadAd. With isCacheAd false, only the background is set before the plain loadAd runs.
     */
    fun loadAdOrCache(
            adId: String, screen: CacheAd.SCREEN, backgroundColor: Int, isCacheAd: Boolean = true
    ) {
        // backgroundColor is a color resource id, resolved here with ContextCompat, not a color
        // value.
        binding.nativeAdBinding.background.setBackgroundColor(
                ContextCompat.getColor(context, backgroundColor)
        )
        if (isCacheAd) {
            if (!context.isNetworkAvailable() || appPreference.isPremium) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                FanPreloadNativeAds.getInstance()
                        .loadAd(context = context, fanType = FanType.NativeBanner) { nativeAd ->
                            this.nativeAd = nativeAd
                            nativeAd?.let {
                                if (isRequested) {
                                    binding.hideAll()
                                    binding.fanNativeBanner.show()
                                    binding.fanNativeBanner.bindNativeAd(it)
                                }
                            } ?: run {
                                isFanFailed = true
                                updateVisibility()
                            }
                        }
                val applovinNativeAd = binding.applovinView.nativeAd
                if (applovinNativeAd == null) {
                    loadAppLovinAd() {
                        updateVisibility()
                    }
                }
                CacheAd.getInstance().showAdWithCache(context = context, screenEditor = screen
                        , adId = adId, onClosed = {
                    if (appPreference.isThemeDefault()) {
                        appPreference.modeTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                    loadAd(adId, screen)
                }, {
                    it?.let {
                        bindAdMobNativeAd(it)
                    } ?: kotlin.run {
                        this.isRequested = true
                        showLoadedAd()
                    }

                })
            }
        } else {
            loadAd(adId, screen)
        }
    }

    /**
     * Runs from both the Facebook and the AppLovin callbacks, so whichever finishes last decides.
     * With isRequested true and isFanFailed false, nothing changes and the shimmer stays. With
     * both flags true, a held AppLovin ad is shown alone; without one, the whole view becomes
     * GONE.
     */
    fun updateVisibility() {
        if (isRequested && isFanFailed) {
            binding.shimmerAd.root.hide()
            if (canNotShowAd) {
                visibility = GONE
            } else {
                binding.nativeAdBinding.root.hide()
                binding.fanNativeBanner.hide()
                val applovinAd = binding.applovinView.nativeAd
                if (applovinAd != null) {
                    binding.applovinView.show()
                    visibility = VISIBLE
                } else {
                    binding.applovinView.hide()
                    visibility = GONE
                }
            }
        }
    }
}
