/*
 * Gives typed access to the seven child views of the file information dialog under a
 * ConstraintLayout root: an action row, four text fields and two buttons. inflate creates the tree
 * unattached, adds it to parent on request, and passes the root to bind. bind finds each child by
 * id in declaration order. It returns an instance only when all seven are present and otherwise
 * throws, naming the first missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/dialog_file_info.xml}.
 */
public final class DialogFileInfoBinding implements ViewBinding {
    /**
     * Private and returned through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a LinearLayout, so the view with this id must be one; the found view is checked
     * against that type when bind assigns it.
     */
    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final AppCompatTextView folderName;

    @NonNull
    public final AppCompatTextView sizeFile;

    @NonNull
    public final AppCompatTextView modifiedFile;

    @NonNull
    public final AppCompatTextView pathFile;

    /**
     * btnAudioCutter and btnShare are looked up last, after the four text fields, so a missing
     * text field is reported before either button.
     */
    @NonNull
    public final AppCompatTextView btnAudioCutter;

    @NonNull
    public final AppCompatTextView btnShare;

    public DialogFileInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llAction,
            @NonNull AppCompatTextView folderName,
            @NonNull AppCompatTextView sizeFile,
            @NonNull AppCompatTextView modifiedFile,
            @NonNull AppCompatTextView pathFile,
            @NonNull AppCompatTextView btnAudioCutter,
            @NonNull AppCompatTextView btnShare) {
        this.rootView = rootView;
        this.llAction = llAction;
        this.folderName = folderName;
        this.sizeFile = sizeFile;
        this.modifiedFile = modifiedFile;
        this.pathFile = pathFile;
        this.btnAudioCutter = btnAudioCutter;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the dialog's own root whether or not a parent is
        // supplied.
        View root = inflater.inflate(R.layout.dialog_file_info, parent, false);
        // When true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileInfoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Block labelled for early exit: a null lookup jumps to the error path with id still set.
        // For example, a missing sizeFile means modifiedFile and the views after it are never
        // looked up.
        missingId: {
            id = R.id.llAction;
            // findChildViewById gives null when no view under rootView has this id, and that null
            // is what triggers the break.
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.folderName;
            AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
            if (folderName == null) {
                break missingId;
            }

            id = R.id.sizeFile;
            AppCompatTextView sizeFile = ViewBindings.findChildViewById(rootView, id);
            if (sizeFile == null) {
                break missingId;
            }

            id = R.id.modifiedFile;
            AppCompatTextView modifiedFile = ViewBindings.findChildViewById(rootView, id);
            if (modifiedFile == null) {
                break missingId;
            }

            id = R.id.pathFile;
            AppCompatTextView pathFile = ViewBindings.findChildViewById(rootView, id);
            if (pathFile == null) {
                break missingId;
            }

            id = R.id.btnAudioCutter;
            AppCompatTextView btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioCutter == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException after all lookups have succeeded.
            return new DialogFileInfoBinding(
                    (ConstraintLayout) rootView,
                    llAction,
                    folderName,
                    sizeFile,
                    modifiedFile,
                    pathFile,
                    btnAudioCutter,
                    btnShare);
        }
        // The numeric id is turned into its resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
