package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.VideoCutterView;

public final class LayoutVideoCutterBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final VideoCutterView videoCutter;

    /**
     * The root constraint layout comes first, then two image views that map to firstImage and
     * secondImage by position, then the VideoCutterView. Swapping the image views still compiles
     * but crosses them.
     */
    public LayoutVideoCutterBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull VideoCutterView videoCutterView) {
        this.rootLayout = constraintLayout;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.videoCutter = videoCutterView;
    }
}
