/*
 * Supplies the home-screen slider's pages, one per BannerData entry in items, each shown either as
 * an ad view or as a text-and-image banner. The slider sizes itself from getCount, gets a card
 * from onCreateViewHolder, and fills it by position in onBindViewHolder. Clicks on a banner pass
 * its BannerData to clickListener.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.slide_banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.smarteist.autoimageslider.SliderViewAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemSliderBannerHomeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show

/**
 * Adapter cho Home Slide Banner.
 *
 * Moi banner co the la:
 *  - Text banner: text + anh + nut mo
 *  - Native Ad
 */
class BannerAdapter : SliderViewAdapter<BannerAdapter.BannerVH>() {

    val items = mutableListOf<BannerData>()

    /**
     * May stay null; clicks then do nothing, since the handlers use a safe call.
     */
    var clickListener: ((BannerData) -> Unit)? = null

    class BannerVH(view: CardView) : SliderViewAdapter.ViewHolder(view) {
        val binding: ItemSliderBannerHomeBinding = ItemSliderBannerHomeBinding.bind(view)
    }

    override fun getCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup): BannerVH {
        val binding = ItemSliderBannerHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerVH(binding.root)
    }

    override fun onBindViewHolder(viewHolder: BannerVH, position: Int) {
        // Listener duoc lay tai thoi diem bind
        val listener = clickListener

        viewHolder.binding.apply {
            val data = items[position]

            // Both branches set both views' visibility because a reused holder may still show the
            // other kind of slide.
            if (data.showAd) {
                adHome.show()
                bannerData.root.hide()
                adHome.loadHomeAd()
            } else {
                adHome.hide()
                bannerData.root.show()
                bannerData.topText.text = data.text

                // CENTER_OUTSIDE downsampling with CenterCrop fills the image view and crops any
                // overflow rather than leaving gaps.
                Glide.with(bannerData.imageBanner.context)
                    .load(data.imageResource)
                    .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                    .transform(CenterCrop())
                    .into(bannerData.imageBanner)

                // Click tren anh banner va nut mo
                bannerData.imageBanner.click { listener?.invoke(data) }
                // Same action as the image, passing the same data.
                bannerData.btnOpen.click { listener?.invoke(data) }
            }
        }
    }
}
