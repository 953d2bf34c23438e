package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for the exported files screen: tabs and a ViewPager under a StateFrameLayout root, with
 * the toolbar held as its own nested binding.
 */
public final class FragmentExportedFileBinding implements ViewBinding {
    private final StateFrameLayout rootView;
    public final TabLayout tabLayout;
    public final LayoutToolbarNormalBinding toolbar;
    public final ViewPager viewPager;

    public FragmentExportedFileBinding(
            StateFrameLayout rootView,
            TabLayout tabLayout,
            LayoutToolbarNormalBinding toolbar,
            ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public StateFrameLayout getRoot() {
        return rootView;
    }
}
