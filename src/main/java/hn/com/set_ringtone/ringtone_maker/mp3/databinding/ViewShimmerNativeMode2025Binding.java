/*
 * Holds a shimmer layout and two placeholder views under a ConstraintLayout root. It has no bind
 * method, so it is built only through its constructor from views the caller supplies.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewShimmerNativeMode2025Binding implements ViewBinding {
    @NonNull
    public final View firstPlaceholder;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View secondPlaceholder;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two placeholder parameters share the type View and map to firstPlaceholder and
     * secondPlaceholder by position, so a swapped call still compiles.
     */
    public ViewShimmerNativeMode2025Binding(
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull View view,
            @NonNull View view2,
            @NonNull ConstraintLayout rootView) {
        this.shimmerLayout = shimmerFrameLayout;
        this.firstPlaceholder = view;
        this.secondPlaceholder = view2;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
