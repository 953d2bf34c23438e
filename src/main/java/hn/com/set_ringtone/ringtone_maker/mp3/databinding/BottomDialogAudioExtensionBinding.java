/*
 * Binds a bottom dialog's content to six required child views under a ConstraintLayout root.
 * inflate builds the hierarchy, optionally adds it to a parent, then passes the inflated root to
 * bind. bind looks up each id in order and either constructs the holder with all six views or
 * throws on the first one missing. Fields are public, final and non-null after construction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/bottom_dialog_audio_extension.xml}.
 */
public final class BottomDialogAudioExtensionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView lblTitleSelect;

    @NonNull
    public final AppCompatSeekBar seekBarVolume;

    @NonNull
    public final AppCompatTextView btnApply;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnSpeedUp;

    @NonNull
    public final AppCompatTextView btnSpeedDown;

    public BottomDialogAudioExtensionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView lblTitleSelect,
            @NonNull AppCompatSeekBar seekBarVolume,
            @NonNull AppCompatTextView btnApply,
            @NonNull AppCompatTextView btnCancel,
            @NonNull AppCompatTextView btnSpeedUp,
            @NonNull AppCompatTextView btnSpeedDown) {
        this.rootView = rootView;
        this.lblTitleSelect = lblTitleSelect;
        this.seekBarVolume = seekBarVolume;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.btnSpeedUp = btnSpeedUp;
        this.btnSpeedDown = btnSpeedDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogAudioExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_dialog_audio_extension, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. With attachToParent true the parent must
            // be non-null, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogAudioExtensionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Six lookups run in declaration order, from lblTitleSelect to btnSpeedDown. Any null
        // result jumps past the return to the exception code.
        missingId: {
            id = R.id.lblTitleSelect;
            AppCompatTextView lblTitleSelect = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleSelect == null) {
                break missingId;
            }

            id = R.id.seekBarVolume;
            AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVolume == null) {
                break missingId;
            }

            id = R.id.btnApply;
            AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSpeedUp;
            AppCompatTextView btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeedUp == null) {
                break missingId;
            }

            id = R.id.btnSpeedDown;
            AppCompatTextView btnSpeedDown = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeedDown == null) {
                break missingId;
            }

            return new BottomDialogAudioExtensionBinding(
                    (ConstraintLayout) rootView,
                    lblTitleSelect,
                    seekBarVolume,
                    btnApply,
                    btnCancel,
                    btnSpeedUp,
                    btnSpeedDown);
        }
        // For example, if only btnCancel is missing, the three lookups before it succeed, and the
        // message ends with the resource name of R.id.btnCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
