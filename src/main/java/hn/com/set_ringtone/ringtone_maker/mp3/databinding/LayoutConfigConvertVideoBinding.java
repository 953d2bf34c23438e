package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the button, check box and two text views of this config layout. All four references are
 * final and set once in the constructor.
 */
public final class LayoutConfigConvertVideoBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    public LayoutConfigConvertVideoBinding(
            @NonNull AppCompatButton appCompatButton,
            @NonNull AppCompatCheckBox appCompatCheckBox,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2) {
        // The two text view parameters share a type. Swapping them at a call site still compiles
        // but binds firstTextView and secondTextView crosswise.
        this.button = appCompatButton;
        this.checkBox = appCompatCheckBox;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
    }
}
