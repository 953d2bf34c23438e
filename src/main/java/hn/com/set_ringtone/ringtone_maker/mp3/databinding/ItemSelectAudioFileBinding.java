/*
 * Holds the four child views of an audio-file row and its ConstraintLayout root, as references
 * handed in through the constructor. The class has no lookup of its own, so the code that
 * constructs it decides which views it wraps. getRoot() returns the stored root.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/item_select_audio_file.xml}.
 */
public final class ItemSelectAudioFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatImageView btnMore;

    @NonNull
    public final AppCompatImageView iconAudio;

    /**
     * Field declaration order and parameter order differ only in name. audioDuration and audioName
     * share one type, so passing them swapped compiles.
     */
    public ItemSelectAudioFileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatImageView btnMore,
            @NonNull AppCompatImageView iconAudio) {
        this.rootView = rootView;
        this.audioDuration = audioDuration;
        this.audioName = audioName;
        this.btnMore = btnMore;
        this.iconAudio = iconAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
