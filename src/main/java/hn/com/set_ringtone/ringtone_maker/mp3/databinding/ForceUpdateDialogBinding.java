package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the force-update dialog. The container is its only field and is also what getRoot
 * returns.
 */
public final class ForceUpdateDialogBinding implements ViewBinding {
    public final LinearLayoutCompat container;

    public ForceUpdateDialogBinding(LinearLayoutCompat container, AppCompatTextView messageText) {
        this.container = container;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }
}
