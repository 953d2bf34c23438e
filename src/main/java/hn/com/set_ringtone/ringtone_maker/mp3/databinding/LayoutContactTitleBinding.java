package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root constraint layout, image view and progress bar. LayoutToolbarTabContactBinding
 * keeps an instance of this as contactTitle.
 */
public final class LayoutContactTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    public LayoutContactTitleBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull ProgressBar progressBar) {
        this.rootLayout = constraintLayout;
        this.imageView = appCompatImageView;
        this.progressBar = progressBar;
    }
}
