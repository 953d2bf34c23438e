/*
 * Wraps an already inflated view tree whose root is a LinearLayoutCompat and exposes its category
 * list, tab strip and pager as final fields. Only bind is offered, so the caller must inflate the
 * layout itself and pass the root in. bind looks up the three children in a fixed order and stops
 * at the first one absent, reporting that view's resource name in a NullPointerException.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.top1.mp3.ringtones.ringtonemaker.R;

public final class FragmentRingtoneOnlineListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerCategory;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayoutCompat rootView;

    public FragmentRingtoneOnlineListBinding(
            @NonNull final LinearLayoutCompat rootView,
            @NonNull final RecyclerView recyclerCategory,
            @NonNull final TabLayout tabLayout,
            @NonNull final ViewPager viewPager) {
        this.recyclerCategory = recyclerCategory;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRingtoneOnlineListBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // Checks run recyclerCategory, then tabLayout, then viewPager; if several are missing,
            // only the first in this order is named. For example, a layout lacking both tabLayout
            // and viewPager reports tabLayout.
            id = R.id.recyclerCategory;
            RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategory == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // LinearLayoutCompat throws ClassCastException here rather than a missing-view error.
            return new FragmentRingtoneOnlineListBinding(
                    (LinearLayoutCompat) rootView,
                    recyclerCategory,
                    tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
