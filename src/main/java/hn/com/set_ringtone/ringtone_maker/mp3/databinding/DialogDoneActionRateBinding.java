/*
 * Binds a rating dialog with an image, a message and three text buttons under a LinearLayoutCompat
 * root. bind looks up imageView, btnGotoRate, messageText, btnCancel and btnNotReally in that
 * order. It throws a NullPointerException naming the first missing id, and otherwise calls the
 * constructor.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class DialogDoneActionRateBinding implements ViewBinding {
    /**
     * Root view, public here and also returned by getRoot.
     */
    public final LinearLayoutCompat container;
    public final AppCompatImageView imageView;
    public final AppCompatTextView messageText;
    public final AppCompatTextView btnGotoRate;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnNotReally;

    /**
     * The third parameter, textView, becomes btnGotoRate and the fourth is messageText, so
     * arguments follow this order rather than the field order.
     */
    public DialogDoneActionRateBinding(LinearLayoutCompat container, AppCompatImageView imageView, AppCompatTextView textView, AppCompatTextView messageText, AppCompatTextView btnCancel, AppCompatTextView btnNotReally) {
        this.container = container;
        this.imageView = imageView;
        this.messageText = messageText;
        this.btnGotoRate = textView;
        this.btnCancel = btnCancel;
        this.btnNotReally = btnNotReally;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }

    @NonNull
    public static DialogDoneActionRateBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // btnGotoRate is looked up before messageText, so a layout missing both reports
            // btnGotoRate.
            id = R.id.btnGotoRate;
            AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoRate == null) {
                break missingId;
            }

            id = R.id.messageText;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNotReally;
            AppCompatTextView btnNotReally = ViewBindings.findChildViewById(rootView, id);
            if (btnNotReally == null) {
                break missingId;
            }

            // Argument order matches the constructor, with btnGotoRate filling the textView slot
            // ahead of messageText.
            return new DialogDoneActionRateBinding(
                    (LinearLayoutCompat) rootView,
                    imageView,
                    btnGotoRate,
                    messageText,
                    btnCancel,
                    btnNotReally);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
