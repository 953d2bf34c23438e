/*
 * Gives typed access to a ConstraintLayout root and its eleven AppCompatTextView children, each
 * found by id. The static bind(View) is the entry point. It looks each id up in a fixed order and,
 * only when all are present, passes the views to the constructor, which stores them in public
 * final fields. getRoot returns the root that was bound. A missing child ends the lookup early and
 * raises a NullPointerException naming that id, so bind gives either a complete binding or none.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_config_convert_video_extension.xml}.
 */
public final class LayoutConfigConvertVideoExtensionBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once by the constructor and never reassigned, so it keeps
     * pointing at the view found during bind.
     */
    @NonNull
    public final AppCompatTextView btnMP4;

    @NonNull
    public final AppCompatTextView btn3GB;

    @NonNull
    public final AppCompatTextView btnMOV;

    @NonNull
    public final AppCompatTextView btnFLV;

    @NonNull
    public final AppCompatTextView btnMKV;

    @NonNull
    public final AppCompatTextView btnAVI;

    @NonNull
    public final AppCompatTextView btnM4V;

    @NonNull
    public final AppCompatTextView btnMTS;

    @NonNull
    public final AppCompatTextView btnM2TS;

    @NonNull
    public final AppCompatTextView btnTS;

    @NonNull
    public final AppCompatTextView btnConvert;

    /**
     * The constructor stores its arguments as given and checks none of them; bind calls it only
     * after every lookup has returned a non-null view.
     */
    public LayoutConfigConvertVideoExtensionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnMP4,
            @NonNull AppCompatTextView btn3GB,
            @NonNull AppCompatTextView btnMOV,
            @NonNull AppCompatTextView btnFLV,
            @NonNull AppCompatTextView btnMKV,
            @NonNull AppCompatTextView btnAVI,
            @NonNull AppCompatTextView btnM4V,
            @NonNull AppCompatTextView btnMTS,
            @NonNull AppCompatTextView btnM2TS,
            @NonNull AppCompatTextView btnTS,
            @NonNull AppCompatTextView btnConvert) {
        this.rootView = rootView;
        this.btnMP4 = btnMP4;
        this.btn3GB = btn3GB;
        this.btnMOV = btnMOV;
        this.btnFLV = btnFLV;
        this.btnMKV = btnMKV;
        this.btnAVI = btnAVI;
        this.btnM4V = btnM4V;
        this.btnMTS = btnMTS;
        this.btnM2TS = btnM2TS;
        this.btnTS = btnTS;
        this.btnConvert = btnConvert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfigConvertVideoExtensionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, while full success
        // returns from inside the block, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.btnMP4;
            // The generic result is cast to AppCompatTextView on assignment, so a view with this
            // id but another class fails with ClassCastException instead of being treated as
            // missing.
            AppCompatTextView btnMP4 = ViewBindings.findChildViewById(rootView, id);
            if (btnMP4 == null) {
                break missingId;
            }

            id = R.id.btn3GB;
            AppCompatTextView btn3GB = ViewBindings.findChildViewById(rootView, id);
            if (btn3GB == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first miss: if btnMOV and btnTS were
            // both absent, only btnMOV would be reported.
            id = R.id.btnMOV;
            AppCompatTextView btnMOV = ViewBindings.findChildViewById(rootView, id);
            if (btnMOV == null) {
                break missingId;
            }

            id = R.id.btnFLV;
            AppCompatTextView btnFLV = ViewBindings.findChildViewById(rootView, id);
            if (btnFLV == null) {
                break missingId;
            }

            id = R.id.btnMKV;
            AppCompatTextView btnMKV = ViewBindings.findChildViewById(rootView, id);
            if (btnMKV == null) {
                break missingId;
            }

            id = R.id.btnAVI;
            AppCompatTextView btnAVI = ViewBindings.findChildViewById(rootView, id);
            if (btnAVI == null) {
                break missingId;
            }

            id = R.id.btnM4V;
            AppCompatTextView btnM4V = ViewBindings.findChildViewById(rootView, id);
            if (btnM4V == null) {
                break missingId;
            }

            id = R.id.btnMTS;
            AppCompatTextView btnMTS = ViewBindings.findChildViewById(rootView, id);
            if (btnMTS == null) {
                break missingId;
            }

            id = R.id.btnM2TS;
            AppCompatTextView btnM2TS = ViewBindings.findChildViewById(rootView, id);
            if (btnM2TS == null) {
                break missingId;
            }

            id = R.id.btnTS;
            AppCompatTextView btnTS = ViewBindings.findChildViewById(rootView, id);
            if (btnTS == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            // The cast assumes the bound view is itself a ConstraintLayout; any other root type
            // throws ClassCastException here, after all children were found.
            return new LayoutConfigConvertVideoExtensionBinding(
                    (ConstraintLayout) rootView,
                    btnMP4,
                    btn3GB,
                    btnMOV,
                    btnFLV,
                    btnMKV,
                    btnAVI,
                    btnM4V,
                    btnMTS,
                    btnM2TS,
                    btnTS,
                    btnConvert);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message reads like Missing required view with ID: package:id/btnConvert.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
