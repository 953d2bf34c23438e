/*
 * Binds the mode screen's layout, a ConstraintLayout holding a LinearLayout with id lnlLoadAds and
 * a ViewPager. inflate creates the layout without a parent and passes it to bind. bind resolves
 * lnlLoadAds first, then viewPager, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ActivityModeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout lnlLoadAds;
    public final ViewPager viewPager;

    public ActivityModeBinding(
            ConstraintLayout rootView,
            LinearLayout lnlLoadAds,
            ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.lnlLoadAds = lnlLoadAds;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no parent layout params until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_mode, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityModeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // If both views are missing, only lnlLoadAds is reported, because it is checked first and
        // the break skips the rest.
        missingId: {
            id = R.id.lnlLoadAds;
            LinearLayout lnlLoadAds = ViewBindings.findChildViewById(rootView, id);
            if (lnlLoadAds == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivityModeBinding((ConstraintLayout) rootView, lnlLoadAds, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
