package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the permission request dialog. getRoot returns the public container, and the icon
 * and message views are kept for the dialog code to fill.
 */
public final class DialogRuntimePermissionBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView messageText;

    public DialogRuntimePermissionBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView messageText, AppCompatTextView textView) {
        this.container = container;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }
}
