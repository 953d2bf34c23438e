/*
 * Gives typed access to a merge layout's four views: two app-defined view classes, a plain View,
 * and an included layout wrapped in its own binding. inflate adds the children to the given parent
 * and binds that parent, which then serves as the root. bind finds each id in a fixed order and
 * constructs the binding only if all four exist. A missing id raises a NullPointerException
 * carrying that id's resource name.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.applovin.ApplovinMode1Layout;
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanLargeViewLayout;

/**
 * Binding for {@code layout/layout_native_ad_view_zip1.xml}, merged into the view that inflates it.
 */
public final class LayoutNativeAdViewZip1Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ApplovinMode1Layout applovinView;

    @NonNull
    public final NativeAdViewSelectVideoBinding adView;

    /**
     * Kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewPlaceholder;

    @NonNull
    public final FanLargeViewLayout fanNative;

    public LayoutNativeAdViewZip1Binding(
            @NonNull View rootView,
            @NonNull ApplovinMode1Layout applovinView,
            @NonNull NativeAdViewSelectVideoBinding adView,
            @NonNull View viewPlaceholder,
            @NonNull FanLargeViewLayout fanNative) {
        this.rootView = rootView;
        this.applovinView = applovinView;
        this.adView = adView;
        this.viewPlaceholder = viewPlaceholder;
        this.fanNative = fanNative;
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
    public static LayoutNativeAdViewZip1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects null even though parent is @NonNull, since that annotation has no runtime
        // effect; nothing is inflated in that case.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_native_ad_view_zip1, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNativeAdViewZip1Binding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.applovinView;
            ApplovinMode1Layout applovinView = ViewBindings.findChildViewById(rootView, id);
            if (applovinView == null) {
                break missingId;
            }

            id = R.id.adView;
            View adViewView = ViewBindings.findChildViewById(rootView, id);
            if (adViewView == null) {
                break missingId;
            }
            // Wrapping happens before viewPlaceholder and fanNative are checked, so it is done
            // even when a later lookup then fails.
            NativeAdViewSelectVideoBinding adView = NativeAdViewSelectVideoBinding.bind(adViewView);

            id = R.id.viewPlaceholder;
            // No cast beyond View is made here, so any view class with this id is accepted.
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            id = R.id.fanNative;
            FanLargeViewLayout fanNative = ViewBindings.findChildViewById(rootView, id);
            if (fanNative == null) {
                break missingId;
            }

            return new LayoutNativeAdViewZip1Binding(
                    rootView,
                    applovinView,
                    adView,
                    viewPlaceholder,
                    fanNative);
        }
        // Reached only through a break; for example, with applovinView present and adView absent,
        // the message names adView and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
