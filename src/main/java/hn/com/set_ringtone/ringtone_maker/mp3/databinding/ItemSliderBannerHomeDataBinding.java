package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Banner content of a home slider page: an open button, an image and a top text line.
 */
public final class ItemSliderBannerHomeDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton openButton;
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final AppCompatTextView topText;

    public ItemSliderBannerHomeDataBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatButton openButton, @NonNull final AppCompatImageView bannerImage, @NonNull final AppCompatTextView topText) {
        this.root = root;
        this.openButton = openButton;
        this.bannerImage = bannerImage;
        this.topText = topText;
    }
}
