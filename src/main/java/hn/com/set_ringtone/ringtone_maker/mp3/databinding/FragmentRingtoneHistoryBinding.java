package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ringtone history fragment. The RecyclerView sits under a LinearLayoutCompat
 * root, and the toolbar is a nested binding with its own views.
 */
public final class FragmentRingtoneHistoryBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;
    public final LayoutToolbarRingtoneHistoryBinding toolbar;

    public FragmentRingtoneHistoryBinding(LinearLayoutCompat rootView, RecyclerView recyclerView, LayoutToolbarRingtoneHistoryBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
