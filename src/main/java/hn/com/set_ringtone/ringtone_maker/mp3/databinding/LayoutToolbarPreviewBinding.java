/*
 * Binds a preview toolbar with back and share image buttons and a title text under a
 * ConstraintLayout root. bind nests three null checks in the order btnBack, btnShare, title,
 * advancing i before each one, and throws a NullPointerException naming i if any check fails.
 * Otherwise it casts the root and calls the constructor.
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

public final class LayoutToolbarPreviewBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnShare;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two image views are matched to btnBack and btnShare by position only, so swapping them
     * at a call site still compiles.
     */
    public LayoutToolbarPreviewBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull ConstraintLayout rootView) {
        this.btnBack = appCompatImageView;
        this.btnShare = appCompatImageView2;
        this.titleText = appCompatTextView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarPreviewBinding bind(@NonNull View view) {
        int i = R.id.btnBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (appCompatImageView != null) {
            i = R.id.btnShare;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnShare);
            if (appCompatImageView2 != null) {
                // titleText is filled from the view whose id is title.
                i = R.id.title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (appCompatTextView != null) {
                    // The root view must be a ConstraintLayout
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new LayoutToolbarPreviewBinding(appCompatImageView,
                            appCompatImageView2, appCompatTextView, layout);
                }
            }
        }
        // For example, with btnBack and btnShare found but no title, i equals R.id.title here and
        // the message carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
