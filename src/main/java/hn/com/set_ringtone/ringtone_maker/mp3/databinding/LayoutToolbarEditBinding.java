/*
 * Binds an edit-screen toolbar made of a back image, a btnSave text view and a titleText view
 * under a ConstraintLayout root. bind uses nested null checks instead of a labelled block. It
 * updates i before each lookup so the final throw can name whichever view was absent first.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutToolbarEditBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatTextView btnSave;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both text views share a type. The first becomes btnSave and the second titleText, so
     * argument order alone keeps them apart.
     */
    public LayoutToolbarEditBinding(@NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
            @NonNull ConstraintLayout rootView) {
        this.btnBack = appCompatImageView;
        this.btnSave = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarEditBinding bind(@NonNull View view) {
        // i starts at the first id so that, if btnBack is absent, the throw below names btnBack.
        int i = R.id.btnBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (appCompatImageView != null) {
            i = R.id.btnSave;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (appCompatTextView != null) {
                // The titleText field is filled from the view with id title, not from an id named
                // after the field.
                i = R.id.title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (appCompatTextView2 != null) {
                    // The root view must be a ConstraintLayout
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new LayoutToolbarEditBinding(appCompatImageView, appCompatTextView,
                            appCompatTextView2, layout);
                }
            }
        }
        // Reached only when a lookup returned null, so i still holds that lookup's id. For
        // example, it is R.id.btnSave when the back image exists but the save view does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
