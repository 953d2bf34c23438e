/*
 * Binds the exported-file screen: a TabLayout, an included toolbar and a ViewPager under a
 * StateFrameLayout root. Only bind exists, taking an already inflated view. It finds tabLayout,
 * then the toolbar view, which it wraps through LayoutToolbarNormalBinding.bind, then viewPager.
 * It throws a NullPointerException naming the first missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

public final class FragmentExportedFileBinding implements ViewBinding {
    private final StateFrameLayout rootView;
    public final TabLayout tabLayout;
    /**
     * Nested binding for the included view with id toolbar.
     */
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

    @NonNull
    public static FragmentExportedFileBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Checks run in field order, so a layout missing both tabLayout and viewPager reports
        // tabLayout.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The nested bind receives only a non-null view and runs before viewPager is looked
            // up.
            LayoutToolbarNormalBinding toolbar = LayoutToolbarNormalBinding.bind(toolbarView);

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a StateFrameLayout root.
            return new FragmentExportedFileBinding(
                    (StateFrameLayout) rootView,
                    tabLayout,
                    toolbar,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
