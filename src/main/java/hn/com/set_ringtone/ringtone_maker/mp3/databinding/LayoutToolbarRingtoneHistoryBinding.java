package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarRingtoneHistoryBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The image view comes before the button, the opposite of the field order. Because the types
     * differ, a swapped call fails to compile.
     */
    public LayoutToolbarRingtoneHistoryBinding(
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatButton appCompatButton) {
        this.imageView = appCompatImageView;
        this.button = appCompatButton;
    }
}
