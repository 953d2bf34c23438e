/*
 * Binds the fan_large_view_layout layout, whose top element is a merge tag, to Facebook Audience
 * Network views. These are a NativeAdLayout, a FrameLayout for ad choices, five text views for
 * title, body, social context, call to action and sponsored label, and a MediaView. A merge layout
 * has no root element of its own, so inflate puts its children straight into the caller's parent
 * and binds from that parent, which becomes the binding's root. bind checks all eight ids below
 * the given view and accepts any View as root without a cast. A missing id stops the checks and
 * raises an exception that names it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/fan_large_view_layout.xml}, merged into the view that inflates it.
 */
public final class FanLargeViewLayoutBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent received the merged children.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final NativeAdLayout nativeAdLayout;

    @NonNull
    public final FrameLayout adChoicesContainer;

    @NonNull
    public final AppCompatTextView nativeAdTitle;

    @NonNull
    public final AppCompatTextView nativeAdBody;

    @NonNull
    public final AppCompatTextView nativeAdSocialContext;

    @NonNull
    public final AppCompatTextView nativeAdCallToAction;

    @NonNull
    public final AppCompatTextView nativeAdSponsoredLabel;

    @NonNull
    public final MediaView nativeAdMedia;

    /**
     * Takes the root as any View, and bind passes it through unchanged. Five arguments are
     * AppCompatTextView, so their order must match the order bind uses.
     */
    public FanLargeViewLayoutBinding(
            @NonNull View rootView,
            @NonNull NativeAdLayout nativeAdLayout,
            @NonNull FrameLayout adChoicesContainer,
            @NonNull AppCompatTextView nativeAdTitle,
            @NonNull AppCompatTextView nativeAdBody,
            @NonNull AppCompatTextView nativeAdSocialContext,
            @NonNull AppCompatTextView nativeAdCallToAction,
            @NonNull AppCompatTextView nativeAdSponsoredLabel,
            @NonNull MediaView nativeAdMedia) {
        this.rootView = rootView;
        this.nativeAdLayout = nativeAdLayout;
        this.adChoicesContainer = adChoicesContainer;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdMedia = nativeAdMedia;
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
    public static FanLargeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Turns a null parent into an exception labeled parent before the inflater is reached.
        // Inflating a merge layout needs a parent to attach its children to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children to parent and returns parent
        // itself, so the result is ignored and parent is bound directly.
        inflater.inflate(R.layout.fan_large_view_layout, parent);
        return bind(parent);
    }

    /**
     * Can bind any view that already holds these children, such as a parent that merged them
     * earlier. Lookups run from nativeAdLayout to nativeAdMedia. A tree lacking both
     * adChoicesContainer and nativeAdMedia gets an exception naming adChoicesContainer.
     */
    @NonNull
    public static FanLargeViewLayoutBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.nativeAdLayout;
            NativeAdLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout == null) {
                break missingId;
            }

            id = R.id.adChoicesContainer;
            FrameLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainer == null) {
                break missingId;
            }

            id = R.id.nativeAdTitle;
            AppCompatTextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            id = R.id.nativeAdBody;
            AppCompatTextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBody == null) {
                break missingId;
            }

            id = R.id.nativeAdSocialContext;
            AppCompatTextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSocialContext == null) {
                break missingId;
            }

            id = R.id.nativeAdCallToAction;
            AppCompatTextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCallToAction == null) {
                break missingId;
            }

            id = R.id.nativeAdSponsoredLabel;
            AppCompatTextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSponsoredLabel == null) {
                break missingId;
            }

            id = R.id.nativeAdMedia;
            MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMedia == null) {
                break missingId;
            }

            // rootView is passed without a cast, so unlike the dialog bindings above, any View
            // type is accepted as root.
            return new FanLargeViewLayoutBinding(
                    rootView,
                    nativeAdLayout,
                    adChoicesContainer,
                    nativeAdTitle,
                    nativeAdBody,
                    nativeAdSocialContext,
                    nativeAdCallToAction,
                    nativeAdSponsoredLabel,
                    nativeAdMedia);
        }
        // Reached only through a break, with id still holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
