package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the volume dialog used when merging audio. The public container is also the root
 * returned by getRoot, next to an icon, a title and a RecyclerView.
 */
public final class DialogMergeAudioVolumeBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;

    public DialogMergeAudioVolumeBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView titleText, RecyclerView recyclerView) {
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }
}
