/*
 * Binds a layout with one required text view, textVolume, under a ConstraintLayout root. bind
 * returns the binding when the view is found and otherwise throws a NullPointerException whose
 * message carries that id's resource name.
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
 * Binding for {@code layout/layout_video_tools.xml}.
 */
public final class LayoutVideoToolsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textVolume;

    /**
     * Only stores the two views; bind is the caller that checks textVolume exists first.
     */
    public LayoutVideoToolsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textVolume) {
        this.rootView = rootView;
        this.textVolume = textVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoToolsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.textVolume;
            AppCompatTextView textVolume = ViewBindings.findChildViewById(rootView, id);
            if (textVolume == null) {
                break missingId;
            }

            // Reached only when textVolume was found; the root cast fails with ClassCastException
            // for a non-ConstraintLayout root.
            return new LayoutVideoToolsBinding((ConstraintLayout) rootView, textVolume);
        }
        // The single lookup is the only way here, so the message always names textVolume.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
