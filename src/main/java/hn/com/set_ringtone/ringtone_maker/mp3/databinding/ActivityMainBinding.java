package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.base.bottom_view.BottomTabNavigationView;
import hn.com.set_ringtone.ringtone_maker.mp3.google.CollapsibleBannerView;

/**
 * Binding for the main screen, rooted at a ConstraintLayout. The child views are public final
 * fields, so callers use them directly and they cannot be swapped after construction.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BottomTabNavigationView bottomTabs;
    public final CollapsibleBannerView bannerView;
    public final View placeholderView;
    public final FrameLayout frameContainer;

    public ActivityMainBinding(
            ConstraintLayout rootView,
            BottomTabNavigationView bottomTabs,
            CollapsibleBannerView bannerView,
            View placeholderView,
            FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.bottomTabs = bottomTabs;
        this.bannerView = bannerView;
        this.placeholderView = placeholderView;
        this.frameContainer = frameContainer;
    }

    /**
     * Returns the ConstraintLayout passed in as root. The field is private and final, so this is
     * the only way to reach it.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
