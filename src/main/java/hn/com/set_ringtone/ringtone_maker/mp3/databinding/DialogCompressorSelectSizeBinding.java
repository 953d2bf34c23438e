/*
 * Gives typed access to the size-picker dialog layout: four item rows, each wrapped in its own
 * nested ItemReduceVideoSizeBinding, plus an OK button, a seek bar and a percentage label under a
 * ConstraintLayout root. inflate creates the tree unattached and hands its root to bind. bind
 * resolves the children in declaration order and binds each item row as soon as it is found. It
 * returns a fully populated instance or throws, naming the first id it could not find.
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
 * Binding for {@code layout/dialog_compressor_select_size.xml}.
 */
public final class DialogCompressorSelectSizeBinding implements ViewBinding {
    /**
     * Private and returned through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding, not a view, so the row's own children are reached through this
     * object. The same applies to mediumSize, largeSize and customSize.
     */
    @NonNull
    public final ItemReduceVideoSizeBinding smallSize;

    @NonNull
    public final ItemReduceVideoSizeBinding mediumSize;

    @NonNull
    public final ItemReduceVideoSizeBinding largeSize;

    @NonNull
    public final ItemReduceVideoSizeBinding customSize;

    @NonNull
    public final AppCompatTextView btnOK;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatTextView percentText;

    public DialogCompressorSelectSizeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ItemReduceVideoSizeBinding smallSize,
            @NonNull ItemReduceVideoSizeBinding mediumSize,
            @NonNull ItemReduceVideoSizeBinding largeSize,
            @NonNull ItemReduceVideoSizeBinding customSize,
            @NonNull AppCompatTextView btnOK,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatTextView percentText) {
        this.rootView = rootView;
        this.smallSize = smallSize;
        this.mediumSize = mediumSize;
        this.largeSize = largeSize;
        this.customSize = customSize;
        this.btnOK = btnOK;
        this.seekBar = seekBar;
        this.percentText = percentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCompressorSelectSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind always receives the dialog's own root; attaching happens
        // next, only on request.
        View root = inflater.inflate(R.layout.dialog_compressor_select_size, parent, false);
        // Passing true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCompressorSelectSizeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A failed lookup breaks out of this block with id still holding the id that missed. If
        // mediumSize is absent, for example, largeSize and the views after it are never looked up,
        // and the exception names mediumSize.
        missingId: {
            id = R.id.smallSize;
            // Looked up as a plain View because the row's type is checked by the nested bind
            // rather than here.
            View smallSizeView = ViewBindings.findChildViewById(rootView, id);
            if (smallSizeView == null) {
                break missingId;
            }
            // The nested row is bound before the next id is checked, so any exception thrown
            // inside ItemReduceVideoSizeBinding.bind comes out of this call and is not turned into
            // this method's missing-id message.
            ItemReduceVideoSizeBinding smallSize = ItemReduceVideoSizeBinding.bind(smallSizeView);

            id = R.id.mediumSize;
            View mediumSizeView = ViewBindings.findChildViewById(rootView, id);
            if (mediumSizeView == null) {
                break missingId;
            }
            ItemReduceVideoSizeBinding mediumSize = ItemReduceVideoSizeBinding.bind(mediumSizeView);

            id = R.id.largeSize;
            View largeSizeView = ViewBindings.findChildViewById(rootView, id);
            if (largeSizeView == null) {
                break missingId;
            }
            ItemReduceVideoSizeBinding largeSize = ItemReduceVideoSizeBinding.bind(largeSizeView);

            id = R.id.customSize;
            View customSizeView = ViewBindings.findChildViewById(rootView, id);
            if (customSizeView == null) {
                break missingId;
            }
            ItemReduceVideoSizeBinding customSize = ItemReduceVideoSizeBinding.bind(customSizeView);

            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.percentText;
            AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // once every lookup has succeeded.
            return new DialogCompressorSelectSizeBinding(
                    (ConstraintLayout) rootView,
                    smallSize,
                    mediumSize,
                    largeSize,
                    customSize,
                    btnOK,
                    seekBar,
                    percentText);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // error message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
