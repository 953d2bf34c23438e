/*
 * Gives typed access to the six child views of the audio preview dialog under a LinearLayout root:
 * a name label, a play icon, a SeekBar, two time labels and a use button. Both inflate overloads
 * end in bind, the short one by passing no parent and no attach. bind looks up each child in
 * declaration order and returns an instance only when all six are present.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/dialog_preview_audio.xml}.
 */
public final class DialogPreviewAudioBinding implements ViewBinding {
    /**
     * Root type is LinearLayout here, and getRoot returns it as that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * A plain android.widget.SeekBar rather than the AppCompat variant used in some other dialogs,
     * so the view under this id must be assignable to SeekBar.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView tvCurrentTime;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView btnUse;

    public DialogPreviewAudioBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatImageView ivPlay,
            @NonNull SeekBar seekBar,
            @NonNull AppCompatTextView tvCurrentTime,
            @NonNull AppCompatTextView tvDuration,
            @NonNull AppCompatTextView btnUse) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.btnUse = btnUse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for building a dialog with no container: it passes a null parent and false, so the
     * null parent never reaches addView.
     */
    @NonNull
    public static DialogPreviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreviewAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root; with a null parent no
        // layout params come from a container.
        View root = inflater.inflate(R.layout.dialog_preview_audio, parent, false);
        // True requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreviewAudioBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A null lookup breaks out to the error path. For example, a missing tvCurrentTime leaves
        // id at that value and skips the lookups for tvDuration and btnUse.
        missingId: {
            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // Assigned to a SeekBar local, so a view of another type under this id throws
            // ClassCastException here instead of breaking out.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.btnUse;
            AppCompatTextView btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; bind called on any other root
            // throws ClassCastException.
            return new DialogPreviewAudioBinding(
                    (LinearLayout) rootView,
                    tvName,
                    ivPlay,
                    seekBar,
                    tvCurrentTime,
                    tvDuration,
                    btnUse);
        }
        // The numeric id is turned into its resource name so the error message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
