package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rename dialog: a title, a confirm button and the name input under a
 * LinearLayoutCompat root. The root stays private and is reached only through getRoot.
 */
public final class DialogRenameBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView titleText;
    public final AppCompatButton confirmButton;
    public final AppCompatEditText nameInput;

    public DialogRenameBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView titleText,
            AppCompatButton confirmButton,
            AppCompatEditText nameInput
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
