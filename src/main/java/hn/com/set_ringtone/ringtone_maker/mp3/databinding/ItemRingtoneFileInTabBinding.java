package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row of a ringtone file tab: a title, a leading icon and an overflow menu icon.
 */
public final class ItemRingtoneFileInTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView menuIcon;

    /**
     * icon and menuIcon share a type; keep the leading icon third.
     */
    public ItemRingtoneFileInTabBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatImageView menuIcon) {
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
        this.menuIcon = menuIcon;
    }
}
