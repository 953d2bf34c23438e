/*
 * Wraps the views of one inflated layout so callers reach a title text and eight action buttons
 * through typed final fields instead of repeated lookups. The static bind method is the way in:
 * given the layout's root view, it looks up each child by resource id in a fixed order, and it
 * calls the constructor only when all nine are found. The first lookup that comes back null ends
 * the search, and bind then throws a NullPointerException naming that view's resource, so a
 * binding built by bind never holds a null field.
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
 * Binding for {@code layout/layout_tool_result.xml}.
 */
public final class LayoutToolResultBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it with the view it was given,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView txtTools;

    @NonNull
    public final AppCompatTextView btnSetToRingtone;

    @NonNull
    public final AppCompatTextView btnSetToAlarm;

    @NonNull
    public final AppCompatTextView btnSetToNotification;

    @NonNull
    public final AppCompatTextView btnSetToContact;

    @NonNull
    public final AppCompatTextView btnVideoCutter;

    @NonNull
    public final AppCompatTextView btnVideoCompressor;

    @NonNull
    public final AppCompatTextView btnVideoConverter;

    @NonNull
    public final AppCompatTextView btnVideoSpeed;

    /**
     * Stores each view as given without checking it; bind is the caller that guarantees none is
     * null.
     */
    public LayoutToolResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView txtTools,
            @NonNull AppCompatTextView btnSetToRingtone,
            @NonNull AppCompatTextView btnSetToAlarm,
            @NonNull AppCompatTextView btnSetToNotification,
            @NonNull AppCompatTextView btnSetToContact,
            @NonNull AppCompatTextView btnVideoCutter,
            @NonNull AppCompatTextView btnVideoCompressor,
            @NonNull AppCompatTextView btnVideoConverter,
            @NonNull AppCompatTextView btnVideoSpeed) {
        this.rootView = rootView;
        this.txtTools = txtTools;
        this.btnSetToRingtone = btnSetToRingtone;
        this.btnSetToAlarm = btnSetToAlarm;
        this.btnSetToNotification = btnSetToNotification;
        this.btnSetToContact = btnSetToContact;
        this.btnVideoCutter = btnVideoCutter;
        this.btnVideoCompressor = btnVideoCompressor;
        this.btnVideoConverter = btnVideoConverter;
        this.btnVideoSpeed = btnVideoSpeed;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolResultBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call straight to the
        // error path below, with id still set to the view that was missing.
        missingId: {
            // Lookups run top to bottom. If txtTools and btnSetToRingtone are found but
            // btnSetToAlarm is not, the block exits there and the remaining six ids are never
            // tried.
            id = R.id.txtTools;
            AppCompatTextView txtTools = ViewBindings.findChildViewById(rootView, id);
            if (txtTools == null) {
                break missingId;
            }

            id = R.id.btnSetToRingtone;
            AppCompatTextView btnSetToRingtone = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToRingtone == null) {
                break missingId;
            }

            id = R.id.btnSetToAlarm;
            AppCompatTextView btnSetToAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToAlarm == null) {
                break missingId;
            }

            id = R.id.btnSetToNotification;
            AppCompatTextView btnSetToNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToNotification == null) {
                break missingId;
            }

            id = R.id.btnSetToContact;
            AppCompatTextView btnSetToContact = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToContact == null) {
                break missingId;
            }

            id = R.id.btnVideoCutter;
            AppCompatTextView btnVideoCutter = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCutter == null) {
                break missingId;
            }

            id = R.id.btnVideoCompressor;
            AppCompatTextView btnVideoCompressor = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCompressor == null) {
                break missingId;
            }

            id = R.id.btnVideoConverter;
            AppCompatTextView btnVideoConverter = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoConverter == null) {
                break missingId;
            }

            id = R.id.btnVideoSpeed;
            AppCompatTextView btnVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoSpeed == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root given to bind is not a ConstraintLayout.
            return new LayoutToolResultBinding(
                    (ConstraintLayout) rootView,
                    txtTools,
                    btnSetToRingtone,
                    btnSetToAlarm,
                    btnSetToNotification,
                    btnSetToContact,
                    btnVideoCutter,
                    btnVideoCompressor,
                    btnVideoConverter,
                    btnVideoSpeed);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so a
        // missing btnSetToAlarm is reported with a name ending in id/btnSetToAlarm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
