package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the merge ratio dialog. It has the same shape as the other list-based merge dialogs:
 * the container as root, plus an icon, a title and a RecyclerView.
 */
public final class DialogMergeRatioBinding implements ViewBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;

    public DialogMergeRatioBinding(LinearLayoutCompat container, AppCompatImageView iconView, AppCompatTextView titleText, RecyclerView recyclerView) {
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public LinearLayoutCompat getRoot() {
        return container;
    }
}
