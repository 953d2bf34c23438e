/*
 * Binds a resolution option tile: a FrameLayout root holding a text view, a preview FrameLayout
 * and a second text view. bind finds text, previewContainer and content under the root in that
 * order, and the first one missing is named in the thrown NullPointerException. Otherwise the root
 * is cast and stored as rootLayout, which getRoot returns.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ItemMergeResolutionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final AppCompatTextView content;

    /**
     * text and content are both AppCompatTextView, and rootLayout and previewContainer are both
     * FrameLayout, so the compiler cannot catch swapped arguments. Keep the order root, text,
     * preview, content, as bind passes them.
     */
    public ItemMergeResolutionBinding(
            @NonNull final FrameLayout rootLayout,
            @NonNull final AppCompatTextView text,
            @NonNull final FrameLayout previewContainer,
            @NonNull final AppCompatTextView content) {
        this.rootLayout = rootLayout;
        this.text = text;
        this.previewContainer = previewContainer;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemMergeResolutionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.previewContainer;
            FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new ItemMergeResolutionBinding(
                    (FrameLayout) rootView,
                    text,
                    previewContainer,
                    content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
