package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.google.applovin.ApplovinSmallLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanNativeBannerSmallLayout;

/**
 * Groups the select-video ad views: a nested NativeAdViewSelectVideoBinding plus an
 * ApplovinSmallLayout and a FanNativeBannerSmallLayout. All four references are required non-null
 * and fixed at construction.
 */
public final class LayoutNativeAdSelectVideoBinding implements ViewBinding {
    @NonNull
    public final ApplovinSmallLayout applovinAd;

    @NonNull
    public final FanNativeBannerSmallLayout fanAd;

    @NonNull
    public final NativeAdViewSelectVideoBinding nativeAdView;

    @NonNull
    public final View rootView;

    public LayoutNativeAdSelectVideoBinding(
            @NonNull View view,
            @NonNull NativeAdViewSelectVideoBinding nativeAdViewSelectVideoBinding,
            @NonNull ApplovinSmallLayout applovinSmallLayout,
            @NonNull FanNativeBannerSmallLayout fanNativeBannerSmallLayout) {
        this.rootView = view;
        this.nativeAdView = nativeAdViewSelectVideoBinding;
        this.applovinAd = applovinSmallLayout;
        this.fanAd = fanNativeBannerSmallLayout;
    }
}
