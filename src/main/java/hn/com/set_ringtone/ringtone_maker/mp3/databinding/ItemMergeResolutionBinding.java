package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Resolution option tile for merging, with a title, a preview frame and a size label.
 */
public final class ItemMergeResolutionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final AppCompatTextView sizeText;

    /**
     * Two FrameLayouts and two text views alternate in the arguments, so the compiler cannot catch
     * swapped positions.
     */
    public ItemMergeResolutionBinding(
            @NonNull final FrameLayout container,
            @NonNull final AppCompatTextView titleText,
            @NonNull final FrameLayout previewContainer,
            @NonNull final AppCompatTextView sizeText) {
        this.container = container;
        this.titleText = titleText;
        this.previewContainer = previewContainer;
        this.sizeText = sizeText;
    }
}
