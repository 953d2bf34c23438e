/*
 * Holds an image view, a button and a text view under a ConstraintLayout root. It has no bind or
 * inflate method, so it is built only through its constructor, with callers locating the views and
 * passing them in.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarSelectRingtoneBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each view has a distinct type, so the compiler enforces the image, button, text, root order.
     */
    public LayoutToolbarSelectRingtoneBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatButton appCompatButton,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull ConstraintLayout rootView) {
        this.imageView = appCompatImageView;
        this.button = appCompatButton;
        this.textView = appCompatTextView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
