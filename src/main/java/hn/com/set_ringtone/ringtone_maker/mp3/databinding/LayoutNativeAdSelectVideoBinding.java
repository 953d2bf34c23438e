/*
 * Binds a merge layout that places three ad containers directly into a caller-owned parent: a
 * nested NativeAdViewSelectVideoBinding, an ApplovinSmallLayout and a FanNativeBannerSmallLayout.
 * inflate adds the layout's children to parent and then binds against parent, so parent becomes
 * the root. bind resolves adView first and builds its nested binding before checking the other two
 * ids.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.applovin.ApplovinSmallLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanNativeBannerSmallLayout;

public final class LayoutNativeAdSelectVideoBinding implements ViewBinding {
    @NonNull
    public final ApplovinSmallLayout applovinView;

    @NonNull
    public final FanNativeBannerSmallLayout fanNativeBanner;

    @NonNull
    public final NativeAdViewSelectVideoBinding adView;

    /**
     * Typed as plain View, not a specific layout class, because the root is whatever parent
     * received the merged children.
     */
    @NonNull
    public final View rootView;

    public LayoutNativeAdSelectVideoBinding(
            @NonNull View view,
            @NonNull NativeAdViewSelectVideoBinding nativeAdViewSelectVideoBinding,
            @NonNull ApplovinSmallLayout applovinSmallLayout,
            @NonNull FanNativeBannerSmallLayout fanNativeBannerSmallLayout) {
        this.rootView = view;
        this.adView = nativeAdViewSelectVideoBinding;
        this.applovinView = applovinSmallLayout;
        this.fanNativeBanner = fanNativeBannerSmallLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code <merge>} layout straight into parent, which becomes the root.
     */
    @NonNull
    public static LayoutNativeAdSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because a merge layout cannot be inflated without a parent to attach
        // to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated children to parent, which is what lets
        // bind(parent) find them afterward.
        inflater.inflate(R.layout.layout_native_ad_select_video, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNativeAdSelectVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.adView;
            View adViewView = ViewBindings.findChildViewById(rootView, id);
            if (adViewView == null) {
                break missingId;
            }
            // The nested binding is built before applovinView and fanNativeBanner are checked. If
            // this call throws, those later lookups never run.
            NativeAdViewSelectVideoBinding adView = NativeAdViewSelectVideoBinding.bind(adViewView);

            id = R.id.applovinView;
            ApplovinSmallLayout applovinView = ViewBindings.findChildViewById(rootView, id);
            if (applovinView == null) {
                break missingId;
            }

            id = R.id.fanNativeBanner;
            FanNativeBannerSmallLayout fanNativeBanner = ViewBindings.findChildViewById(rootView, id);
            if (fanNativeBanner == null) {
                break missingId;
            }

            // rootView is stored as given, without a cast, so any View type is accepted as the
            // root here.
            return new LayoutNativeAdSelectVideoBinding(
                    rootView,
                    adView,
                    applovinView,
                    fanNativeBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
