/*
 * Binds the dialog_save_with_name layout to an editable message field, a native ad banner, save
 * and cancel text buttons and an output-folder text view. inflate creates the tree from the layout
 * resource and delegates to bind, which can also accept a tree created elsewhere. bind needs a
 * ConstraintLayout root with all five ids below it. If any id is missing, it throws an exception
 * naming the first one not found.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

/**
 * Binding for {@code layout/dialog_save_with_name.xml}.
 */
public final class DialogSaveWithNameBinding implements ViewBinding {
    /**
     * Root ConstraintLayout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText message;

    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final AppCompatTextView btnSave;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView txtOutputFolder;

    /**
     * Assigns the fields without validation; the guarantee that none is null comes from bind.
     */
    public DialogSaveWithNameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText message,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull AppCompatTextView btnSave,
            @NonNull AppCompatTextView btnCancel,
            @NonNull AppCompatTextView txtOutputFolder) {
        this.rootView = rootView;
        this.message = message;
        this.myAdView = myAdView;
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.txtOutputFolder = txtOutputFolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so parent can still supply layout params, then adds root only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static DialogSaveWithNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_save_with_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is message, myAdView, btnSave, btnCancel, txtOutputFolder. A miss at
     * myAdView leaves id equal to R.id.myAdView and skips the last three lookups.
     */
    @NonNull
    public static DialogSaveWithNameBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.message;
            AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.txtOutputFolder;
            AppCompatTextView txtOutputFolder = ViewBindings.findChildViewById(rootView, id);
            if (txtOutputFolder == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even though every
            // child was found.
            return new DialogSaveWithNameBinding(
                    (ConstraintLayout) rootView,
                    message,
                    myAdView,
                    btnSave,
                    btnCancel,
                    txtOutputFolder);
        }
        // Reached only by a break from the block above, with id still naming the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
