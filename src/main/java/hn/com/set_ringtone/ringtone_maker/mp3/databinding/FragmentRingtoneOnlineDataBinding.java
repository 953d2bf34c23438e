package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the frame container and the list of one online ringtone page; both references are final
 * and set once in the constructor.
 */
public final class FragmentRingtoneOnlineDataBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRingtoneOnlineDataBinding(
            @NonNull final FrameLayout container,
            @NonNull final RecyclerView recyclerView) {
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
