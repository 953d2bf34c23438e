package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for the force-update dialog. The container is what getRoot returns; the message text is
 * the OK button.
 */
public final class ForceUpdateDialogBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatTextView btnOK;

    public ForceUpdateDialogBinding(LinearLayoutCompat container, AppCompatTextView messageText) {
        this.container = container;
        this.btnOK = messageText;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }

    @NonNull
    public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnOK;
            AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            return new ForceUpdateDialogBinding((LinearLayoutCompat) rootView, btnOK);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
