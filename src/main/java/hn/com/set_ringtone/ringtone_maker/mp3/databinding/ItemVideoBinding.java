/*
 * Wraps a row with a FrameLayout root holding a check icon, a SquaredImageView image and two text
 * labels. The views come only from the constructor, since there is no lookup method here.
 * getRoot() returns the stored FrameLayout.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView;

/**
 * Binding for {@code layout/item_video.xml}.
 */
public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconCheckbox;

    @NonNull
    public final SquaredImageView imgPhoto;

    @NonNull
    public final AppCompatTextView videoName;

    @NonNull
    public final AppCompatTextView videoTime;

    /**
     * Assigns each reference as given. videoName and videoTime have the same type, so their order
     * must follow the parameter names.
     */
    public ItemVideoBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView iconCheckbox,
            @NonNull SquaredImageView imgPhoto,
            @NonNull AppCompatTextView videoName,
            @NonNull AppCompatTextView videoTime) {
        this.rootView = rootView;
        this.iconCheckbox = iconCheckbox;
        this.imgPhoto = imgPhoto;
        this.videoName = videoName;
        this.videoTime = videoTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
