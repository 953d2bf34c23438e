/*
 * Shows a Facebook native ad in the small banner layout, with an icon as the ad's visual. The
 * binding is inflated into this ConstraintLayout at construction. Each bindNativeAd call resets
 * the view, then replaces the Ad Choices icon and fills the advertiser name, call-to-action and
 * sponsored label. It finishes by registering the ad so that the title and button handle clicks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FanNativeBannerSmallBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.clearViewState

class FanNativeBannerSmallLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding =
        FanNativeBannerSmallBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    fun bindNativeAd(nativeAd: NativeAd) {
        clearViewState(this)
        // Registration is undone here and made again at the last step, so each call ends with a
        // single registration.
        nativeAd.unregisterView()

        // Add the Ad Choices icon
        val adOptionsView = AdOptionsView(context, nativeAd, binding.nativeAdLayout)
        // The container is cleared before the add, so rebinding never stacks more than one
        // AdOptionsView.
        binding.adChoicesContainer.removeAllViews()
        binding.adChoicesContainer.removeAllViewsInLayout()
        binding.adChoicesContainer.addView(adOptionsView, 0)

        binding.nativeAdTitle.text = nativeAd.advertiserName
        // Hidden with INVISIBLE instead of GONE, so the small layout keeps its shape when the ad
        // has no call to action.
        binding.nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        binding.nativeAdCallToAction.text = nativeAd.adCallToAction
        binding.nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(binding.nativeAdTitle)
        clickableViews.add(binding.nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(binding.nativeAdLayout, binding.nativeAdIcon, clickableViews)
    }
}
