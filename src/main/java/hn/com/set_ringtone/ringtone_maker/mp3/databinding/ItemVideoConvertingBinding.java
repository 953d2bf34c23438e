/*
 * Stores six child views of a conversion row: two labels, two icons, a ProgressBar and a progress
 * label. It keeps no reference to the row itself. getRoot() derives the row from the parent of
 * content at call time, so the binding depends on content staying attached where it was.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/item_video_converting.xml}.
 */
public final class ItemVideoConvertingBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatImageView iconError;

    @NonNull
    public final AppCompatTextView nameFolder;

    @NonNull
    public final ProgressBar prgProcessing;

    @NonNull
    public final AppCompatTextView txtProgress;

    public ItemVideoConvertingBinding(
            @NonNull AppCompatTextView content,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatImageView iconError,
            @NonNull AppCompatTextView nameFolder,
            @NonNull ProgressBar prgProcessing,
            @NonNull AppCompatTextView txtProgress) {
        this.content = content;
        this.iconAudio = iconAudio;
        this.iconError = iconError;
        this.nameFolder = nameFolder;
        this.prgProcessing = prgProcessing;
        this.txtProgress = txtProgress;
    }

    /**
     * The parent is read fresh on each call, not cached. If content is moved under another parent,
     * this returns that new parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Callers build this binding from the row's children only; the row is their parent.
        return (View) content.getParent();
    }
}
