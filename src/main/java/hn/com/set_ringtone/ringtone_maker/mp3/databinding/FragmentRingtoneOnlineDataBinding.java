/*
 * Holds direct references to the two views of the fragment_ringtone_online_data layout. inflate
 * builds the view tree detached, optionally adds it to the parent, then passes it to bind. bind
 * finds the recycler view among the root's children and wraps the root and list in the binding; if
 * the list is absent it throws a NullPointerException naming its resource.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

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

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return container;
    }

    @NonNull
    public static FragmentRingtoneOnlineDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater size the root from the
        // parent's layout params without adding it twice; addView below does the attaching. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_ringtone_online_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRingtoneOnlineDataBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself serves as the container, so this cast throws ClassCastException if
            // the layout's top view is not a FrameLayout.
            return new FragmentRingtoneOnlineDataBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
