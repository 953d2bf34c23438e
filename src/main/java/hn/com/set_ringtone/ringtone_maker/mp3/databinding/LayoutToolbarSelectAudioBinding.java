package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarSelectAudioBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnOpenStorage;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first two parameters are both image views and map to btnBack and btnOpenStorage by
     * position, so a swapped call still compiles. The text view comes last.
     */
    public LayoutToolbarSelectAudioBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull ConstraintLayout rootView) {
        this.btnBack = appCompatImageView;
        this.btnOpenStorage = appCompatImageView2;
        this.txtTitle = appCompatTextView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
