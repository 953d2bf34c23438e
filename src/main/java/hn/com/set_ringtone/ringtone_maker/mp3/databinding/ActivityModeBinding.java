package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for the mode screen: a ConstraintLayout root with a LinearLayout container and a
 * ViewPager, all fixed when the binding is built.
 */
public final class ActivityModeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout container;
    public final ViewPager viewPager;

    public ActivityModeBinding(
            ConstraintLayout rootView,
            LinearLayout container,
            ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.container = container;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
