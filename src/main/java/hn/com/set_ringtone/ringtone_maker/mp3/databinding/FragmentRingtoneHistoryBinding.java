/*
 * Binds the ringtone history fragment: a RecyclerView and an included toolbar under a
 * LinearLayoutCompat root. inflate inflates with the given parent, attaches when asked, and calls
 * bind. bind finds recyclerView, then the toolbar view, which it wraps with
 * LayoutToolbarRingtoneHistoryBinding.bind. It throws a NullPointerException naming the first
 * missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class FragmentRingtoneHistoryBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;
    /**
     * Nested binding for the included toolbar view.
     */
    public final LayoutToolbarRingtoneHistoryBinding toolbar;

    public FragmentRingtoneHistoryBinding(LinearLayoutCompat rootView, RecyclerView recyclerView, LayoutToolbarRingtoneHistoryBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRingtoneHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent gives layout params, and attachToParent false stops the inflater from adding the
        // root itself.
        View root = inflater.inflate(R.layout.fragment_ringtone_history, parent, false);
        // attachToParent true requires a non-null parent, and the root is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRingtoneHistoryBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Gets only a non-null view, since a missing toolbar breaks out first.
            LayoutToolbarRingtoneHistoryBinding toolbar = LayoutToolbarRingtoneHistoryBinding.bind(toolbarView);

            // The cast requires a LinearLayoutCompat root.
            return new FragmentRingtoneHistoryBinding(
                    (LinearLayoutCompat) rootView,
                    recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
