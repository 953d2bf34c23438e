package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Ratio option tile for merging: an outer frame, an icon inside its own frame, and the ratio
 * label.
 */
public final class ItemMergeRatioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final AppCompatTextView ratioText;

    /**
     * container and iconContainer are both FrameLayout; keep the outer frame first.
     */
    public ItemMergeRatioBinding(
            @NonNull final FrameLayout container,
            @NonNull final AppCompatImageView icon,
            @NonNull final FrameLayout iconContainer,
            @NonNull final AppCompatTextView ratioText) {
        this.container = container;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.ratioText = ratioText;
    }
}
