package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Language list row with a flag icon, a check mark and the language name.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * icon and checkIcon are both AppCompatImageView, so their order is not enforced by the
     * compiler.
     */
    public ItemLanguageBinding(
            @NonNull final ConstraintLayout container,
            @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatImageView checkIcon,
            @NonNull final AppCompatTextView nameText) {
        this.container = container;
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
    }
}
