/*
 * Binds a rename dialog with a title, an OK button, a name edit field and a close text under a
 * LinearLayoutCompat root. inflate inflates with the given parent, optionally attaches, then
 * binds. bind checks titleText, btnOk, editName and btnClose in order and throws a
 * NullPointerException naming the first missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class DialogRenameBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView titleText;
    public final AppCompatButton btnOk;
    /**
     * Name input, typed as AppCompatEditText.
     */
    public final AppCompatEditText editName;
    public final AppCompatTextView btnClose;

    public DialogRenameBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView titleText,
            AppCompatButton btnOk,
            AppCompatEditText editName,
            AppCompatTextView btnClose
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.btnOk = btnOk;
        this.editName = editName;
        this.btnClose = btnClose;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent provides layout params, and false keeps the inflater from attaching the root.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        // attachToParent true requires a non-null parent, and the root is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // After a break, id names the view that was null. Without editName, titleText and btnOk
        // pass and R.id.editName is reported.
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

            id = R.id.editName;
            AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Reached only when all four views exist; the cast needs a LinearLayoutCompat root.
            return new DialogRenameBinding(
                    (LinearLayoutCompat) rootView,
                    titleText,
                    btnOk,
                    editName,
                    btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
