/*
 * Binds a layout whose only required child is a check box. bind returns a binding holding the
 * ConstraintLayout root and that check box, or throws a NullPointerException naming the check
 * box's id when it cannot be found.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_video_option.xml}.
 */
public final class LayoutVideoOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkMuteAudio;

    /**
     * Stores both views as given; bind is responsible for passing non-null ones.
     */
    public LayoutVideoOptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkMuteAudio) {
        this.rootView = rootView;
        this.checkMuteAudio = checkMuteAudio;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoOptionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.checkMuteAudio;
            AppCompatCheckBox checkMuteAudio = ViewBindings.findChildViewById(rootView, id);
            if (checkMuteAudio == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; another root type raises ClassCastException.
            return new LayoutVideoOptionBinding((ConstraintLayout) rootView, checkMuteAudio);
        }
        // Only reached when the check box lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
