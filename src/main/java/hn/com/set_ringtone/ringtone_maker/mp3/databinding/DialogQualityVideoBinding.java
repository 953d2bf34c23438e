/*
 * Binds the dialog_quality_video layout to typed fields: two radio groups, a text view named
 * btnMono and two text buttons. inflate builds the tree from the layout and hands it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves five ids in order and
 * constructs the binding only when all are found, so a constructed instance never holds a null
 * view.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/dialog_quality_video.xml}.
 */
public final class DialogQualityVideoBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; the public fields are its descendants, found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup groupFrequency;

    @NonNull
    public final AppCompatTextView btnMono;

    @NonNull
    public final RadioGroup groupChannel;

    @NonNull
    public final AppCompatTextView btnOk;

    @NonNull
    public final AppCompatTextView btnClose;

    public DialogQualityVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioGroup groupFrequency,
            @NonNull AppCompatTextView btnMono,
            @NonNull RadioGroup groupChannel,
            @NonNull AppCompatTextView btnOk,
            @NonNull AppCompatTextView btnClose) {
        this.rootView = rootView;
        this.groupFrequency = groupFrequency;
        this.btnMono = btnMono;
        this.groupChannel = groupChannel;
        this.btnOk = btnOk;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and adds root afterwards, which keeps parent-derived layout params while
     * leaving attachment to the caller. Passing attachToParent true requires a non-null parent.
     */
    @NonNull
    public static DialogQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_quality_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView for each id in declaration order and stops at the first miss. For
     * example, a tree lacking groupChannel ends the block with id set to R.id.groupChannel, and
     * btnOk and btnClose are never looked up.
     */
    @NonNull
    public static DialogQualityVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.groupFrequency;
            RadioGroup groupFrequency = ViewBindings.findChildViewById(rootView, id);
            if (groupFrequency == null) {
                break missingId;
            }

            id = R.id.btnMono;
            AppCompatTextView btnMono = ViewBindings.findChildViewById(rootView, id);
            if (btnMono == null) {
                break missingId;
            }

            id = R.id.groupChannel;
            RadioGroup groupChannel = ViewBindings.findChildViewById(rootView, id);
            if (groupChannel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Succeeds only for a ConstraintLayout root; the cast throws ClassCastException for
            // any other root type.
            return new DialogQualityVideoBinding(
                    (ConstraintLayout) rootView,
                    groupFrequency,
                    btnMono,
                    groupChannel,
                    btnOk,
                    btnClose);
        }
        // Runs only after a break; the resource name, not the raw integer, goes into the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
