/*
 * Binds a category row: a ConstraintLayout root wrapping a card, a thumbnail image, and title and
 * count text views. bind searches the root's children for each id in the order card,
 * categoryThumbnail, txtTitle, txtCount. Only once all four are found does it cast the root and
 * build the binding; the first absent id is named in the thrown NullPointerException.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ItemCategoryRingtoneOnlineBinding implements ViewBinding {
    /**
     * The card is looked up by its own id, so it is a child of the root rather than the root
     * itself.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView categoryThumbnail;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtCount;

    /**
     * This field is private, so getRoot is the only way to reach the ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public ItemCategoryRingtoneOnlineBinding(
            @NonNull final CardView card,
            @NonNull final AppCompatImageView categoryThumbnail,
            @NonNull final AppCompatTextView txtTitle,
            @NonNull final AppCompatTextView txtCount,
            @NonNull final ConstraintLayout rootView) {
        this.card = card;
        this.categoryThumbnail = categoryThumbnail;
        this.txtTitle = txtTitle;
        this.txtCount = txtCount;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryRingtoneOnlineBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.categoryThumbnail;
            AppCompatImageView categoryThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (categoryThumbnail == null) {
                break missingId;
            }

            // txtTitle and txtCount share a type, so the compiler would not catch a swap; separate
            // id lookups and fixed argument positions keep them apart.
            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtCount;
            AppCompatTextView txtCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }

            return new ItemCategoryRingtoneOnlineBinding(
                    card,
                    categoryThumbnail,
                    txtTitle,
                    txtCount,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
