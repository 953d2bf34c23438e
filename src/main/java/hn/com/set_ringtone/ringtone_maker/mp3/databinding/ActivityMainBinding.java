/*
 * Holds typed references to the main screen's views: a bottom tab bar, a collapsible banner, a
 * placeholder view and a frame container under a ConstraintLayout root. inflate builds the layout
 * without a parent and hands it to bind. bind looks up each required child by id in a fixed order
 * and stops at the first missing one with a NullPointerException naming that id. The binding only
 * keeps these final references and holds no other state.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.base.bottom_view.BottomTabNavigationView;
import hn.com.set_ringtone.ringtone_maker.mp3.google.CollapsibleBannerView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private, unlike the public child fields, and reached through getRoot.
     */
    private final ConstraintLayout rootView;
    public final BottomTabNavigationView bottomBar;
    public final CollapsibleBannerView bannerView;
    public final View placeholderView;
    public final FrameLayout frameContainer;

    public ActivityMainBinding(
            ConstraintLayout rootView,
            BottomTabNavigationView bottomBar,
            CollapsibleBannerView bannerView,
            View placeholderView,
            FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bannerView = bannerView;
        this.placeholderView = placeholderView;
        this.frameContainer = frameContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent, and nothing attaches
        // it here, so the caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A lookup that returns null breaks out of this block and skips the constructor, so
        // control reaches the exception code below with id still set to the id that failed.
        missingId: {
            id = R.id.bottomBar;
            BottomTabNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.coBannerHome;
            CollapsibleBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all four children were found.
            return new ActivityMainBinding(
                    (ConstraintLayout) rootView,
                    bottomBar,
                    bannerView,
                    placeholderView,
                    frameContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
