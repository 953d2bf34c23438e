package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for the image picker screen, rooted at a StateFrameLayout. It exposes an image, a title
 * text, a subtitle text and the RecyclerView, all set once in the constructor.
 */
public final class ActivitySelectImageBinding implements ViewBinding {
    private final StateFrameLayout rootView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final RecyclerView recyclerView;

    public ActivitySelectImageBinding(
            StateFrameLayout rootView,
            AppCompatImageView imageView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    public StateFrameLayout getRoot() {
        return rootView;
    }
}
