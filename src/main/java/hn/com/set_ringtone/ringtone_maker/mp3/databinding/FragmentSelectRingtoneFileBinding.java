/*
 * Binds fragment_select_ringtone_file, a StateFrameLayout root holding a tab strip, a pager and an
 * included toolbar layout. For the toolbar, bind locates the include's root view by R.id.toolbar
 * and hands it to LayoutToolbarNormalBinding.bind, so the toolbar's own children are resolved by
 * that class. inflate builds the tree detached, optionally attaches it, then calls bind.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

public final class FragmentSelectRingtoneFileBinding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is a nested binding, not a view: reach the toolbar's widgets through its fields and its
     * top view through its getRoot.
     */
    @NonNull
    public final LayoutToolbarNormalBinding toolbar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final StateFrameLayout rootView;

    public FragmentSelectRingtoneFileBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final TabLayout tabLayout,
            @NonNull final LayoutToolbarNormalBinding toolbar,
            @NonNull final ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectRingtoneFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is never attached by the inflater itself; addView below attaches it only on
        // request, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_select_ringtone_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectRingtoneFileBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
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
            // This runs before viewPager is checked, so a problem inside the toolbar include
            // surfaces ahead of a missing pager.
            LayoutToolbarNormalBinding toolbar = LayoutToolbarNormalBinding.bind(toolbarView);

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentSelectRingtoneFileBinding(
                    (StateFrameLayout) rootView,
                    tabLayout,
                    toolbar,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
