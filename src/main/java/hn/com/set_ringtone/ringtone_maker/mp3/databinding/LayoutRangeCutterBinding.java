/*
 * Wraps a ConstraintLayout root that has no child views bound by id; bind only casts the given
 * view and stores it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_range_cutter.xml}.
 */
public final class LayoutRangeCutterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public LayoutRangeCutterBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRangeCutterBinding bind(@NonNull View rootView) {
        // Nothing is looked up, so no missing-view NullPointerException can occur here; a root of
        // another type fails the cast.
        return new LayoutRangeCutterBinding((ConstraintLayout) rootView);
    }
}
