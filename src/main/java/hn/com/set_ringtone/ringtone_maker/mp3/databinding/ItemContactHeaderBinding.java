/*
 * Wraps a header row whose ConstraintLayout root contains one title text view. bind finds the
 * title under the root, or throws a NullPointerException carrying the title's resource name. It
 * then casts the root and builds the binding, whose private root getRoot returns.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ItemContactHeaderBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    private final ConstraintLayout rootView;

    public ItemContactHeaderBinding(@NonNull final AppCompatTextView title, @NonNull final ConstraintLayout rootView) {
        this.title = title;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactHeaderBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // If the title exists but the root is not a ConstraintLayout, the cast fails with
            // ClassCastException instead of the missing-view error.
            return new ItemContactHeaderBinding(title, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
