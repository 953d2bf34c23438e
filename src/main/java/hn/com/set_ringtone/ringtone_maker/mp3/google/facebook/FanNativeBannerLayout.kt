/*
 * Shows a Facebook native ad in the layout generated as FanNativeLanguageLayoutBinding, which has
 * an icon in place of a media view. Each bindNativeAd call resets the view and puts an
 * AdOptionsView in the Ad Choices slot. It then fills in the advertiser name, call-to-action and
 * sponsored label, and registers the title and button as the only click targets. The same view can
 * be bound again with another ad.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FanNativeLanguageLayoutBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.clearViewState

class FanNativeBannerLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding =
        FanNativeLanguageLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    fun bindNativeAd(nativeAd: NativeAd) {
        clearViewState(this)
        // Unregistering first and registering again at the end means each call leaves only one
        // registration in place.
        nativeAd.unregisterView()

        // Add the AdOptionsView to the Ad Choices container
        val adOptionsView = AdOptionsView(context, nativeAd, binding.nativeAdLayout)
        // Clearing first keeps exactly one AdOptionsView in the container across repeated calls.
        binding.adChoicesContainer.removeAllViews()
        binding.adChoicesContainer.removeAllViewsInLayout()
        binding.adChoicesContainer.addView(adOptionsView, 0)

        binding.nativeAdTitle.text = nativeAd.advertiserName
        // INVISIBLE holds the button's space, so nearby views stay put when an ad has no call to
        // action.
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
