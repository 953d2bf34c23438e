/*
 * Binds the exported file detail layout, a StateFrameLayout root holding a RecyclerView. There is
 * no bind method: inflate(inflater, parent) inflates the layout, casts the root and looks up the
 * list itself. The three-argument overload calls it and then adds the root to parent when
 * attachToParent is true.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * When built by inflate, rootView and rootLayout are the same StateFrameLayout instance, so
 * either field reaches the root.
 */
public final class FragmentExportedFileDetailBinding implements ViewBinding {
    public final StateFrameLayout rootView;
    public final StateFrameLayout rootLayout;
    public final RecyclerView recyclerView;

    public FragmentExportedFileDetailBinding(
            StateFrameLayout rootView,
            StateFrameLayout rootLayout,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public StateFrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params only; the root is never attached here.
     */
    public static FragmentExportedFileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_exported_file_detail, parent, false);
        // The cast comes before the recyclerView lookup, so a wrong root type throws
        // ClassCastException before a missing list would be reported.
        StateFrameLayout rootLayout = (StateFrameLayout) root;
        int recyclerViewId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, recyclerViewId);
        if (recyclerView == null) {
            // recyclerView is the only child checked, and the error names its id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(recyclerViewId));
        }
        return new FragmentExportedFileDetailBinding(rootLayout, rootLayout, recyclerView);
    }

    @NonNull
    public static FragmentExportedFileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, so attachToParent true needs a non-null parent for the
        // addView below.
        FragmentExportedFileDetailBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
