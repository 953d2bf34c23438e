/*
 * Binds a fade dialog with a title, an OK button, fade-in and fade-out Material sliders, and a
 * close text under a LinearLayoutCompat root. inflate inflates against the given parent, adds the
 * root to it when attachToParent is true, and calls bind. bind looks up the five children in order
 * and throws a NullPointerException naming the first one missing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.top1.mp3.ringtones.ringtonemaker.R;

public final class DialogFadeVideoBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView titleText;
    public final AppCompatButton btnOk;
    /**
     * Material Slider for the fade-in value; sliderFadeOut is a separate view under its own id.
     */
    public final Slider sliderFadeIn;
    public final Slider sliderFadeOut;
    public final AppCompatTextView btnClose;

    public DialogFadeVideoBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView titleText,
            AppCompatButton btnOk,
            Slider sliderFadeIn,
            Slider sliderFadeOut,
            AppCompatTextView btnClose
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.btnOk = btnOk;
        this.sliderFadeIn = sliderFadeIn;
        this.sliderFadeOut = sliderFadeOut;
        this.btnClose = btnClose;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFadeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent without attaching it.
        View root = inflater.inflate(R.layout.dialog_fade_video, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, and the root is added before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFadeVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // After a failed lookup, id names that view. With sliderFadeOut absent, titleText, btnOk
        // and sliderFadeIn pass and the message names R.id.sliderFadeOut.
        missingId: {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.sliderFadeIn;
            // The found view is cast to Slider on assignment, so another class under this id
            // throws ClassCastException.
            Slider sliderFadeIn = ViewBindings.findChildViewById(rootView, id);
            if (sliderFadeIn == null) {
                break missingId;
            }

            id = R.id.sliderFadeOut;
            Slider sliderFadeOut = ViewBindings.findChildViewById(rootView, id);
            if (sliderFadeOut == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Reached only after all five lookups; the cast needs a LinearLayoutCompat root.
            return new DialogFadeVideoBinding(
                    (LinearLayoutCompat) rootView,
                    titleText,
                    btnOk,
                    sliderFadeIn,
                    sliderFadeOut,
                    btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
