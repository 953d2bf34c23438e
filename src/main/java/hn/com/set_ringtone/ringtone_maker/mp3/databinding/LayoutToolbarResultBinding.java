/*
 * Binds a result-screen toolbar of two image buttons, back and home, under a ConstraintLayout
 * root. bind finds btnBack and then btnHome, and throws a NullPointerException naming the first
 * that is absent. Otherwise it casts the root and passes all three to the constructor.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutToolbarResultBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnHome;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both parameters are image views. The first becomes btnBack and the second btnHome, so
     * argument order alone decides which is which.
     */
    public LayoutToolbarResultBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull ConstraintLayout rootView) {
        this.btnBack = appCompatImageView;
        this.btnHome = appCompatImageView2;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarResultBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The block exits at the first null, so when both buttons are absent only btnBack is
        // reported.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnHome;
            AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            // Arguments go back then home, matching the constructor's positional mapping. The cast
            // throws ClassCastException if the root is some other layout type.
            return new LayoutToolbarResultBinding(btnBack, btnHome, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
