/*
 * Inflates the home native banner layout straight into this ConstraintLayout when the view is
 * built; it has no bind method, so nothing here fills in ad content.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FanNativeBannerHomeBinding

class FanNativeBannerHomeLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding =
        FanNativeBannerHomeBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )
}
