/*
 * Binds a permission dialog: an icon, a label, and go and cancel text buttons under a
 * LinearLayoutCompat root. inflate inflates against the given parent, attaches the root when
 * asked, then calls bind. bind looks up iconView, lblRateConfirm, btnGotoRate and btnCancel in
 * order and throws a NullPointerException naming the first missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class DialogRuntimePermissionBinding implements ViewBinding {
    /**
     * Root view, public and also returned by getRoot.
     */
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView lblRateConfirm;
    public final AppCompatTextView btnGotoRate;
    public final AppCompatTextView btnCancel;

    /**
     * The fourth parameter, textView, is stored as btnGotoRate.
     */
    public DialogRuntimePermissionBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView lblRateConfirm, AppCompatTextView textView, AppCompatTextView btnCancel) {
        this.container = container;
        this.iconView = iconView;
        this.lblRateConfirm = lblRateConfirm;
        this.btnGotoRate = textView;
        this.btnCancel = btnCancel;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }

    @NonNull
    public static DialogRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; the inflater does not add the root.
        View root = inflater.inflate(R.layout.dialog_runtime_permission, parent, false);
        // attachToParent true needs a non-null parent, and attachment precedes bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRuntimePermissionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // id is reset before each lookup, so a missing btnGotoRate after iconView and
        // lblRateConfirm were found is reported as R.id.btnGotoRate.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.lblRateConfirm;
            AppCompatTextView lblRateConfirm = ViewBindings.findChildViewById(rootView, id);
            if (lblRateConfirm == null) {
                break missingId;
            }

            id = R.id.btnGotoRate;
            AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoRate == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // btnGotoRate goes into the textView slot of the constructor.
            return new DialogRuntimePermissionBinding(
                    (LinearLayoutCompat) rootView,
                    iconView,
                    lblRateConfirm,
                    btnGotoRate,
                    btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
