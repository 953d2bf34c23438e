/*
 * Keeps two button images, a FrameLayout and the SquaredImageView inside it, for a selected-video
 * row with a ConstraintLayout root. Everything is supplied through the constructor, and getRoot()
 * returns that root.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView;

/**
 * Binding for {@code layout/item_video_file_selected.xml}.
 */
public final class ItemVideoFileSelectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final AppCompatImageView btnMute;

    @NonNull
    public final FrameLayout llThumbnailVideo;

    @NonNull
    public final SquaredImageView thumbnailVideo;

    /**
     * btnDelete and btnMute share a type. Swapping them compiles but attaches each click to the
     * other image.
     */
    public ItemVideoFileSelectedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnDelete,
            @NonNull AppCompatImageView btnMute,
            @NonNull FrameLayout llThumbnailVideo,
            @NonNull SquaredImageView thumbnailVideo) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnMute = btnMute;
        this.llThumbnailVideo = llThumbnailVideo;
        this.thumbnailVideo = thumbnailVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
