/*
 * Binds a search bar made of a ConstraintLayout root exposed as rootLayout, back and clear image
 * buttons, and an edit text. bind resolves the back button, the clear button and the edit text in
 * that order, and reports the first absent one through a NullPointerException. Otherwise it casts
 * the root and calls the constructor. LayoutToolbarTabContactBinding calls this bind on its
 * llSearch child, so an error thrown here surfaces from that outer bind with the inner id in the
 * message.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutSearchViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText edtSearchContact;

    @NonNull
    public final AppCompatImageView btnSearchBack;

    /**
     * getRoot also returns this field; it is the only place the root is stored.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView btnClearSearch;

    /**
     * The two image view parameters share a type: the first becomes btnSearchBack and the second
     * btnClearSearch. Swapping them still compiles, so callers must keep this order. The edit text
     * comes last.
     */
    public LayoutSearchViewBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatEditText appCompatEditText) {
        this.rootLayout = constraintLayout;
        this.btnSearchBack = appCompatImageView;
        this.btnClearSearch = appCompatImageView2;
        this.edtSearchContact = appCompatEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSearchViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // With btnSearchBack present but btnClearSearch and edtSearchContact both missing, id is
        // still R.id.btnClearSearch when the block exits, so only that id is reported.
        missingId: {
            id = R.id.btnSearchBack;
            AppCompatImageView btnSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchBack == null) {
                break missingId;
            }

            id = R.id.btnClearSearch;
            AppCompatImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSearch == null) {
                break missingId;
            }

            id = R.id.edtSearchContact;
            AppCompatEditText edtSearchContact = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchContact == null) {
                break missingId;
            }

            // Argument order matches the constructor: root, back button, clear button, edit text.
            return new LayoutSearchViewBinding(
                    (ConstraintLayout) rootView,
                    btnSearchBack,
                    btnClearSearch,
                    edtSearchContact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
