package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSearchViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * The two image view parameters share a type: the first becomes firstImage and the second
     * secondImage. Swapping them still compiles, so callers must keep this order. The edit text
     * comes last.
     */
    public LayoutSearchViewBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatEditText appCompatEditText) {
        this.rootLayout = constraintLayout;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.editText = appCompatEditText;
    }
}
