/*
 * Holds typed references to an image view, two text views and a RecyclerView from the
 * fragment_contact layout, whose root is a LinearLayout. Callers either inflate the layout,
 * optionally attaching it to a parent, or bind a root they inflated already. Both paths end in
 * bind, which looks up the four required children in order and throws an exception naming the
 * first one that is absent.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/fragment_contact.xml}.
 */
public final class FragmentContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatTextView lblRequiredPermission;

    @NonNull
    public final AppCompatTextView btnRequestPermission;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentContactBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView btnBack,
            @NonNull AppCompatTextView lblRequiredPermission,
            @NonNull AppCompatTextView btnRequestPermission,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.lblRequiredPermission = lblRequiredPermission;
        this.btnRequestPermission = btnRequestPermission;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes do not become layout params until the view
        // is added to some container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params that suit
        // parent, while attaching is left to the next step. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.lblRequiredPermission;
            AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
            if (lblRequiredPermission == null) {
                break missingId;
            }

            id = R.id.btnRequestPermission;
            AppCompatTextView btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestPermission == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout, so bind on any other kind of root
            // throws ClassCastException here even when all four children are found.
            return new FragmentContactBinding(
                    (LinearLayout) rootView,
                    btnBack,
                    lblRequiredPermission,
                    btnRequestPermission,
                    recyclerView);
        }
        // This runs only after a lookup breaks out, with id left at the failed lookup. A root
        // missing only recyclerView, for example, gives a message ending in ":id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
