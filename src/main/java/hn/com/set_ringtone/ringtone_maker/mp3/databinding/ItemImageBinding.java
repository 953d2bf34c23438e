/*
 * Binds an image tile with a FrameLayout root, a checkbox icon, a square photo view and a name
 * text. bind finds the three children in the order iconCheckbox, imgPhoto, videoName and stops at
 * the first one absent, throwing a NullPointerException with its resource name. When all three are
 * found, it casts the root to FrameLayout and builds the binding. container is both a public field
 * and the value of getRoot.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView iconCheckbox;

    @NonNull
    public final SquaredImageView imgPhoto;

    @NonNull
    public final AppCompatTextView videoName;

    public ItemImageBinding(
            @NonNull final FrameLayout container,
            @NonNull final AppCompatImageView iconCheckbox,
            @NonNull final SquaredImageView imgPhoto,
            @NonNull final AppCompatTextView videoName) {
        this.container = container;
        this.iconCheckbox = iconCheckbox;
        this.imgPhoto = imgPhoto;
        this.videoName = videoName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return container;
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.iconCheckbox;
            AppCompatImageView iconCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (iconCheckbox == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.videoName;
            AppCompatTextView videoName = ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            // The root goes first here; the cast throws ClassCastException for a root that is not
            // a FrameLayout, after all three children have already been found.
            return new ItemImageBinding((FrameLayout) rootView, iconCheckbox, imgPhoto, videoName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
