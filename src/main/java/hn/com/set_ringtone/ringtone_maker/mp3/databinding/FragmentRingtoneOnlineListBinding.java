package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Exposes the list, tab strip and pager of the online ringtone list screen.
 */
public final class FragmentRingtoneOnlineListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The root layout is a required argument, but no field keeps it; only the three child views
     * are stored.
     */
    public FragmentRingtoneOnlineListBinding(
            @NonNull final LinearLayoutCompat rootView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final TabLayout tabLayout,
            @NonNull final ViewPager viewPager) {
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
