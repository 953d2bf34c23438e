package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.slide_banner

import androidx.annotation.DrawableRes

/**
 * BannerData: data class cho 1 item trong slide banner home.
 *
 * Mỗi banner có thể:
 *  - Là banner với text + image (showAd = false)
 *  - Là 1 native ad (showAd = true)
 */
data class BannerData(
    val text: String,
    @DrawableRes val imageResource: Int,
    val showAd: Boolean
)
