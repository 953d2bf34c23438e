/*
 * Holds typed references to the views of one selectable audio row: a set of text labels, two image
 * icons and a ProgressView under a ConstraintLayout root. There is no inflate method; callers
 * inflate the row themselves and pass its root to bind. bind looks up the eight children by id in
 * a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView;

/**
 * Binding for {@code layout/item_audio_file_select.xml}.
 */
public final class ItemAudioFileSelectBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts the incoming root to ConstraintLayout
     * before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnSubtract;

    @NonNull
    public final AppCompatTextView btnCheckBox;

    @NonNull
    public final AppCompatTextView txtNumberFileSelected;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatImageView iconAudioState;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final ProgressView progressView;

    /**
     * Stores references as given; the NonNull annotations are not enforced at run time, so direct
     * callers must pass real views.
     */
    public ItemAudioFileSelectBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnSubtract,
            @NonNull AppCompatTextView btnCheckBox,
            @NonNull AppCompatTextView txtNumberFileSelected,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatImageView iconAudioState,
            @NonNull AppCompatImageView iconAudio,
            @NonNull ProgressView progressView) {
        this.rootView = rootView;
        this.btnSubtract = btnSubtract;
        this.btnCheckBox = btnCheckBox;
        this.txtNumberFileSelected = txtNumberFileSelected;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.iconAudioState = iconAudioState;
        this.iconAudio = iconAudio;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches below rootView for each child in the listed order. If, say, btnSubtract and
     * btnCheckBox are found but txtNumberFileSelected is not, id holds R.id.txtNumberFileSelected
     * when the block is left, and that name appears in the exception.
     */
    @NonNull
    public static ItemAudioFileSelectBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnSubtract;
            AppCompatTextView btnSubtract = ViewBindings.findChildViewById(rootView, id);
            if (btnSubtract == null) {
                break missingId;
            }

            id = R.id.btnCheckBox;
            AppCompatTextView btnCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckBox == null) {
                break missingId;
            }

            id = R.id.txtNumberFileSelected;
            AppCompatTextView txtNumberFileSelected = ViewBindings.findChildViewById(rootView, id);
            if (txtNumberFileSelected == null) {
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

            id = R.id.iconAudioState;
            AppCompatImageView iconAudioState = ViewBindings.findChildViewById(rootView, id);
            if (iconAudioState == null) {
                break missingId;
            }

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast throws ClassCastException if
            // the row's root is not a ConstraintLayout.
            return new ItemAudioFileSelectBinding(
                    (ConstraintLayout) rootView,
                    btnSubtract,
                    btnCheckBox,
                    txtNumberFileSelected,
                    audioName,
                    audioDuration,
                    iconAudioState,
                    iconAudio,
                    progressView);
        }
        // The id left by the last assignment is the one that failed; getResourceName turns it into
        // readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
