/*
 * Binds the dialog_time_picker layout, rooted in a FrameLayout, to four NumberPicker widgets
 * (numberHour, numberMinus, numberSecond and numberMillisecond), plus lblTitle and lblDiv labels
 * and next and cancel text buttons. inflate creates the tree and hands it to bind, and bind can
 * also be given a tree inflated elsewhere. bind resolves eight ids below the root and constructs
 * the binding only when all are found. Otherwise it throws an exception that names the first
 * missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/dialog_time_picker.xml}.
 */
public final class DialogTimePickerBinding implements ViewBinding {
    /**
     * Root FrameLayout, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView lblTitle;

    @NonNull
    public final NumberPicker numberHour;

    @NonNull
    public final NumberPicker numberSecond;

    @NonNull
    public final AppCompatTextView lblDiv;

    @NonNull
    public final NumberPicker numberMinus;

    @NonNull
    public final NumberPicker numberMillisecond;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final AppCompatTextView btnCancel;

    /**
     * Four parameters share the NumberPicker type and four share AppCompatTextView, so swapped
     * arguments still compile. bind passes them in this order, in which numberSecond comes before
     * lblDiv and numberMinus.
     */
    public DialogTimePickerBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView lblTitle,
            @NonNull NumberPicker numberHour,
            @NonNull NumberPicker numberSecond,
            @NonNull AppCompatTextView lblDiv,
            @NonNull NumberPicker numberMinus,
            @NonNull NumberPicker numberMillisecond,
            @NonNull AppCompatTextView btnNext,
            @NonNull AppCompatTextView btnCancel) {
        this.rootView = rootView;
        this.lblTitle = lblTitle;
        this.numberHour = numberHour;
        this.numberSecond = numberSecond;
        this.lblDiv = lblDiv;
        this.numberMinus = numberMinus;
        this.numberMillisecond = numberMillisecond;
        this.btnNext = btnNext;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, adds root to parent only when attachToParent is true, then binds from
     * root rather than from parent.
     */
    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks ids up in the constructor's parameter order, not in order of time unit: numberSecond
     * is searched before lblDiv and numberMinus. If numberMinus and numberMillisecond are both
     * missing, the exception names only numberMinus.
     */
    @NonNull
    public static DialogTimePickerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.lblTitle;
            AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.numberHour;
            NumberPicker numberHour = ViewBindings.findChildViewById(rootView, id);
            if (numberHour == null) {
                break missingId;
            }

            id = R.id.numberSecond;
            NumberPicker numberSecond = ViewBindings.findChildViewById(rootView, id);
            if (numberSecond == null) {
                break missingId;
            }

            id = R.id.lblDiv;
            AppCompatTextView lblDiv = ViewBindings.findChildViewById(rootView, id);
            if (lblDiv == null) {
                break missingId;
            }

            id = R.id.numberMinus;
            NumberPicker numberMinus = ViewBindings.findChildViewById(rootView, id);
            if (numberMinus == null) {
                break missingId;
            }

            id = R.id.numberMillisecond;
            NumberPicker numberMillisecond = ViewBindings.findChildViewById(rootView, id);
            if (numberMillisecond == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout.
            return new DialogTimePickerBinding(
                    (FrameLayout) rootView,
                    lblTitle,
                    numberHour,
                    numberSecond,
                    lblDiv,
                    numberMinus,
                    numberMillisecond,
                    btnNext,
                    btnCancel);
        }
        // Runs only after a break, turning the remaining id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
