package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the feedback bottom sheet: the root LinearLayoutCompat, the submit button and the
 * text field for the feedback.
 */
public final class BottomsheetDialogFeedbackBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatButton submitButton;
    public final AppCompatEditText feedbackInput;

    public BottomsheetDialogFeedbackBinding(LinearLayoutCompat rootView, AppCompatButton submitButton, AppCompatEditText feedbackInput) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
