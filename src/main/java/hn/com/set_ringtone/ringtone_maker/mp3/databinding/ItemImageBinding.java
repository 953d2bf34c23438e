package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView;

/**
 * Image grid cell: a frame holding an image, a square thumbnail and a name.
 */
public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final SquaredImageView thumbnail;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * image and thumbnail are separate views with separate types, so each must receive the view
     * its field name refers to.
     */
    public ItemImageBinding(
            @NonNull final FrameLayout container,
            @NonNull final AppCompatImageView image,
            @NonNull final SquaredImageView thumbnail,
            @NonNull final AppCompatTextView nameText) {
        this.container = container;
        this.image = image;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
    }
}
