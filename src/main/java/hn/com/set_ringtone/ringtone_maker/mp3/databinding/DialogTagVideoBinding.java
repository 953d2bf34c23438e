/*
 * Binds the dialog_tag_video layout to five editable fields (title, album, artist, track number
 * and year), a genre text button, and OK and close text buttons. inflate builds the tree from the
 * layout resource and passes it to bind, and bind also serves trees inflated elsewhere. bind looks
 * up all eight ids below the root in a fixed order and builds the binding only if each one is
 * present. Every public field of a constructed instance therefore refers to a view in that one
 * tree. The fields are final, so they keep those references even if the tree changes later.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/dialog_tag_video.xml}.
 */
public final class DialogTagVideoBinding implements ViewBinding {
    /**
     * Root ConstraintLayout, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editTitle;

    @NonNull
    public final AppCompatEditText editAlbum;

    @NonNull
    public final AppCompatEditText editArtist;

    @NonNull
    public final AppCompatEditText editTrackNo;

    @NonNull
    public final AppCompatTextView btnGenre;

    @NonNull
    public final AppCompatTextView btnOk;

    @NonNull
    public final AppCompatEditText editYear;

    @NonNull
    public final AppCompatTextView btnClose;

    /**
     * Several parameters share a type, five AppCompatEditText and three AppCompatTextView, so the
     * compiler cannot catch swapped arguments. bind passes them positionally in exactly this
     * order.
     */
    public DialogTagVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText editTitle,
            @NonNull AppCompatEditText editAlbum,
            @NonNull AppCompatEditText editArtist,
            @NonNull AppCompatEditText editTrackNo,
            @NonNull AppCompatTextView btnGenre,
            @NonNull AppCompatTextView btnOk,
            @NonNull AppCompatEditText editYear,
            @NonNull AppCompatTextView btnClose) {
        this.rootView = rootView;
        this.editTitle = editTitle;
        this.editAlbum = editAlbum;
        this.editArtist = editArtist;
        this.editTrackNo = editTrackNo;
        this.btnGenre = btnGenre;
        this.btnOk = btnOk;
        this.editYear = editYear;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Root is inflated detached and added to parent only when attachToParent is true, in which
     * case parent must be non-null. bind is always given root, never parent.
     */
    @NonNull
    public static DialogTagVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tag_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first absent id. For example, if editYear is missing, the lookups for editTitle
     * through btnOk succeed, id becomes R.id.editYear, and the break skips btnClose, so the
     * message names editYear.
     */
    @NonNull
    public static DialogTagVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.editTitle;
            AppCompatEditText editTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTitle == null) {
                break missingId;
            }

            id = R.id.editAlbum;
            AppCompatEditText editAlbum = ViewBindings.findChildViewById(rootView, id);
            if (editAlbum == null) {
                break missingId;
            }

            id = R.id.editArtist;
            AppCompatEditText editArtist = ViewBindings.findChildViewById(rootView, id);
            if (editArtist == null) {
                break missingId;
            }

            id = R.id.editTrackNo;
            AppCompatEditText editTrackNo = ViewBindings.findChildViewById(rootView, id);
            if (editTrackNo == null) {
                break missingId;
            }

            id = R.id.btnGenre;
            AppCompatTextView btnGenre = ViewBindings.findChildViewById(rootView, id);
            if (btnGenre == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.editYear;
            AppCompatEditText editYear = ViewBindings.findChildViewById(rootView, id);
            if (editYear == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; the cast fails with ClassCastException otherwise.
            return new DialogTagVideoBinding(
                    (ConstraintLayout) rootView,
                    editTitle,
                    editAlbum,
                    editArtist,
                    editTrackNo,
                    btnGenre,
                    btnOk,
                    editYear,
                    btnClose);
        }
        // Only reached through a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
