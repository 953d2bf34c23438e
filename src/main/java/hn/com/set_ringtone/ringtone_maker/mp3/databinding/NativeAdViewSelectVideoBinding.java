/*
 * Binds a layout used to show a native ad from the Google Mobile Ads library. It covers the root
 * ConstraintLayout, a NativeAdView, text, image, rating and media views, and an inner
 * ConstraintLayout. bind looks up all eight children in a fixed order and constructs the binding
 * only when every one is present. The first missing one stops the search and produces a
 * NullPointerException naming it. The binding only hands the views out; nothing here registers
 * them with the NativeAdView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/native_ad_view_select_video.xml}.
 */
public final class NativeAdViewSelectVideoBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout given to bind; distinct from the background field, which is a
     * ConstraintLayout found by its own id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final AppCompatTextView callToActionView;

    @NonNull
    public final AppCompatTextView primaryView;

    @NonNull
    public final AppCompatTextView tertiaryView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Shares the ConstraintLayout type with the root but is a separate view, looked up by id
     * rather than taken from the argument.
     */
    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final MediaView mediaView;

    /**
     * The two ConstraintLayout parameters sit first and eighth. Passing them in the wrong slots
     * would compile, so any caller besides bind must keep this order.
     */
    public NativeAdViewSelectVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NativeAdView nativeAdView,
            @NonNull AppCompatTextView callToActionView,
            @NonNull AppCompatTextView primaryView,
            @NonNull AppCompatTextView tertiaryView,
            @NonNull AppCompatImageView iconView,
            @NonNull RatingBar ratingBar,
            @NonNull ConstraintLayout background,
            @NonNull MediaView mediaView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.callToActionView = callToActionView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.background = background;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdViewSelectVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // nativeAdView is checked first, so a layout lacking it fails before any of the asset
        // views are looked up.
        missingId: {
            id = R.id.nativeAdView;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.callToActionView;
            AppCompatTextView callToActionView = ViewBindings.findChildViewById(rootView, id);
            if (callToActionView == null) {
                break missingId;
            }

            id = R.id.primaryView;
            AppCompatTextView primaryView = ViewBindings.findChildViewById(rootView, id);
            if (primaryView == null) {
                break missingId;
            }

            id = R.id.tertiaryView;
            AppCompatTextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryView == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // This lookup matches by id, not by type, so the root is not returned here merely for
            // being a ConstraintLayout.
            id = R.id.background;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.mediaView;
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root is cast to ConstraintLayout
            // here.
            return new NativeAdViewSelectVideoBinding(
                    (ConstraintLayout) rootView,
                    nativeAdView,
                    callToActionView,
                    primaryView,
                    tertiaryView,
                    iconView,
                    ratingBar,
                    background,
                    mediaView);
        }
        // The id is left at the failed lookup. For example, if mediaView fails after seven
        // successes, the message ends with mediaView's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
