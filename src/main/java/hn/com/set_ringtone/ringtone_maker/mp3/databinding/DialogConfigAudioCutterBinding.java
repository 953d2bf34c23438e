/*
 * Gives typed access to the six child views of the audio cutter settings dialog: an ad container,
 * a file-name field, two spinners and two buttons under a ConstraintLayout root. inflate creates
 * the tree without attaching it, optionally adds it to parent, and then passes the root to bind.
 * bind finds each child by id in the order the fields are declared and throws on the first one it
 * cannot find, so every instance it returns has all fields non-null.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

/**
 * Binding for {@code layout/dialog_config_audio_cutter.xml}.
 */
public final class DialogConfigAudioCutterBinding implements ViewBinding {
    /**
     * Private and returned through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Project view type; the typed assignment in bind fails with a ClassCastException if the view
     * under this id is of another class.
     */
    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final AppCompatEditText edtFileName;

    @NonNull
    public final AppCompatSpinner spinnerFormat;

    @NonNull
    public final AppCompatSpinner spinnerBitrate;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConvert;

    public DialogConfigAudioCutterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull AppCompatEditText edtFileName,
            @NonNull AppCompatSpinner spinnerFormat,
            @NonNull AppCompatSpinner spinnerBitrate,
            @NonNull AppCompatTextView btnCancel,
            @NonNull AppCompatTextView btnConvert) {
        this.rootView = rootView;
        this.myAdView = myAdView;
        this.edtFileName = edtFileName;
        this.spinnerFormat = spinnerFormat;
        this.spinnerBitrate = spinnerBitrate;
        this.btnCancel = btnCancel;
        this.btnConvert = btnConvert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfigAudioCutterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the dialog root itself, even when parent is given
        // for layout params.
        View root = inflater.inflate(R.layout.dialog_config_audio_cutter, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfigAudioCutterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The labelled block works as an early exit: each null lookup jumps past the return to the
        // error path. For example, if spinnerBitrate is missing, the lookups for btnCancel and
        // btnConvert are skipped and the message names spinnerBitrate.
        missingId: {
            id = R.id.myAdView;
            // findChildViewById returns null rather than throwing when no descendant has this id,
            // which is why each result is checked.
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.edtFileName;
            AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
            if (edtFileName == null) {
                break missingId;
            }

            id = R.id.spinnerFormat;
            AppCompatSpinner spinnerFormat = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFormat == null) {
                break missingId;
            }

            id = R.id.spinnerBitrate;
            AppCompatSpinner spinnerBitrate = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBitrate == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            // The root given to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new DialogConfigAudioCutterBinding(
                    (ConstraintLayout) rootView,
                    myAdView,
                    edtFileName,
                    spinnerFormat,
                    spinnerBitrate,
                    btnCancel,
                    btnConvert);
        }
        // Runs only after a break, so id is the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
