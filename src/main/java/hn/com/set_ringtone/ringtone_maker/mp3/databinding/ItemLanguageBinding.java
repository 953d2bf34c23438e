/*
 * Binds a language row made of a ConstraintLayout root, a flag image, a check image and a label.
 * bind looks up iconFlag, iconCheck and nameFlag in that order and reports the first absent one by
 * resource name. It then casts the root and passes it as container, which getRoot returns.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView iconFlag;

    @NonNull
    public final AppCompatImageView iconCheck;

    @NonNull
    public final AppCompatTextView nameFlag;

    /**
     * icon and iconCheck are both AppCompatImageView, so their order is not enforced by the
     * compiler.
     */
    public ItemLanguageBinding(
            @NonNull final ConstraintLayout container,
            @NonNull final AppCompatImageView iconFlag,
            @NonNull final AppCompatImageView iconCheck,
            @NonNull final AppCompatTextView nameFlag) {
        this.container = container;
        this.iconFlag = iconFlag;
        this.iconCheck = iconCheck;
        this.nameFlag = nameFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return container;
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // The two image views are found by separate ids, so their roles follow the ids, not
            // their shared type. For example, a layout that has iconCheck but lacks iconFlag fails
            // on R.id.iconFlag first.
            id = R.id.iconFlag;
            AppCompatImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
            if (iconFlag == null) {
                break missingId;
            }

            id = R.id.iconCheck;
            AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
            if (iconCheck == null) {
                break missingId;
            }

            id = R.id.nameFlag;
            AppCompatTextView nameFlag = ViewBindings.findChildViewById(rootView, id);
            if (nameFlag == null) {
                break missingId;
            }

            // Argument order matches the constructor: root, flag image, check image, label.
            return new ItemLanguageBinding(
                    (ConstraintLayout) rootView,
                    iconFlag,
                    iconCheck,
                    nameFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
