/*
 * Binds fragment_tab_ringtone: a StateFrameLayout root containing a second StateFrameLayout, a
 * TabLayout and a ViewPager, all exposed as public final fields. inflate creates the tree detached
 * from the parent, adds it when asked, and passes it to bind. bind finds the three children in
 * order and throws a NullPointerException naming the first resource id it cannot find.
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

public final class FragmentTabRingtoneBinding implements ViewBinding {
    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * rootView has the same type as stateLayout. rootView is the top of the inflated tree and the
     * result of getRoot, while stateLayout is the child carrying the stateLayout id.
     */
    @NonNull
    public final StateFrameLayout rootView;

    public FragmentTabRingtoneBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final StateFrameLayout stateLayout,
            @NonNull final TabLayout tabLayout,
            @NonNull final ViewPager viewPager) {
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView so the same tree goes through bind either way;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_tab_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabRingtoneBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // Each lookup sets id before searching, so after a break id holds exactly the missing
            // view. For example, if stateLayout is found but tabLayout is not, id is
            // R.id.tabLayout when control reaches the throw.
            id = R.id.stateLayout;
            StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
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

            // The cast happens last, so a root of another type fails with ClassCastException even
            // when every child exists.
            return new FragmentTabRingtoneBinding(
                    (StateFrameLayout) rootView,
                    stateLayout,
                    tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
