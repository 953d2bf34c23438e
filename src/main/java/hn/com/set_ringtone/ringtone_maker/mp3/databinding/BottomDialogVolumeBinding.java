/*
 * Gives typed access to the five child views of the volume bottom-sheet layout, whose root is a
 * ConstraintLayout. Callers either call inflate, which builds the tree unattached and then passes
 * its root to bind, or call bind on a tree they already have. bind looks up each child by id in a
 * fixed order and either returns an instance with every field filled or throws, so no instance
 * holds a null view.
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

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.GradientVolumeView;

/**
 * Binding for {@code layout/bottom_dialog_volume.xml}.
 */
public final class BottomDialogVolumeBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, so callers see the root as a ConstraintLayout rather
     * than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView lblTitleVolume;

    /**
     * Project view type: the lookup in bind assigns the found view to a GradientVolumeView local,
     * so a view of another class under this id fails there with a ClassCastException.
     */
    @NonNull
    public final GradientVolumeView gradientVolumeView;

    @NonNull
    public final AppCompatSeekBar seekBarVolume;

    @NonNull
    public final AppCompatTextView btnApply;

    @NonNull
    public final AppCompatTextView btnCancel;

    public BottomDialogVolumeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView lblTitleVolume,
            @NonNull GradientVolumeView gradientVolumeView,
            @NonNull AppCompatSeekBar seekBarVolume,
            @NonNull AppCompatTextView btnApply,
            @NonNull AppCompatTextView btnCancel) {
        this.rootView = rootView;
        this.lblTitleVolume = lblTitleVolume;
        this.gradientVolumeView = gradientVolumeView;
        this.seekBarVolume = seekBarVolume;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and attaching
        // by hand afterwards makes sure bind gets the inflated root rather than the parent, which
        // an attached inflate would return.
        View root = inflater.inflate(R.layout.bottom_dialog_volume, parent, false);
        // A true flag needs a non-null parent; with null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogVolumeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Labelled block: every failed lookup breaks out to the error path below, and success
        // returns from inside, so the code after the block runs only on a miss.
        missingId: {
            id = R.id.lblTitleVolume;
            // findChildViewById searches the children beneath rootView rather than rootView
            // itself, and yields null when nothing carries the id.
            AppCompatTextView lblTitleVolume = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleVolume == null) {
                break missingId;
            }

            id = R.id.gradientVolumeView;
            GradientVolumeView gradientVolumeView = ViewBindings.findChildViewById(rootView, id);
            if (gradientVolumeView == null) {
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

            // The cast requires the root passed to bind to be a ConstraintLayout, and it is
            // checked only after all five lookups succeed.
            return new BottomDialogVolumeBinding(
                    (ConstraintLayout) rootView,
                    lblTitleVolume,
                    gradientVolumeView,
                    seekBarVolume,
                    btnApply,
                    btnCancel);
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // shows, for example, the seekBarVolume entry instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
