package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * Binding for the fade dialog, with separate sliders for fade-in and fade-out and an apply button.
 * Slider values are read by whoever holds this binding, not here.
 */
public final class DialogFadeVideoBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView titleText;
    public final AppCompatButton applyButton;
    public final Slider fadeInSlider;
    public final Slider fadeOutSlider;

    public DialogFadeVideoBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView titleText,
            AppCompatButton applyButton,
            Slider fadeInSlider,
            Slider fadeOutSlider
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.applyButton = applyButton;
        this.fadeInSlider = fadeInSlider;
        this.fadeOutSlider = fadeOutSlider;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
