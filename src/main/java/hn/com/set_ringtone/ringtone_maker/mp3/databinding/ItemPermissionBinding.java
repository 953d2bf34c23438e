/*
 * Wraps a permission row whose ConstraintLayout root holds a single request button. bind finds the
 * button by its id or throws a NullPointerException naming that id. It then casts the root and
 * builds the binding, keeping the root private behind getRoot.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnRequestPermission;

    @NonNull
    private final ConstraintLayout rootView;

    public ItemPermissionBinding(@NonNull final AppCompatButton btnRequestPermission, @NonNull final ConstraintLayout rootView) {
        this.btnRequestPermission = btnRequestPermission;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnRequestPermission;
            AppCompatButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestPermission == null) {
                break missingId;
            }

            // The button comes first and the root second, matching the constructor; a root that is
            // not a ConstraintLayout throws ClassCastException here.
            return new ItemPermissionBinding(btnRequestPermission, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
