package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewSmallLayout;

/**
 * Binding for the audio mixer config dialog. Besides the title, message and name field, it carries
 * a small native ad view, so code filling the dialog also reaches the ad slot here.
 */
public final class DialogConfigAudioMixerBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final AppCompatEditText nameInput;
    public final NativeAdViewSmallLayout nativeAdView;

    public DialogConfigAudioMixerBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView titleText,
            AppCompatTextView messageText,
            AppCompatEditText nameInput,
            NativeAdViewSmallLayout nativeAdView
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.nameInput = nameInput;
        this.nativeAdView = nativeAdView;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
