/*
 * Binds a layout whose root ConstraintLayout doubles as the public rootLayout field, plus a search
 * image button and a progress bar. bind finds btnSearch and then prgChecking, and throws on the
 * first that is absent. Otherwise it passes the cast root to the constructor in first position.
 * LayoutToolbarTabContactBinding calls this bind on its nested llTitle view.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutContactTitleBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns; there is no separate root field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView btnSearch;

    @NonNull
    public final ProgressBar prgChecking;

    public LayoutContactTitleBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull ProgressBar prgChecking) {
        this.rootLayout = constraintLayout;
        this.btnSearch = appCompatImageView;
        this.prgChecking = prgChecking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutContactTitleBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnSearch;
            AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.prgChecking;
            ProgressBar prgChecking = ViewBindings.findChildViewById(rootView, id);
            if (prgChecking == null) {
                break missingId;
            }

            // rootView itself is cast and stored as rootLayout, so the view passed to bind must be
            // a ConstraintLayout, not merely contain one.
            return new LayoutContactTitleBinding(
                    (ConstraintLayout) rootView,
                    btnSearch,
                    prgChecking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
