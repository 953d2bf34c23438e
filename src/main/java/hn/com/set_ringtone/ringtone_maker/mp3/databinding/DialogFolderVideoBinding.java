package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the video folder dialog: a LinearLayoutCompat root with an image view and a
 * RecyclerView.
 */
public final class DialogFolderVideoBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;

    public DialogFolderVideoBinding(LinearLayoutCompat rootView, AppCompatImageView imageView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
