/*
 * Gives typed access to the views of a merge layout: two app-defined view classes and two included
 * layouts that get their own nested bindings. inflate attaches the layout's children to the given
 * parent and binds that parent. bind looks the four ids up in a fixed order and builds the binding
 * only when every one is found. The first missing id stops the work and is reported by name in a
 * NullPointerException.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.applovin.ApplovinMode2Layout;
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanNativeBannerLayout;

/**
 * Binding for {@code layout/layout_native_ad_mode_no_media.xml}, merged into the view that inflates it.
 */
public final class LayoutNativeAdModeNoMediaBinding implements ViewBinding {
    /**
     * Holds whatever view was bound; for inflate this is the parent, since a merge layout brings
     * no root of its own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ApplovinMode2Layout applovinView;

    @NonNull
    public final FanNativeBannerLayout fanNativeBanner;

    @NonNull
    public final ViewShimmerNativeEditorBinding shimmerAd;

    @NonNull
    public final NativeAdViewSelectVideoBinding nativeAdBinding;

    public LayoutNativeAdModeNoMediaBinding(
            @NonNull View rootView,
            @NonNull ApplovinMode2Layout applovinView,
            @NonNull FanNativeBannerLayout fanNativeBanner,
            @NonNull ViewShimmerNativeEditorBinding shimmerAd,
            @NonNull NativeAdViewSelectVideoBinding nativeAdBinding) {
        this.rootView = rootView;
        this.applovinView = applovinView;
        this.fanNativeBanner = fanNativeBanner;
        this.shimmerAd = shimmerAd;
        this.nativeAdBinding = nativeAdBinding;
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
    public static LayoutNativeAdModeNoMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit null check is needed because @NonNull alone does not stop a null at runtime;
        // it fails before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_native_ad_mode_no_media, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNativeAdModeNoMediaBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.applovinView;
            // The assignment casts the found view to ApplovinMode2Layout, so a view with this id
            // but another class throws ClassCastException instead of being treated as missing.
            ApplovinMode2Layout applovinView = ViewBindings.findChildViewById(rootView, id);
            if (applovinView == null) {
                break missingId;
            }

            id = R.id.fanNativeBanner;
            FanNativeBannerLayout fanNativeBanner = ViewBindings.findChildViewById(rootView, id);
            if (fanNativeBanner == null) {
                break missingId;
            }

            id = R.id.shimmerAd;
            View shimmerAdView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAdView == null) {
                break missingId;
            }
            // The view is wrapped in its own binding at once, before nativeAdBinding is looked up.
            ViewShimmerNativeEditorBinding shimmerAd = ViewShimmerNativeEditorBinding.bind(shimmerAdView);

            id = R.id.nativeAdBinding;
            View nativeAdBindingView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBindingView == null) {
                break missingId;
            }
            // The field holds the nested binding built over this view, not the view itself; the
            // view stays reachable through that binding's getRoot, which every ViewBinding has.
            NativeAdViewSelectVideoBinding nativeAdBinding = NativeAdViewSelectVideoBinding.bind(nativeAdBindingView);

            return new LayoutNativeAdModeNoMediaBinding(
                    rootView,
                    applovinView,
                    fanNativeBanner,
                    shimmerAd,
                    nativeAdBinding);
        }
        // Example: if only nativeAdBinding is absent, id still holds R.id.nativeAdBinding when the
        // block is left, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
