package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rate dialog shown after an action. getRoot returns the public container field
 * rather than a separate private root.
 */
public final class DialogDoneActionRateBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView imageView;
    public final AppCompatTextView messageText;

    public DialogDoneActionRateBinding(LinearLayoutCompat container, AppCompatImageView imageView, AppCompatTextView textView, AppCompatTextView messageText) {
        this.container = container;
        this.imageView = imageView;
        this.messageText = messageText;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }
}
