package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Exposes the state layout, tabs and pager of the ringtone tab screen.
 */
public final class FragmentTabRingtoneBinding implements ViewBinding {
    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Both the root and stateLayout are StateFrameLayouts, and only the second argument is kept.
     */
    public FragmentTabRingtoneBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final StateFrameLayout stateLayout,
            @NonNull final TabLayout tabLayout,
            @NonNull final ViewPager viewPager) {
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
