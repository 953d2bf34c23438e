/*
 * Binds a ringtone fragment layout holding one RecyclerView under a ConstraintLayout root. bind
 * takes an already inflated view and looks up recyclerView, throwing a NullPointerException naming
 * that id when it is missing. There is no inflate.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class FragmentRingtoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentRingtoneBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRingtoneBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The single lookup breaks out to the throw when recyclerView is absent.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after the list was found.
            return new FragmentRingtoneBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
