/*
 * Shows a Facebook Audience Network native ad in a large layout that has a media view. The child
 * layout is inflated once when the view is built. Each call to bindNativeAd resets the view and
 * unregisters the ad, then fills the Ad Choices slot and the text fields. Last, it registers the
 * ad so that only the title and the call-to-action button respond to clicks. The method can be
 * called again on the same view with another ad.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FanLargeViewLayoutBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.clearViewState

class FanLargeViewLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * The two-argument inflate attaches the inflated views to this layout as their parent, so they
     * sit directly inside this ConstraintLayout.
     */
    private val binding: FanLargeViewLayoutBinding =
        FanLargeViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    fun bindNativeAd(nativeAd: NativeAd) {
        clearViewState(this)
        // The ad is unregistered here and registered again at the end, so each call leaves one
        // registration in place.
        nativeAd.unregisterView()


        // Add the AdOptionsView to the Ad Choices container
        val adOptionsView = AdOptionsView(context, nativeAd, this.binding.nativeAdLayout)
        // Emptying the container before adding keeps exactly one AdOptionsView at index 0, even
        // after repeated binds.
        binding.adChoicesContainer.removeAllViews()
        binding.adChoicesContainer.removeAllViewsInLayout()
        binding.adChoicesContainer.addView(adOptionsView, 0)

        binding.nativeAdTitle.text = nativeAd.advertiserName
        binding.nativeAdBody.text = nativeAd.adBodyText
        binding.nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift for ads with
        // no call to action.
        binding.nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        binding.nativeAdCallToAction.text = nativeAd.adCallToAction
        binding.nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(binding.nativeAdTitle)
        clickableViews.add(binding.nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(this.binding.nativeAdLayout, binding.nativeAdMedia, clickableViews)
    }
}
