/*
 * Holds four views of a selected-video row: a delete icon, a square thumbnail and two text views.
 * It reaches the row itself through the delete icon's parent. There is no bind or inflate, so
 * callers construct it from views they already found.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredImageView;

public final class ItemVideoMultipleSelectBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final SquaredImageView thumbnailVideo;

    @NonNull
    public final AppCompatTextView videoInfo;

    @NonNull
    public final AppCompatTextView videoName;

    /**
     * videoInfo and videoName share a type; the title comes first.
     */
    public ItemVideoMultipleSelectBinding(
            @NonNull final AppCompatImageView btnDelete,
            @NonNull final SquaredImageView thumbnailVideo,
            @NonNull final AppCompatTextView videoInfo,
            @NonNull final AppCompatTextView videoName) {
        // btnDelete's parent is what getRoot returns, so this view must sit directly inside the
        // row.
        this.btnDelete = btnDelete;
        this.thumbnailVideo = thumbnailVideo;
        this.videoInfo = videoInfo;
        this.videoName = videoName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Callers build this binding from the row's children only; the row is their parent.
        return (View) btnDelete.getParent();
    }
}
