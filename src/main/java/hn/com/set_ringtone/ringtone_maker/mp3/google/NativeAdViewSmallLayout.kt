/*
 * Hosts one small native ad slot whose sources rank in this order: a Google ad from CacheAd first,
 * then a FAN native banner, then an Applovin ad. showAd and showAdWithCache start all three loads
 * at once. Each callback records its result in fanNativeAd or in the two failure flags. refreshAds
 * and updateVisibility read these flags and pick which child view stays visible. Detaching from
 * the window destroys the FAN ad and the Applovin ad.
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
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutNativeAdSelectVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanPreloadNativeAds
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanType
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd

class NativeAdViewSmallLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), KoinComponent {
  val binding: LayoutNativeAdSelectVideoBinding

  /**
   * Resolved lazily through Koin, so the preference is only fetched when appPreference is first
   * read.
   */
  private val appPreferenceLazy = inject<AppPreference>()
  private var fanNativeAd: NativeAd? = null
  /**
   * Set to true when CacheAd returns a null ad, and cleared only by showAd.
   */
  private var isApplovinFallback = false // Cờ báo quảng cáo Google đã thất bại
  private var isFanFailed = false // Cờ báo Fan đã thất bại

  /**
   * True when the device is offline or the user is premium, which are the two cases where the slot
   * must stay hidden.
   */
  private fun getCanNotShowAd(): Boolean {
    return !context.isNetworkAvailable() || appPreference.isPremium
  }

  private val appPreference: AppPreference get() = appPreferenceLazy.value

  override fun onDetachedFromWindow() {
    fanNativeAd?.destroy()
    fanNativeAd = null

    // Giải phóng quảng cáo Applovin
    with(binding.applovinView) {
      // The held ad is destroyed through its loader first, while the loader still exists, and only
      // then is the loader itself destroyed.
      nativeAd?.let { nativeAdLoader?.destroy(it) }
      nativeAdLoader?.destroy()
      nativeAd = null
    }
    super.onDetachedFromWindow()
  }

  /**
   * Unlike showAd, this does not reset the two failure flags, so a failure from an earlier load
   * still counts here.
   */
  fun showAdWithCache(
    cacheKey: String,
    screen: CacheAd.SCREEN,
    index: Int,
    flag: Boolean,
  ) {

    binding.adView.background.setBackgroundColor(
      ContextCompat.getColor(
        context,
        R.color.colorBgBottomSheet
      )
    )
    if (context.isNetworkAvailable() && !appPreference.isPremium) {
      visibility = VISIBLE
      FanPreloadNativeAds.getInstance().loadAd(
        context = context,
        fanType = FanType.NativeBanner2,
        listener = {
          fanNativeAd = it
          if (it != null) {
            // A FAN ad that arrives before Google has failed is only stored; refreshAds shows it
            // later if Google fails.
            if (isApplovinFallback) {
              // Chỉ hiện Fan khi Google đã thất bại
              binding.adView.root.hide()
              binding.applovinView.hide()
              binding.fanNativeBanner.show()
              binding.fanNativeBanner.bindNativeAd(nativeAd = it)
            }
          } else {
            isFanFailed = true
            updateVisibility()
          }
        }
      )
      with(binding.applovinView) {
        // Skips a new Applovin load when this view already holds an ad from an earlier call.
        if (nativeAd == null) {
          loadAds {
            updateVisibility()
          }
        }
      }
      CacheAd.getInstance().showAdWithCache(
        context,
        screen,
        cacheKey,
        {
          if (appPreference.isThemeDefault()) {
            appPreference.modeTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
          }
          // Reloads through showAd, which clears both failure flags before starting again.
          showAd(cacheKey, screen)
        },
        {
          if (it != null) {
            bindNativeAd(this@NativeAdViewSmallLayout, it)
          } else {
            // Google cũng Fail -> Check xem Applovin có cần bung dậy không
            isApplovinFallback = true
            // Google failed, so the next source is FAN, if its ad has already arrived.
            refreshAds()
          }
        }
      )
    } else {
      visibility = GONE
    }
  }


  fun showAd(
    adId: String,
    screen: CacheAd.SCREEN,
  ) {
    if (context.isNetworkAvailable() && !appPreference.isPremium) {
      visibility = VISIBLE
      isApplovinFallback = false
      isFanFailed = false
      // 1. Tải Fan
      FanPreloadNativeAds.getInstance().loadAd(
        context = context,
        fanType = FanType.NativeBanner2,
        listener = {
          fanNativeAd = it
          if (it != null) {
            if (isApplovinFallback) {
              // Chỉ hiện Fan khi Google đã thất bại
              binding.adView.root.hide()
              binding.applovinView.hide()
              binding.fanNativeBanner.show()
              binding.fanNativeBanner.bindNativeAd(nativeAd = it)
            }
          } else {
            isFanFailed = true
            updateVisibility()
          }
        })
      with(binding.applovinView) {
        if (nativeAd == null) {
          loadAds {
            updateVisibility()
          }
        }
      }
      // 3. Logic Google (CacheAd)
      CacheAd.getInstance().showAd(context, screen, adId, {
        if (appPreference.isThemeDefault()) {
          appPreference.modeTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        showAd(adId, screen)
      }, {
        if (it != null) {
          bindNativeAd(this@NativeAdViewSmallLayout, it)
        } else {
          // Google cũng Fail -> Check xem Applovin có cần bung dậy không
          isApplovinFallback = true
          refreshAds()
        }
      })
    } else {
      visibility = GONE
    }

  }

  /**
   * Shows the stored FAN ad when there is one; otherwise it defers to updateVisibility, which
   * waits until FAN has also failed.
   */
  private fun refreshAds() {
    if (fanNativeAd != null) {
      binding.adView.root.hide()
      binding.applovinView.hide()
      binding.fanNativeBanner.show()
      binding.fanNativeBanner.bindNativeAd(nativeAd = fanNativeAd!!)
    } else {
      updateVisibility()
    }
  }

  /**
   * Does nothing until both Google and FAN have failed, so an early Applovin callback cannot hide
   * a Google ad. For example, if Google fails, then FAN fails, and Applovin holds an ad, only the
   * Applovin view stays shown; if Applovin holds nothing, the whole slot becomes GONE.
   */
  private fun updateVisibility() {
    if (isApplovinFallback && isFanFailed) {
      if (getCanNotShowAd()) {
        this.setVisibility(GONE)
      } else {
        binding.adView.root.hide()
        binding.fanNativeBanner.hide()
        with(binding.applovinView) {
          if (nativeAd != null) {
            // CÓ ẢNH -> HIỆN APPLOVIN
            this.show()
            this@NativeAdViewSmallLayout.setVisibility(VISIBLE)
          } else {
            // KHÔNG CÓ ẢNH -> ẨN APPLOVIN
            this.hide()
            this@NativeAdViewSmallLayout.setVisibility(GONE)
          }
        }
      }
    }
  }

  /**
   * Inflates the binding with this view as the parent, so the layout's views become children of
   * this ConstraintLayout. This runs during construction, before any method can touch binding.
   */
  init {
    binding = LayoutNativeAdSelectVideoBinding.inflate(LayoutInflater.from(context), this)
  }

  companion object {
    /**
     * Hides the FAN banner and shows the Google layout, then maps each text view and the icon to
     * its asset on the NativeAdView.
     */
    private fun bindNativeAd(view: NativeAdViewSmallLayout, nativeAd: GoogleNativeAd) {
      view.binding.fanNativeBanner.hide()
      view.binding.adView.root.show()
      view.binding.adView.apply {
        nativeAdView.visibility = View.VISIBLE
        nativeAdView.callToActionView = callToActionView
        nativeAdView.headlineView = primaryView
        primaryView.text = nativeAd.headline
        callToActionView.text = nativeAd.callToAction
        tertiaryView.text = nativeAd.body
        nativeAdView.bodyView = tertiaryView
        nativeAdView.iconView = iconView
        iconView.setImageDrawable(nativeAd.icon?.drawable)
        val starRating = nativeAd.starRating
        // The rating bar is only registered when the rating is above zero, so ads with a null or
        // 0.0 rating leave starRatingView unset.
        if (starRating != null && starRating > 0.0) {
          nativeAdView.starRatingView = ratingBar
        }
        // Called after all asset views are assigned, so the Google SDK can track clicks and
        // impressions on those views.
        nativeAdView.setNativeAd(nativeAd)
      }
    }
  }


}
