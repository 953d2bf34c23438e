/*
 * Gives typed access to a ConstraintLayout root holding two included layouts and four
 * AppCompatTextView children. bind looks up toolLayout and toolHome first, wrapping each found
 * view in its own nested binding. It then looks up the four text views, and only after all six ids
 * are found does it call the constructor. A missing id aborts with a NullPointerException naming
 * it, and a root that is not a ConstraintLayout fails the final cast.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_result_one_file.xml}.
 */
public final class LayoutResultOneFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included view at toolLayout, reached through its own fields rather
     * than as a View.
     */
    @NonNull
    public final LayoutToolResultTypeBinding toolLayout;

    @NonNull
    public final LayoutToolResultBinding toolHome;

    @NonNull
    public final AppCompatTextView btnPlay;

    @NonNull
    public final AppCompatTextView btnMore;

    @NonNull
    public final AppCompatTextView btnShare;

    @NonNull
    public final AppCompatTextView btnHome;

    public LayoutResultOneFileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutToolResultTypeBinding toolLayout,
            @NonNull LayoutToolResultBinding toolHome,
            @NonNull AppCompatTextView btnPlay,
            @NonNull AppCompatTextView btnMore,
            @NonNull AppCompatTextView btnShare,
            @NonNull AppCompatTextView btnHome) {
        this.rootView = rootView;
        this.toolLayout = toolLayout;
        this.toolHome = toolHome;
        this.btnPlay = btnPlay;
        this.btnMore = btnMore;
        this.btnShare = btnShare;
        this.btnHome = btnHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutResultOneFileBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.toolLayout;
            View toolLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolLayoutView == null) {
                break missingId;
            }
            // Built right after its lookup, so it exists even if a later id such as btnHome is
            // then found missing.
            LayoutToolResultTypeBinding toolLayout = LayoutToolResultTypeBinding.bind(toolLayoutView);

            id = R.id.toolHome;
            View toolHomeView = ViewBindings.findChildViewById(rootView, id);
            if (toolHomeView == null) {
                break missingId;
            }
            LayoutToolResultBinding toolHome = LayoutToolResultBinding.bind(toolHomeView);

            // From here on the views are stored as found; the assignment cast throws
            // ClassCastException if one is not an AppCompatTextView.
            id = R.id.btnPlay;
            AppCompatTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnMore;
            AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnHome;
            AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            // The root cast is checked only now, after every child lookup succeeded.
            return new LayoutResultOneFileBinding(
                    (ConstraintLayout) rootView,
                    toolLayout,
                    toolHome,
                    btnPlay,
                    btnMore,
                    btnShare,
                    btnHome);
        }
        // Example: if btnShare is absent, id still holds R.id.btnShare, and the message ends with
        // its name in the form package:id/btnShare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
