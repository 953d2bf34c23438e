package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarResultBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * Both parameters are image views. The first becomes firstImage and the second secondImage, so
     * argument order alone decides which is which.
     */
    public LayoutToolbarResultBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2) {
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
    }
}
