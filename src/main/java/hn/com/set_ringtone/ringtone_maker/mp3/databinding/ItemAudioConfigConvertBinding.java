/*
 * Exposes the next-arrow icon and two text views of an inflated ConstraintLayout row, and keeps
 * the root private behind getRoot. bind looks up icNext, nameFolder and content in that order and
 * builds the instance only if all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ItemAudioConfigConvertBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView nameFolder;

    @NonNull
    public final AppCompatImageView icNext;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order differs from field order, with icNext before nameFolder. nameFolder and
     * content are both AppCompatTextView, so swapping those two arguments compiles but binds the
     * wrong views.
     */
    public ItemAudioConfigConvertBinding(
            @NonNull final AppCompatImageView icNext,
            @NonNull final AppCompatTextView nameFolder,
            @NonNull final AppCompatTextView content,
            @NonNull final ConstraintLayout rootView) {
        this.nameFolder = nameFolder;
        this.icNext = icNext;
        this.content = content;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioConfigConvertBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.icNext;
            AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
            if (icNext == null) {
                break missingId;
            }

            id = R.id.nameFolder;
            AppCompatTextView nameFolder = ViewBindings.findChildViewById(rootView, id);
            if (nameFolder == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Positional arguments must match the constructor: icon, name text, content text, then
            // the root after its cast to ConstraintLayout.
            return new ItemAudioConfigConvertBinding(
                    icNext,
                    nameFolder,
                    content,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
