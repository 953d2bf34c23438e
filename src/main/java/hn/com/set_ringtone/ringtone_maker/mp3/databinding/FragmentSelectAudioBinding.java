package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Exposes the views of the audio picker screen, whose root is a StateFrameLayout.
 */
public final class FragmentSelectAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The root is not stored, and stateLayout is taken from its own argument. Nothing here checks
     * whether that is the root view or a child of it.
     */
    public FragmentSelectAudioBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final ConstraintLayout constraintLayout,
            @NonNull final StateFrameLayout stateLayout,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView textView) {
        this.constraintLayout = constraintLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
