package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the result screen. Besides the RecyclerView, it nests the bindings of the
 * single-file result block and the result toolbar, so their views are reached through those two
 * fields.
 */
public final class ActivityResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final LayoutResultOneFileBinding resultOneFile;
    public final LayoutToolbarResultBinding toolbarResult;

    public ActivityResultBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            LayoutResultOneFileBinding resultOneFile,
            LayoutToolbarResultBinding toolbarResult
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.resultOneFile = resultOneFile;
        this.toolbarResult = toolbarResult;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
