/*
 * Binds a merge style dialog: an icon, a title, a RadioGroup, and select and cancel text buttons
 * under a LinearLayoutCompat root. inflate builds the layout with no parent and hands it to bind.
 * bind looks up the five children in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class DialogMergeStyleBinding implements ViewBinding {
    /**
     * Root view, public and returned by getRoot.
     */
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    /**
     * The view under R.id.radioGroup must be a RadioGroup for the typed assignment in bind.
     */
    public final RadioGroup radioGroup;
    public final AppCompatTextView btnSelect;
    public final AppCompatTextView btnCancel;

    public DialogMergeStyleBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView titleText, RadioGroup radioGroup, AppCompatTextView btnSelect, AppCompatTextView btnCancel) {
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.radioGroup = radioGroup;
        this.btnSelect = btnSelect;
        this.btnCancel = btnCancel;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }

    @NonNull
    public static DialogMergeStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root carries no parent layout params until attached.
        View root = inflater.inflate(R.layout.dialog_merge_style, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogMergeStyleBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The order of lookups decides which id is reported. With radioGroup and btnCancel both
        // absent, only R.id.radioGroup is named.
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

            id = R.id.radioGroup;
            // The generic result is cast to RadioGroup on assignment, so a view of another class
            // here throws ClassCastException.
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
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

            // The root cast requires a LinearLayoutCompat.
            return new DialogMergeStyleBinding(
                    (LinearLayoutCompat) rootView,
                    iconView,
                    titleText,
                    radioGroup,
                    btnSelect,
                    btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
