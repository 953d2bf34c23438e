/*
 * Holds typed references to the four text views of one audio row shown in a dialog: name, duration
 * and two button labels, under a ConstraintLayout root. Callers inflate the row and pass its root
 * to bind. bind looks up each child by id in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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
 * Binding for {@code layout/item_audio_file_select_in_dialog.xml}.
 */
public final class ItemAudioFileSelectInDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from bind's cast of the incoming root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatTextView btnSubtract;

    @NonNull
    public final AppCompatTextView btnRemove;

    /**
     * Stores the four references as given, without checks.
     */
    public ItemAudioFileSelectInDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatTextView btnSubtract,
            @NonNull AppCompatTextView btnRemove) {
        this.rootView = rootView;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.btnSubtract = btnSubtract;
        this.btnRemove = btnRemove;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the first missing view is reported. For example, with audioName and audioDuration
     * present and btnSubtract absent, the break happens with id equal to R.id.btnSubtract, and
     * btnRemove is never searched.
     */
    @NonNull
    public static ItemAudioFileSelectInDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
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

            id = R.id.btnSubtract;
            AppCompatTextView btnSubtract = ViewBindings.findChildViewById(rootView, id);
            if (btnSubtract == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            AppCompatTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemAudioFileSelectInDialogBinding(
                    (ConstraintLayout) rootView,
                    audioName,
                    audioDuration,
                    btnSubtract,
                    btnRemove);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
