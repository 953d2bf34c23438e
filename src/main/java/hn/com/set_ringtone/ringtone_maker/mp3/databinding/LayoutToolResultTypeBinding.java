/*
 * Binds a layout whose root holds two LinearLayout children. bind looks both up and hands them to
 * the constructor only when neither is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_tool_result_type.xml}.
 */
public final class LayoutToolResultTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llToolAudio;

    @NonNull
    public final LinearLayout llToolVideo;

    /**
     * Takes the views as given; bind is what ensures both exist.
     */
    public LayoutToolResultTypeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llToolAudio,
            @NonNull LinearLayout llToolVideo) {
        this.rootView = rootView;
        this.llToolAudio = llToolAudio;
        this.llToolVideo = llToolVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolResultTypeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Checks llToolAudio before llToolVideo, so if both are absent the error names
        // llToolAudio.
        missingId: {
            id = R.id.llToolAudio;
            LinearLayout llToolAudio = ViewBindings.findChildViewById(rootView, id);
            if (llToolAudio == null) {
                break missingId;
            }

            id = R.id.llToolVideo;
            LinearLayout llToolVideo = ViewBindings.findChildViewById(rootView, id);
            if (llToolVideo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type fails with
            // ClassCastException even when both children exist.
            return new LayoutToolResultTypeBinding(
                    (ConstraintLayout) rootView,
                    llToolAudio,
                    llToolVideo);
        }
        // Reached only after a break, with id holding whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
