/*
 * Binds a toolbar with a back image and an OK button under a ConstraintLayout root. bind looks up
 * btnBack and then btnOK, and throws a NullPointerException naming the first absent id. Otherwise
 * it casts the root and builds the binding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutToolbarRingtoneHistoryBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnOK;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two views have different types, so the compiler rejects a swapped call. Parameter order
     * is image, button, root.
     */
    public LayoutToolbarRingtoneHistoryBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatButton appCompatButton,
            @NonNull ConstraintLayout rootView) {
        this.btnBack = appCompatImageView;
        this.btnOK = appCompatButton;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarRingtoneHistoryBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // If btnBack is found but btnOK is not, id holds R.id.btnOK when the block exits and the
        // message names it.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnOK;
            AppCompatButton btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            // The root cast happens only after both children are found.
            return new LayoutToolbarRingtoneHistoryBinding(
                    btnBack,
                    btnOK,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
