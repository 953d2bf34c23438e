/*
 * Gives typed access to the views of a merge layout: a shimmer placeholder, a NativeAdView, two
 * app-defined view classes and a nested ad binding. inflate adds the layout's children straight to
 * a given parent and then binds that parent, so the parent itself becomes the root. bind can also
 * be called on a view that already contains these ids. Two ids point at included layouts, and the
 * views found for them are wrapped in their own binding classes before the constructor stores
 * everything. A missing id aborts with a NullPointerException naming it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.applovin.ApplovinBannerHomeLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanNativeBannerHomeLayout;

/**
 * Binding for {@code layout/layout_lang_native_ad_home_banner.xml}, merged into the view that inflates it.
 */
public final class LayoutLangNativeAdHomeBannerBinding implements ViewBinding {
    /**
     * Typed as a plain View because, with a merge layout, the root is whatever parent the children
     * were added to.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ViewShimmerNativeEditorBinding shimmerAd;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final ApplovinBannerHomeLayout applovinView;

    @NonNull
    public final NativeAdViewSelectVideoBinding adView;

    @NonNull
    public final FanNativeBannerHomeLayout fanNativeBanner;

    public LayoutLangNativeAdHomeBannerBinding(
            @NonNull View rootView,
            @NonNull ViewShimmerNativeEditorBinding shimmerAd,
            @NonNull NativeAdView nativeAdView,
            @NonNull ApplovinBannerHomeLayout applovinView,
            @NonNull NativeAdViewSelectVideoBinding adView,
            @NonNull FanNativeBannerHomeLayout fanNativeBanner) {
        this.rootView = rootView;
        this.shimmerAd = shimmerAd;
        this.nativeAdView = nativeAdView;
        this.applovinView = applovinView;
        this.adView = adView;
        this.fanNativeBanner = fanNativeBanner;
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
    public static LayoutLangNativeAdHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check rejects a null parent
        // before inflation begins.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated children to parent; a merge layout has no
        // root element of its own, so it needs this parent.
        inflater.inflate(R.layout.layout_lang_native_ad_home_banner, parent);
        // Binding the parent is what makes parent the root later returned by getRoot.
        return bind(parent);
    }

    @NonNull
    public static LayoutLangNativeAdHomeBannerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.shimmerAd;
            View shimmerAdView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAdView == null) {
                break missingId;
            }
            // The found view is handed to the nested binding's bind, so its inner views are
            // reachable through shimmerAd; this runs before the next lookup, so it happens even if
            // a later id turns out to be missing.
            ViewShimmerNativeEditorBinding shimmerAd = ViewShimmerNativeEditorBinding.bind(shimmerAdView);

            id = R.id.nativeAdView;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.applovinView;
            ApplovinBannerHomeLayout applovinView = ViewBindings.findChildViewById(rootView, id);
            if (applovinView == null) {
                break missingId;
            }

            id = R.id.adView;
            View adViewView = ViewBindings.findChildViewById(rootView, id);
            if (adViewView == null) {
                break missingId;
            }
            // Same pattern as shimmerAd: the view at adView is wrapped instead of stored directly,
            // so the field's type is a binding, not a View.
            NativeAdViewSelectVideoBinding adView = NativeAdViewSelectVideoBinding.bind(adViewView);

            id = R.id.fanNativeBanner;
            FanNativeBannerHomeLayout fanNativeBanner = ViewBindings.findChildViewById(rootView, id);
            if (fanNativeBanner == null) {
                break missingId;
            }

            return new LayoutLangNativeAdHomeBannerBinding(
                    rootView,
                    shimmerAd,
                    nativeAdView,
                    applovinView,
                    adView,
                    fanNativeBanner);
        }
        // Example: if the first four lookups succeeded and fanNativeBanner was absent, id still
        // holds R.id.fanNativeBanner here, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
