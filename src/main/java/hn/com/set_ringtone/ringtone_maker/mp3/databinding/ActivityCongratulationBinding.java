/*
 * Holds typed references to the fifteen child views of the congratulation layout, so callers use
 * fields instead of repeated ID lookups. inflate builds the layout tree with no parent and hands
 * its root to bind. bind looks each view up by ID in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. Otherwise it calls the constructor
 * once with every view found. Fields are final, and getRoot returns the same ConstraintLayout that
 * bind searched.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView;

/**
 * Binding for {@code layout/activity_congratulation.xml}.
 */
public final class ActivityCongratulationBinding implements ViewBinding {
    /**
     * This is the view bind searched. bind casts it to ConstraintLayout only after every lookup
     * has succeeded, so a layout whose top element has another type fails with a
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The reset buttons, the current labels and the setup buttons each come as a ringtone,
     * notification and alarm triple, and bind checks each triple in that order.
     */
    @NonNull
    public final AppCompatTextView btnResetRingtone;

    @NonNull
    public final AppCompatTextView btnResetNotification;

    @NonNull
    public final AppCompatTextView btnResetAlarm;

    @NonNull
    public final AppCompatTextView lblRingtoneCurrent;

    @NonNull
    public final AppCompatTextView lblNotificationCurrent;

    @NonNull
    public final AppCompatTextView lblAlarmCurrent;

    @NonNull
    public final AppCompatTextView lblContent;

    /**
     * myAdView is looked up by R.id.myAdView like every other field, so the layout must always
     * contain a view with that ID or bind throws.
     */
    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final AppCompatTextView btnClose;

    @NonNull
    public final AppCompatTextView btnSetupRingtone;

    @NonNull
    public final AppCompatTextView btnSetupNotification;

    @NonNull
    public final AppCompatTextView btnSetupAlarm;

    /**
     * The three ProgressView fields are the last lookups in bind, so one of them is only reported
     * missing when every earlier view was found.
     */
    @NonNull
    public final ProgressView progressRingtonesView;

    @NonNull
    public final ProgressView progressAlarmView;

    @NonNull
    public final ProgressView progressNotifyView;

    public ActivityCongratulationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnResetRingtone,
            @NonNull AppCompatTextView btnResetNotification,
            @NonNull AppCompatTextView btnResetAlarm,
            @NonNull AppCompatTextView lblRingtoneCurrent,
            @NonNull AppCompatTextView lblNotificationCurrent,
            @NonNull AppCompatTextView lblAlarmCurrent,
            @NonNull AppCompatTextView lblContent,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull AppCompatTextView btnClose,
            @NonNull AppCompatTextView btnSetupRingtone,
            @NonNull AppCompatTextView btnSetupNotification,
            @NonNull AppCompatTextView btnSetupAlarm,
            @NonNull ProgressView progressRingtonesView,
            @NonNull ProgressView progressAlarmView,
            @NonNull ProgressView progressNotifyView) {
        this.rootView = rootView;
        this.btnResetRingtone = btnResetRingtone;
        this.btnResetNotification = btnResetNotification;
        this.btnResetAlarm = btnResetAlarm;
        this.lblRingtoneCurrent = lblRingtoneCurrent;
        this.lblNotificationCurrent = lblNotificationCurrent;
        this.lblAlarmCurrent = lblAlarmCurrent;
        this.lblContent = lblContent;
        this.myAdView = myAdView;
        this.btnClose = btnClose;
        this.btnSetupRingtone = btnSetupRingtone;
        this.btnSetupNotification = btnSetupNotification;
        this.btnSetupAlarm = btnSetupAlarm;
        this.progressRingtonesView = progressRingtonesView;
        this.progressAlarmView = progressAlarmView;
        this.progressNotifyView = progressNotifyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater does not turn the root's layout_ attributes from the XML
        // into LayoutParams, and false means nothing is attached. Whoever displays the root
        // supplies its parent.
        View root = inflater.inflate(R.layout.activity_congratulation, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityCongratulationBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The labeled block lets each failed lookup break past the return to the shared throw
        // below. The block's last statement returns, so the throw is reached only through a break.
        missingId: {
            // Lookup order decides which ID is reported. If both btnResetRingtone and btnClose
            // were absent, the message names btnResetRingtone, because the search stops at the
            // first failure and nothing after it runs.
            id = R.id.btnResetRingtone;
            // The lookup's generic result is assigned straight to the declared type. A view that
            // has this ID but a different class therefore fails with a ClassCastException here
            // instead of producing null.
            AppCompatTextView btnResetRingtone = ViewBindings.findChildViewById(rootView, id);
            if (btnResetRingtone == null) {
                break missingId;
            }

            id = R.id.btnResetNotification;
            AppCompatTextView btnResetNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnResetNotification == null) {
                break missingId;
            }

            id = R.id.btnResetAlarm;
            AppCompatTextView btnResetAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnResetAlarm == null) {
                break missingId;
            }

            id = R.id.lblRingtoneCurrent;
            AppCompatTextView lblRingtoneCurrent = ViewBindings.findChildViewById(rootView, id);
            if (lblRingtoneCurrent == null) {
                break missingId;
            }

            id = R.id.lblNotificationCurrent;
            AppCompatTextView lblNotificationCurrent = ViewBindings.findChildViewById(rootView, id);
            if (lblNotificationCurrent == null) {
                break missingId;
            }

            id = R.id.lblAlarmCurrent;
            AppCompatTextView lblAlarmCurrent = ViewBindings.findChildViewById(rootView, id);
            if (lblAlarmCurrent == null) {
                break missingId;
            }

            id = R.id.lblContent;
            AppCompatTextView lblContent = ViewBindings.findChildViewById(rootView, id);
            if (lblContent == null) {
                break missingId;
            }

            // The ad view's declared class is checked by this assignment just as the text views'
            // classes are.
            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSetupRingtone;
            AppCompatTextView btnSetupRingtone = ViewBindings.findChildViewById(rootView, id);
            if (btnSetupRingtone == null) {
                break missingId;
            }

            id = R.id.btnSetupNotification;
            AppCompatTextView btnSetupNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnSetupNotification == null) {
                break missingId;
            }

            id = R.id.btnSetupAlarm;
            AppCompatTextView btnSetupAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnSetupAlarm == null) {
                break missingId;
            }

            id = R.id.progressRingtonesView;
            ProgressView progressRingtonesView = ViewBindings.findChildViewById(rootView, id);
            if (progressRingtonesView == null) {
                break missingId;
            }

            id = R.id.progressAlarmView;
            ProgressView progressAlarmView = ViewBindings.findChildViewById(rootView, id);
            if (progressAlarmView == null) {
                break missingId;
            }

            id = R.id.progressNotifyView;
            ProgressView progressNotifyView = ViewBindings.findChildViewById(rootView, id);
            if (progressNotifyView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null, so the constructor never
            // receives a null view from this path.
            return new ActivityCongratulationBinding(
                    (ConstraintLayout) rootView,
                    btnResetRingtone,
                    btnResetNotification,
                    btnResetAlarm,
                    lblRingtoneCurrent,
                    lblNotificationCurrent,
                    lblAlarmCurrent,
                    lblContent,
                    myAdView,
                    btnClose,
                    btnSetupRingtone,
                    btnSetupNotification,
                    btnSetupAlarm,
                    progressRingtonesView,
                    progressAlarmView,
                    progressNotifyView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, one ending in
        // id/btnClose for example, so the message shows the view's name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never get a
        // half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
