/*
 * Gives typed access to the sort dialog, whose FrameLayout root holds five radio buttons in two
 * RadioGroups, plus OK and Cancel buttons. The class offers no inflate method, only bind, so
 * callers must inflate the layout themselves and pass its root in. bind resolves all nine children
 * by id and throws on the first one it cannot find, so an instance exists only when every view is
 * present.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/dialog_filter_audio.xml}.
 */
public final class DialogFilterAudioBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, unlike the ConstraintLayout roots of the other dialogs, and
     * getRoot returns it as that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * btnDuration, btnDate and btnName are held separately from groupSortedBy, and btnDescending
     * and btnAscending from groupSortOrder. Nesting in the tree does not matter here, because each
     * is found by id from the root.
     */
    @NonNull
    public final AppCompatRadioButton btnDuration;

    @NonNull
    public final AppCompatRadioButton btnDate;

    @NonNull
    public final AppCompatRadioButton btnName;

    @NonNull
    public final AppCompatRadioButton btnDescending;

    @NonNull
    public final AppCompatRadioButton btnAscending;

    @NonNull
    public final AppCompatTextView btnOK;

    @NonNull
    public final RadioGroup groupSortedBy;

    @NonNull
    public final RadioGroup groupSortOrder;

    @NonNull
    public final AppCompatTextView btnCancel;

    public DialogFilterAudioBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatRadioButton btnDuration,
            @NonNull AppCompatRadioButton btnDate,
            @NonNull AppCompatRadioButton btnName,
            @NonNull AppCompatRadioButton btnDescending,
            @NonNull AppCompatRadioButton btnAscending,
            @NonNull AppCompatTextView btnOK,
            @NonNull RadioGroup groupSortedBy,
            @NonNull RadioGroup groupSortOrder,
            @NonNull AppCompatTextView btnCancel) {
        this.rootView = rootView;
        this.btnDuration = btnDuration;
        this.btnDate = btnDate;
        this.btnName = btnName;
        this.btnDescending = btnDescending;
        this.btnAscending = btnAscending;
        this.btnOK = btnOK;
        this.groupSortedBy = groupSortedBy;
        this.groupSortOrder = groupSortOrder;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only way to get an instance here; rootView must be the inflated root of this layout, a
     * FrameLayout.
     */
    @NonNull
    public static DialogFilterAudioBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The radio buttons are looked up before their groups, in field order, so a layout missing
        // both a button and its group reports the button. For example, if btnName and
        // groupSortedBy are both absent, the message names btnName.
        missingId: {
            id = R.id.btnDuration;
            // Returns null rather than throwing when the id is not found below rootView; the break
            // below handles that case.
            AppCompatRadioButton btnDuration = ViewBindings.findChildViewById(rootView, id);
            if (btnDuration == null) {
                break missingId;
            }

            id = R.id.btnDate;
            AppCompatRadioButton btnDate = ViewBindings.findChildViewById(rootView, id);
            if (btnDate == null) {
                break missingId;
            }

            id = R.id.btnName;
            AppCompatRadioButton btnName = ViewBindings.findChildViewById(rootView, id);
            if (btnName == null) {
                break missingId;
            }

            id = R.id.btnDescending;
            AppCompatRadioButton btnDescending = ViewBindings.findChildViewById(rootView, id);
            if (btnDescending == null) {
                break missingId;
            }

            id = R.id.btnAscending;
            AppCompatRadioButton btnAscending = ViewBindings.findChildViewById(rootView, id);
            if (btnAscending == null) {
                break missingId;
            }

            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.groupSortedBy;
            RadioGroup groupSortedBy = ViewBindings.findChildViewById(rootView, id);
            if (groupSortedBy == null) {
                break missingId;
            }

            id = R.id.groupSortOrder;
            RadioGroup groupSortOrder = ViewBindings.findChildViewById(rootView, id);
            if (groupSortOrder == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // The cast requires rootView to be a FrameLayout, or it throws ClassCastException once
            // all lookups have succeeded.
            return new DialogFilterAudioBinding(
                    (FrameLayout) rootView,
                    btnDuration,
                    btnDate,
                    btnName,
                    btnDescending,
                    btnAscending,
                    btnOK,
                    groupSortedBy,
                    groupSortOrder,
                    btnCancel);
        }
        // Reached only through a break, so id holds the first id that was not found, turned here
        // into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
