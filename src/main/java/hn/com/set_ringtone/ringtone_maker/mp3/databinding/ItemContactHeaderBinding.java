package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Header row of the contact list, holding only its text.
 */
public final class ItemContactHeaderBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView headerText;

    public ItemContactHeaderBinding(@NonNull final AppCompatTextView headerText) {
        this.headerText = headerText;
    }
}
