/*
 * Holds a selected-audio bottom dialog's views: a done button, a divider, a title label and a
 * RecyclerView under a ConstraintLayout root. It has no inflate or bind, so whoever creates it
 * must find these views and pass them to the constructor.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BottomDialogSelectedAudioBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnDone;
    public final View divider;
    public final TextView lblTitleSelect;
    public final RecyclerView rcvSelectedAudios;

    public BottomDialogSelectedAudioBinding(
            ConstraintLayout rootView,
            AppCompatImageView btnDone,
            View divider,
            TextView lblTitleSelect,
            RecyclerView rcvSelectedAudios
    ) {
        // Values are stored as given, with no null checks.
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.divider = divider;
        this.lblTitleSelect = lblTitleSelect;
        this.rcvSelectedAudios = rcvSelectedAudios;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
