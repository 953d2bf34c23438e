package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarSelectAudioBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The first two parameters are both image views and map to firstImage and secondImage by
     * position, so a swapped call still compiles. The text view comes last.
     */
    public LayoutToolbarSelectAudioBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatTextView appCompatTextView) {
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.textView = appCompatTextView;
    }
}
