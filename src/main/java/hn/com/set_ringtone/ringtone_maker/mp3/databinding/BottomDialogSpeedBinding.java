/*
 * Gives a bottom dialog's code direct references to its ten required views under a
 * ConstraintLayout root. A caller supplies an already inflated hierarchy to bind, which checks
 * each id in declaration order. bind either builds the holder through the constructor or throws a
 * NullPointerException for the first id it cannot find. Two of the fields are custom view classes,
 * SpeedSeekBarView and SelectorView, and the lookups for them require views of those exact types.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SelectorView;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SpeedSeekBarView;

/**
 * Binding for {@code layout/bottom_dialog_speed.xml}.
 */
public final class BottomDialogSpeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llAudioSpeed;

    @NonNull
    public final AppCompatTextView btnApplyCustom;

    @NonNull
    public final AppCompatTextView btnSpeedDown;

    /**
     * Declared as SpeedSeekBarView, so the layout must use that class under this id; a plain
     * SeekBar would fail the cast inside bind.
     */
    @NonNull
    public final SpeedSeekBarView speedSeekBar;

    @NonNull
    public final AppCompatTextView btnSpeedUp;

    @NonNull
    public final SelectorView btnSpeed1;

    @NonNull
    public final SelectorView btnSpeedCustom;

    @NonNull
    public final LinearLayout lnlSpeedCustom;

    @NonNull
    public final AppCompatTextView btnApply;

    @NonNull
    public final AppCompatTextView btnCancel;

    public BottomDialogSpeedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llAudioSpeed,
            @NonNull AppCompatTextView btnApplyCustom,
            @NonNull AppCompatTextView btnSpeedDown,
            @NonNull SpeedSeekBarView speedSeekBar,
            @NonNull AppCompatTextView btnSpeedUp,
            @NonNull SelectorView btnSpeed1,
            @NonNull SelectorView btnSpeedCustom,
            @NonNull LinearLayout lnlSpeedCustom,
            @NonNull AppCompatTextView btnApply,
            @NonNull AppCompatTextView btnCancel) {
        this.rootView = rootView;
        this.llAudioSpeed = llAudioSpeed;
        this.btnApplyCustom = btnApplyCustom;
        this.btnSpeedDown = btnSpeedDown;
        this.speedSeekBar = speedSeekBar;
        this.btnSpeedUp = btnSpeedUp;
        this.btnSpeed1 = btnSpeed1;
        this.btnSpeedCustom = btnSpeedCustom;
        this.lnlSpeedCustom = lnlSpeedCustom;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only factory here, so the caller must inflate the layout itself and pass its root. A
     * root that lacks any of the ten ids, or is not a ConstraintLayout, produces an exception
     * instead of a binding.
     */
    @NonNull
    public static BottomDialogSpeedBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // Each step writes its id before searching. A break therefore leaves id naming exactly
            // the view that was not found.
            id = R.id.llAudioSpeed;
            LinearLayout llAudioSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llAudioSpeed == null) {
                break missingId;
            }

            id = R.id.btnApplyCustom;
            AppCompatTextView btnApplyCustom = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyCustom == null) {
                break missingId;
            }

            id = R.id.btnSpeedDown;
            AppCompatTextView btnSpeedDown = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeedDown == null) {
                break missingId;
            }

            id = R.id.speedSeekBar;
            SpeedSeekBarView speedSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (speedSeekBar == null) {
                break missingId;
            }

            id = R.id.btnSpeedUp;
            AppCompatTextView btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeedUp == null) {
                break missingId;
            }

            id = R.id.btnSpeed1;
            // The generic lookup casts its result to SelectorView at this assignment. A view of
            // another class with this id throws ClassCastException here instead of breaking to the
            // missing-id message.
            SelectorView btnSpeed1 = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed1 == null) {
                break missingId;
            }

            id = R.id.btnSpeedCustom;
            SelectorView btnSpeedCustom = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeedCustom == null) {
                break missingId;
            }

            id = R.id.lnlSpeedCustom;
            LinearLayout lnlSpeedCustom = ViewBindings.findChildViewById(rootView, id);
            if (lnlSpeedCustom == null) {
                break missingId;
            }

            id = R.id.btnApply;
            AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The root cast is the final
            // check before the fields are stored.
            return new BottomDialogSpeedBinding(
                    (ConstraintLayout) rootView,
                    llAudioSpeed,
                    btnApplyCustom,
                    btnSpeedDown,
                    speedSeekBar,
                    btnSpeedUp,
                    btnSpeed1,
                    btnSpeedCustom,
                    lnlSpeedCustom,
                    btnApply,
                    btnCancel);
        }
        // For example, if lnlSpeedCustom is absent, the seven earlier lookups pass, id equals
        // R.id.lnlSpeedCustom, and the exception text ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
