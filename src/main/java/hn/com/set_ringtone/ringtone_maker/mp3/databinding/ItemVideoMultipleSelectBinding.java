package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView;

/**
 * Selectable video tile with a state icon, a square thumbnail, a title and a duration.
 */
public final class ItemVideoMultipleSelectBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SquaredImageView thumbnail;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView durationText;

    /**
     * titleText and durationText share a type; the title comes first.
     */
    public ItemVideoMultipleSelectBinding(
            @NonNull final AppCompatImageView icon,
            @NonNull final SquaredImageView thumbnail,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView durationText) {
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.durationText = durationText;
    }
}
