package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Permission row exposing only its action button.
 */
public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton actionButton;

    public ItemPermissionBinding(@NonNull final AppCompatButton actionButton) {
        this.actionButton = actionButton;
    }
}
