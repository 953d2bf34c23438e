package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the audio convert settings list: an icon plus a title and detail text.
 */
public final class ItemAudioConfigConvertBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Argument order is icon, title, detail. The two text views share a type, so swapping them
     * still compiles.
     */
    public ItemAudioConfigConvertBinding(
            @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView detailText) {
        this.titleText = titleText;
        this.icon = icon;
        this.detailText = detailText;
    }
}
