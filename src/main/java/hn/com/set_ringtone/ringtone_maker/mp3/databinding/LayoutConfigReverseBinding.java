package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class LayoutConfigReverseBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The frame layout comes first and the button second. Both fields are final, so the references
     * cannot be changed after construction.
     */
    public LayoutConfigReverseBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull AppCompatButton appCompatButton) {
        this.frameLayout = frameLayout;
        this.button = appCompatButton;
    }
}
