package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Online category card with an image, a title and a subtitle.
 */
public final class ItemCategoryRingtoneOnlineBinding implements ViewBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Title and subtitle share a type; passing them in the wrong order compiles but shows each
     * text in the other's place.
     */
    public ItemCategoryRingtoneOnlineBinding(
            @NonNull final CardView card,
            @NonNull final AppCompatImageView image,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView subtitleText) {
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
