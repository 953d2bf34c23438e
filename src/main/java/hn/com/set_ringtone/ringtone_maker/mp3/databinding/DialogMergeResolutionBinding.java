/*
 * Binds a merge resolution dialog: an icon, a title, a RecyclerView, and select and cancel text
 * buttons under a LinearLayoutCompat root. inflate creates the layout with no parent and passes it
 * to bind. bind checks the five children in order and throws a NullPointerException naming the
 * first missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class DialogMergeResolutionBinding implements ViewBinding {
    /**
     * Root view, kept public and also returned by getRoot.
     */
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    public final AppCompatTextView btnSelect;
    public final AppCompatTextView btnCancel;

    /**
     * Parameters are taken in field order, the same order bind uses when it calls this.
     */
    public DialogMergeResolutionBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView titleText, RecyclerView recyclerView, AppCompatTextView btnSelect, AppCompatTextView btnCancel) {
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.btnSelect = btnSelect;
        this.btnCancel = btnCancel;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }

    @NonNull
    public static DialogMergeResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and is not attached here.
        View root = inflater.inflate(R.layout.dialog_merge_resolution, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogMergeResolutionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A failed lookup breaks out with id still naming it. If titleText is missing, iconView
        // passes and the exception names R.id.titleText, leaving the later three unchecked.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            AppCompatTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat runs only after all five children exist.
            return new DialogMergeResolutionBinding(
                    (LinearLayoutCompat) rootView,
                    iconView,
                    titleText,
                    recyclerView,
                    btnSelect,
                    btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
