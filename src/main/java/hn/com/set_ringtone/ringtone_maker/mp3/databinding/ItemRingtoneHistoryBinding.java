/*
 * Resolves the widgets of one history row: name and duration labels, a lblDefault label, a
 * btnSelect label and an audio icon, all under a ConstraintLayout root. bind() searches beneath
 * the root for each id in turn and builds the binding only when all five are present. Otherwise it
 * throws with the resource name of the first missing one. getRoot() returns the root it was built
 * with, so one object gives both the row view and its children.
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

/**
 * Binding for {@code layout/item_ringtone_history.xml}.
 */
public final class ItemRingtoneHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatTextView lblDefault;

    @NonNull
    public final AppCompatTextView btnSelect;

    @NonNull
    public final AppCompatImageView iconAudio;

    /**
     * Assignment only. Four of the parameters are AppCompatTextView, so their order must match the
     * fields: a swap would compile and bind labels to the wrong slots.
     */
    public ItemRingtoneHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatTextView lblDefault,
            @NonNull AppCompatTextView btnSelect,
            @NonNull AppCompatImageView iconAudio) {
        this.rootView = rootView;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.lblDefault = lblDefault;
        this.btnSelect = btnSelect;
        this.iconAudio = iconAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Order of lookups matters only for error reporting. With audioName present and lblDefault
     * absent, the break leaves id at R.id.lblDefault, and the exception names that.
     */
    @NonNull
    public static ItemRingtoneHistoryBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.audioName;
            AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
            if (audioName == null) {
                break missingId;
            }

            id = R.id.audioDuration;
            AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
            if (audioDuration == null) {
                break missingId;
            }

            id = R.id.lblDefault;
            AppCompatTextView lblDefault = ViewBindings.findChildViewById(rootView, id);
            if (lblDefault == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            AppCompatTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            // The root view is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemRingtoneHistoryBinding(
                    (ConstraintLayout) rootView,
                    audioName,
                    audioDuration,
                    lblDefault,
                    btnSelect,
                    iconAudio);
        }
        // Converts the numeric id into its resource name only when a view was missing, keeping the
        // success path free of resource lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
