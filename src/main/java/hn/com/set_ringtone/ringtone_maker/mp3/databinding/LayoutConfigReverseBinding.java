/*
 * Binds a ConstraintLayout-rooted layout that holds a frame layout and a reverse button. bind
 * checks the frame layout first and the button second, and throws a NullPointerException naming
 * the first missing id. Only when both are found does it build the binding through the
 * constructor, whose parameter order (frame, button, root) differs from the field order.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutConfigReverseBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnReverse;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    private final ConstraintLayout rootView;

    public LayoutConfigReverseBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull AppCompatButton appCompatButton,
            @NonNull ConstraintLayout rootView) {
        this.frameLayout = frameLayout;
        this.btnReverse = appCompatButton;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfigReverseBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Lookup runs frameLayout and then btnReverse. If both are absent, only frameLayout is
        // reported, because the block exits at the first null.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.btnReverse;
            AppCompatButton btnReverse = ViewBindings.findChildViewById(rootView, id);
            if (btnReverse == null) {
                break missingId;
            }

            // Both children are found before the root is cast, so a root that is not a
            // ConstraintLayout but has both children fails with ClassCastException.
            return new LayoutConfigReverseBinding(
                    frameLayout,
                    btnReverse,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
