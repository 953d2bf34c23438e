/*
 * Gathers a reset label, a plain frame view, a background image and two audio text labels from
 * beneath a ConstraintLayout row root. bind() looks them up by id one after another and stops at
 * the first one missing, reporting it through the id variable. The constructor only stores the
 * references, and getRoot() hands back the root so it can be used as the row's item view.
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

/**
 * Binding for {@code layout/item_ringtone_default_file.xml}.
 */
public final class ItemRingtoneDefaultFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnReset;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup. No cast to a
     * narrower class can fail here.
     */
    @NonNull
    public final View frame;

    @NonNull
    public final AppCompatImageView bgFrame;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    public ItemRingtoneDefaultFileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnReset,
            @NonNull View frame,
            @NonNull AppCompatImageView bgFrame,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.frame = frame;
        this.bgFrame = bgFrame;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each findChildViewById result is assigned to the declared field type. A view that has the
     * right id but a different class fails with ClassCastException at that assignment, not at the
     * null check.
     */
    @NonNull
    public static ItemRingtoneDefaultFileBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnReset;
            AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.frame;
            View frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.bgFrame;
            AppCompatImageView bgFrame = ViewBindings.findChildViewById(rootView, id);
            if (bgFrame == null) {
                break missingId;
            }

            id = R.id.audioName;
            AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
            if (audioName == null) {
                break missingId;
            }

            id = R.id.audioDuration;
            AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
            if (audioDuration == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Otherwise the cast throws after all five
            // children were resolved.
            return new ItemRingtoneDefaultFileBinding(
                    (ConstraintLayout) rootView,
                    btnReset,
                    frame,
                    bgFrame,
                    audioName,
                    audioDuration);
        }
        // Reached only through a break, when id still holds the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
