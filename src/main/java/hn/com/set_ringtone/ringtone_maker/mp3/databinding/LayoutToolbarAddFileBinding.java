/*
 * Binds a toolbar with a back image and two text views, title and btnAddFile, under a
 * ConstraintLayout root. bind looks up btnBack, title and btnAddFile in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it hands all three plus the cast
 * root to the constructor.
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

public final class LayoutToolbarAddFileBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatTextView btnAddFile;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters run image, title, btnAddFile. The two text views share a type, so a
     * swapped call still compiles but binds the labels crosswise.
     */
    public LayoutToolbarAddFileBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull ConstraintLayout rootView) {
        // Assignments run in a different order from the parameters. Only the parameter position
        // decides which text view lands in which field.
        this.title = appCompatTextView;
        this.btnBack = appCompatImageView;
        this.btnAddFile = appCompatTextView2;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarAddFileBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The lookup order here is the same as the constructor's parameter order, so each found
        // view is passed straight through in place.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.btnAddFile;
            AppCompatTextView btnAddFile = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFile == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The cast then requires the
            // root to be a ConstraintLayout.
            return new LayoutToolbarAddFileBinding(
                    btnBack,
                    title,
                    btnAddFile,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
