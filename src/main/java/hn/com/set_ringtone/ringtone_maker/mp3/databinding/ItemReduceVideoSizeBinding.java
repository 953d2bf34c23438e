/*
 * Binds a video-size option row: a ConstraintLayout root with a content text, a check icon, a size
 * text and a title text. bind nests one null check per lookup and updates id before each, so when
 * any lookup fails the single throw at the end names that view. If all four views are present,
 * bind returns the binding with the root cast in.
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

public final class ItemReduceVideoSizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView titleText;

    public ItemReduceVideoSizeBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatTextView contentText,
            @NonNull final AppCompatImageView checkIcon,
            @NonNull final AppCompatTextView sizeText,
            @NonNull final AppCompatTextView titleText) {
        this.root = root;
        this.contentText = contentText;
        this.checkIcon = checkIcon;
        this.sizeText = sizeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemReduceVideoSizeBinding bind(@NonNull final View view) {
        // Field names differ from the layout ids: contentText comes from R.id.content, checkIcon
        // from R.id.iconCheck, sizeText from R.id.size and titleText from R.id.title.
        int id = R.id.content;
        final AppCompatTextView contentText = ViewBindings.findChildViewById(view, id);
        if (contentText != null) {
            id = R.id.iconCheck;
            final AppCompatImageView checkIcon = ViewBindings.findChildViewById(view, id);
            if (checkIcon != null) {
                id = R.id.size;
                final AppCompatTextView sizeText = ViewBindings.findChildViewById(view, id);
                if (sizeText != null) {
                    id = R.id.title;
                    final AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // Three of the four views are AppCompatTextView, so only this argument
                        // order keeps contentText, sizeText and titleText on their own views.
                        return new ItemReduceVideoSizeBinding((ConstraintLayout) view, contentText, checkIcon, sizeText, titleText);
                    }
                }
            }
        }
        // This is reached from any failed level. For example, if content and iconCheck are found
        // but size is missing, id is left at R.id.size.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
