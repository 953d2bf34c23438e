/*
 * Collects the five child views of a row, a thumbnail image, two text labels, a name label and an
 * icNext image, under a ConstraintLayout root. bind() finds each child by id beneath the root, in
 * the order the fields are declared, and passes them to the constructor. getRoot() returns the
 * root that bind() was given. If any id has no matching view, bind() throws a NullPointerException
 * that names that id instead of returning a binding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/item_multiple_video_to_mp3.xml}.
 */
public final class ItemMultipleVideoToMp3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView thumbnailFolder;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView txtExportExtension;

    @NonNull
    public final AppCompatTextView nameFolder;

    @NonNull
    public final AppCompatImageView icNext;

    /**
     * Keeps the references exactly as passed. content, txtExportExtension and nameFolder share one
     * type, so swapping two of them compiles but wires the wrong labels.
     */
    public ItemMultipleVideoToMp3Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView thumbnailFolder,
            @NonNull AppCompatTextView content,
            @NonNull AppCompatTextView txtExportExtension,
            @NonNull AppCompatTextView nameFolder,
            @NonNull AppCompatImageView icNext) {
        this.rootView = rootView;
        this.thumbnailFolder = thumbnailFolder;
        this.content = content;
        this.txtExportExtension = txtExportExtension;
        this.nameFolder = nameFolder;
        this.icNext = icNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first miss, so when several views are absent only the earliest is
     * reported. For example, if thumbnailFolder and icNext are both missing, the message names
     * thumbnailFolder. ViewBindings.findChildViewById searches the root's descendants, not the
     * root itself.
     */
    @NonNull
    public static ItemMultipleVideoToMp3Binding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.thumbnailFolder;
            AppCompatImageView thumbnailFolder = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailFolder == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.txtExportExtension;
            AppCompatTextView txtExportExtension = ViewBindings.findChildViewById(rootView, id);
            if (txtExportExtension == null) {
                break missingId;
            }

            id = R.id.nameFolder;
            AppCompatTextView nameFolder = ViewBindings.findChildViewById(rootView, id);
            if (nameFolder == null) {
                break missingId;
            }

            id = R.id.icNext;
            AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
            if (icNext == null) {
                break missingId;
            }

            // Reached only once all five lookups have succeeded. The cast throws
            // ClassCastException if the passed root is not a ConstraintLayout.
            return new ItemMultipleVideoToMp3Binding(
                    (ConstraintLayout) rootView,
                    thumbnailFolder,
                    content,
                    txtExportExtension,
                    nameFolder,
                    icNext);
        }
        // getResourceName turns the int id into its full resource name for the message. It runs
        // only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
