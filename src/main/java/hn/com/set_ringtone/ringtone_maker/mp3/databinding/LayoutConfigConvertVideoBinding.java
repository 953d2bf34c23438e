/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its convert button,
 * checkbox and two text views as final fields. bind walks the children in a fixed order, stops at
 * the first absent one and throws. Otherwise it casts the root and calls the constructor, so a
 * binding it returns never holds a null field. getRoot hands the root back to whoever attaches it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class LayoutConfigConvertVideoBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnConvert;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView txtFormat;

    @NonNull
    public final AppCompatTextView txtBitrate;

    /**
     * Kept private so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public LayoutConfigConvertVideoBinding(
            @NonNull AppCompatButton appCompatButton,
            @NonNull AppCompatCheckBox appCompatCheckBox,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull ConstraintLayout rootView) {
        // The two text view parameters share a type. Swapping them at a call site still compiles
        // but binds txtFormat and txtBitrate crosswise.
        this.btnConvert = appCompatButton;
        this.checkBox = appCompatCheckBox;
        this.txtFormat = appCompatTextView;
        this.txtBitrate = appCompatTextView2;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfigConvertVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Each lookup that comes back null leaves this labelled block early and skips the
        // constructor call. The order btnConvert, checkBox, txtFormat, txtBitrate decides which id
        // is reported when several are absent. For example, with only txtFormat and txtBitrate
        // missing, the block exits at txtFormat and the message names that id.
        missingId: {
            id = R.id.btnConvert;
            AppCompatButton btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.txtFormat;
            AppCompatTextView txtFormat = ViewBindings.findChildViewById(rootView, id);
            if (txtFormat == null) {
                break missingId;
            }

            id = R.id.txtBitrate;
            AppCompatTextView txtBitrate = ViewBindings.findChildViewById(rootView, id);
            if (txtBitrate == null) {
                break missingId;
            }

            // This cast throws ClassCastException, not the missing-view exception, if the root
            // handed in is not a ConstraintLayout.
            return new LayoutConfigConvertVideoBinding(
                    btnConvert,
                    checkBox,
                    txtFormat,
                    txtBitrate,
                    (ConstraintLayout) rootView);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
