/*
 * Builds a two-level binding: the toolbar root holds an llSearch child and an llTitle child. bind
 * hands each one to LayoutSearchViewBinding.bind or LayoutContactTitleBinding.bind. Each nested
 * bind casts its child to ConstraintLayout and checks its own ids. A failure inside either is
 * therefore thrown from there, with the inner id, not from this method.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Holds two nested bindings rather than raw views. The search field and the contact title are
 * reached through llSearch and llTitle.
 */
public final class LayoutToolbarTabContactBinding implements ViewBinding {
    @NonNull
    public final LayoutContactTitleBinding llTitle;

    @NonNull
    public final LayoutSearchViewBinding llSearch;

    @NonNull
    private final ConstraintLayout rootView;

    public LayoutToolbarTabContactBinding(
            @NonNull LayoutSearchViewBinding layoutSearchViewBinding,
            @NonNull LayoutContactTitleBinding layoutContactTitleBinding,
            @NonNull ConstraintLayout rootView) {
        this.llSearch = layoutSearchViewBinding;
        this.llTitle = layoutContactTitleBinding;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarTabContactBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.llSearch;
            View llSearchView = ViewBindings.findChildViewById(rootView, id);
            if (llSearchView == null) {
                break missingId;
            }
            // llSearch is bound before llTitle is even looked up, so a problem inside the search
            // bar is reported ahead of a missing llTitle.
            LayoutSearchViewBinding llSearch = LayoutSearchViewBinding.bind(llSearchView);

            id = R.id.llTitle;
            View llTitleView = ViewBindings.findChildViewById(rootView, id);
            if (llTitleView == null) {
                break missingId;
            }
            // The llTitle child must be a ConstraintLayout, since LayoutContactTitleBinding.bind
            // casts the view it receives.
            LayoutContactTitleBinding llTitle = LayoutContactTitleBinding.bind(llTitleView);

            // The constructor takes the search binding first and the title binding second.
            return new LayoutToolbarTabContactBinding(
                    llSearch,
                    llTitle,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
