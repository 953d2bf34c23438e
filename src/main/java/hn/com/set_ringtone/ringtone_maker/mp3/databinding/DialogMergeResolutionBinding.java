package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the merge resolution dialog. The container is both a public field and the getRoot
 * result, alongside an icon, a title and a RecyclerView.
 */
public final class DialogMergeResolutionBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;

    public DialogMergeResolutionBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView titleText, RecyclerView recyclerView) {
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }
}
