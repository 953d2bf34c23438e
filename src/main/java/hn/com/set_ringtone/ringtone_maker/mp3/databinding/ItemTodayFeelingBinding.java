/*
 * Holds a feeling item's LinearLayoutCompat root, its image and its label; with no bind or
 * inflate, callers build it with the constructor from views they already have.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemTodayFeelingBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView imgFeeling;

    @NonNull
    public final AppCompatTextView lblFeeling;

    /**
     * container becomes the result of getRoot, so it must be the item's outermost view; the image
     * precedes the label.
     */
    public ItemTodayFeelingBinding(
            @NonNull final LinearLayoutCompat container,
            @NonNull final AppCompatImageView imgFeeling,
            @NonNull final AppCompatTextView lblFeeling) {
        this.container = container;
        this.imgFeeling = imgFeeling;
        this.lblFeeling = lblFeeling;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return container;
    }
}
