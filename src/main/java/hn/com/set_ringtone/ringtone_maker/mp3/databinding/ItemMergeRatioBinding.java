/*
 * Binds a ratio option tile: a FrameLayout root, an icon inside its own FrameLayout container, and
 * a text view. bind resolves icon, iconContainer and text in that order, stops at the first
 * missing one and names it in a NullPointerException. It then casts the root and passes it as
 * rootLayout, which getRoot returns.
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

public final class ItemMergeRatioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * iconContainer has the same type as rootLayout, but it is the child with id iconContainer,
     * not the root.
     */
    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final AppCompatTextView text;

    public ItemMergeRatioBinding(
            @NonNull final FrameLayout rootLayout,
            @NonNull final AppCompatImageView icon,
            @NonNull final FrameLayout iconContainer,
            @NonNull final AppCompatTextView text) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemMergeRatioBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconContainer;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the tile's top view is not a FrameLayout,
            // even when all three children exist.
            return new ItemMergeRatioBinding((FrameLayout) rootView, icon, iconContainer, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
