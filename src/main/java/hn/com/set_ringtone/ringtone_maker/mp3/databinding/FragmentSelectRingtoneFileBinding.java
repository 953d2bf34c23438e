package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Exposes the tab strip, the nested toolbar binding and the pager of the ringtone file picker.
 */
public final class FragmentSelectRingtoneFileBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LayoutToolbarNormalBinding toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The toolbar arrives as an already built LayoutToolbarNormalBinding rather than a raw view,
     * so the caller must bind the included layout first.
     */
    public FragmentSelectRingtoneFileBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final TabLayout tabLayout,
            @NonNull final LayoutToolbarNormalBinding toolbar,
            @NonNull final ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
