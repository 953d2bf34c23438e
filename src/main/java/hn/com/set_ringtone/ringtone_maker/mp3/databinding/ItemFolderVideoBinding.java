/*
 * Holds a video folder tile's LinearLayoutCompat root, name text and SquaredImageView thumbnail;
 * callers build it with the constructor from views they have already located, since there is no
 * bind or inflate.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView;

public final class ItemFolderVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final SquaredImageView thumbnail;

    /**
     * container is both a public field and the value getRoot returns, so the tile's outermost view
     * must be passed here.
     */
    public ItemFolderVideoBinding(
            @NonNull final LinearLayoutCompat container,
            @NonNull final AppCompatTextView nameText,
            @NonNull final SquaredImageView thumbnail) {
        this.container = container;
        this.nameText = nameText;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return container;
    }
}
