/*
 * Holds a folder row's ConstraintLayout root and its name and count text views; with no bind or
 * inflate here, callers construct it directly from views they already found.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFolderAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * nameText and countText share a type, so argument order alone decides which view lands in
     * which field; container comes last here but first among the fields.
     */
    public ItemFolderAudioBinding(
            @NonNull final AppCompatTextView nameText,
            @NonNull final AppCompatTextView countText,
            @NonNull final ConstraintLayout container) {
        this.container = container;
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return container;
    }
}
