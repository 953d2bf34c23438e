/*
 * Binds a feedback bottom sheet made of a button and an edit text under a LinearLayoutCompat root.
 * There is only bind, with no inflate, so the caller supplies an already inflated view. bind looks
 * up btnFeedback and then txtFeedback, and a missing one throws a NullPointerException naming its
 * id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class BottomsheetDialogFeedbackBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatButton btnFeedback;
    public final AppCompatEditText txtFeedback;

    /**
     * Stores the views as given without checks; bind is the path that ensures neither is null.
     */
    public BottomsheetDialogFeedbackBinding(LinearLayoutCompat rootView, AppCompatButton btnFeedback, AppCompatEditText txtFeedback) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.txtFeedback = txtFeedback;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetDialogFeedbackBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Checked in order, so when both views are missing only btnFeedback is named.
        missingId: {
            id = R.id.btnFeedback;
            AppCompatButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.txtFeedback;
            AppCompatEditText txtFeedback = ViewBindings.findChildViewById(rootView, id);
            if (txtFeedback == null) {
                break missingId;
            }

            // The root cast requires the view passed to bind to be a LinearLayoutCompat.
            return new BottomsheetDialogFeedbackBinding(
                    (LinearLayoutCompat) rootView,
                    btnFeedback,
                    txtFeedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
