/*
 * Gives callers typed access to five children of a LinearLayout root. inflate loads the layout
 * without a parent and passes it to bind. bind checks the IDs one by one in nested ifs and builds
 * the binding only at the innermost level; leaving any level falls through to a single throw.
 * Unlike the other bindings, the fields and parameters here carry no nullness annotations,
 * although bind never passes a null.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for the video compressor screen: back and save in the top row, the video name, the
 * size picker row and the chosen size.
 */
public final class ActivityVideoCompressorBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout before storing it here, and it is reached only through
     * getRoot.
     */
    private final LinearLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView btnSave;
    public final AppCompatTextView btnSelectSize;
    public final AppCompatTextView txtName;
    public final AppCompatTextView txtSize;

    /**
     * The constructor stores the six references exactly as given and checks none of them.
     */
    public ActivityVideoCompressorBinding(
            LinearLayout rootView,
            AppCompatImageView btnBack,
            AppCompatTextView btnSave,
            AppCompatTextView btnSelectSize,
            AppCompatTextView txtName,
            AppCompatTextView txtSize
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.btnSelectSize = btnSelectSize;
        this.txtName = txtName;
        this.txtSize = txtSize;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoCompressorBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so the root gets no layout params from a
        // parent. No overload here accepts a parent.
        return bind(inflater.inflate(R.layout.activity_video_compressor, null, false));
    }

    /**
     * The first required view found missing raises a NullPointerException naming its ID.
     */
    public static ActivityVideoCompressorBinding bind(View root) {
        // Each nesting level reassigns id before its lookup, so when a null ends the chain, id
        // still holds the ID of the view that was not found. For example, if btnBack and btnSave
        // are found but btnSelectSize is null, id equals R.id.btnSelectSize when the throw runs.
        int id = R.id.btnBack;
        AppCompatImageView btnBack = ViewBindings.findChildViewById(root, id);
        if (btnBack != null) {
            id = R.id.btnSave;
            AppCompatTextView btnSave = ViewBindings.findChildViewById(root, id);
            if (btnSave != null) {
                id = R.id.btnSelectSize;
                AppCompatTextView btnSelectSize = ViewBindings.findChildViewById(root, id);
                if (btnSelectSize != null) {
                    id = R.id.txtName;
                    AppCompatTextView txtName = ViewBindings.findChildViewById(root, id);
                    if (txtName != null) {
                        id = R.id.txtSize;
                        AppCompatTextView txtSize = ViewBindings.findChildViewById(root, id);
                        if (txtSize != null) {
                            // This line is reached only after all five lookups returned non-null.
                            // The cast requires a LinearLayout root.
                            return new ActivityVideoCompressorBinding(
                                    (LinearLayout) root, btnBack, btnSave, btnSelectSize, txtName, txtSize);
                        }
                    }
                }
            }
        }
        // Every failed level reaches this one statement. The message is built with plus instead of
        // concat but has the same form as in the other bindings.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
