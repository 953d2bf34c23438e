package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarAddFileBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Parameters run image, textView, secondTextView. The two text views share a type, so a
     * swapped call still compiles but binds the labels crosswise.
     */
    public LayoutToolbarAddFileBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2) {
        this.textView = appCompatTextView;
        this.imageView = appCompatImageView;
        this.secondTextView = appCompatTextView2;
    }
}
