/*
 * Binds a minimal toolbar made of a back image and a title text under a ConstraintLayout root.
 * bind checks btnBack and then title with nested ifs, tracking the current id in i so the closing
 * throw names the first one absent. When both are found, it casts the root and builds the binding.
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

public final class LayoutToolbarNormalBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    private final ConstraintLayout rootView;

    public LayoutToolbarNormalBinding(@NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull ConstraintLayout rootView) {
        this.btnBack = appCompatImageView;
        this.titleText = appCompatTextView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarNormalBinding bind(@NonNull View view) {
        int i = R.id.btnBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (appCompatImageView != null) {
            // The field is titleText, but the layout id looked up is title.
            i = R.id.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (appCompatTextView != null) {
                // The root view must be a ConstraintLayout
                ConstraintLayout layout = (ConstraintLayout) view;
                return new LayoutToolbarNormalBinding(appCompatImageView, appCompatTextView, layout);
            }
        }
        // If btnBack is missing, i is still R.id.btnBack. If only the title is missing, i was
        // advanced to R.id.title before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
