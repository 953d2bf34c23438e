/*
 * Holds typed references to the contact-tab fragment layout, whose root is the app's
 * StateFrameLayout. inflate builds the tree and hands it to bind. bind finds the toolbar and four
 * other children by id, stops at the first one missing and throws a NullPointerException that
 * names it. The toolbar is not kept as a plain view; it is wrapped in its own
 * LayoutToolbarTabContactBinding, so callers reach its contents through that nested binding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for {@code layout/fragment_tab_contact.xml}.
 */
public final class FragmentTabContactBinding implements ViewBinding {
    @NonNull
    private final StateFrameLayout rootView;

    /**
     * Nested binding for the toolbar part of the layout; its root is the view with id toolBar
     * found by bind.
     */
    @NonNull
    public final LayoutToolbarTabContactBinding toolBar;

    @NonNull
    public final AppCompatTextView lblContact;

    @NonNull
    public final AppCompatTextView btnRequestPermission;

    @NonNull
    public final AppCompatTextView lblRequiredPermission;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores references unchecked; bind calls it only after every lookup, including the nested
     * toolbar binding, has succeeded.
     */
    public FragmentTabContactBinding(
            @NonNull StateFrameLayout rootView,
            @NonNull LayoutToolbarTabContactBinding toolBar,
            @NonNull AppCompatTextView lblContact,
            @NonNull AppCompatTextView btnRequestPermission,
            @NonNull AppCompatTextView lblRequiredPermission,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.lblContact = lblContact;
        this.btnRequestPermission = btnRequestPermission;
        this.lblRequiredPermission = lblRequiredPermission;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the parent's layout parameters still apply, then adds the root
     * to parent only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentTabContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * toolBar is looked up first, so a layout missing both toolBar and recyclerView reports
     * toolBar; a missing toolbar also skips the nested bind entirely.
     */
    @NonNull
    public static FragmentTabContactBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.toolBar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }
            // Only the toolBar view itself was checked above; the views inside it are left to
            // LayoutToolbarTabContactBinding.bind.
            LayoutToolbarTabContactBinding toolBar = LayoutToolbarTabContactBinding.bind(toolBarView);

            id = R.id.lblContact;
            AppCompatTextView lblContact = ViewBindings.findChildViewById(rootView, id);
            if (lblContact == null) {
                break missingId;
            }

            id = R.id.btnRequestPermission;
            AppCompatTextView btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestPermission == null) {
                break missingId;
            }

            id = R.id.lblRequiredPermission;
            AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
            if (lblRequiredPermission == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a StateFrameLayout; any other root type fails
            // here with ClassCastException, after all lookups have already passed.
            return new FragmentTabContactBinding(
                    (StateFrameLayout) rootView,
                    toolBar,
                    lblContact,
                    btnRequestPermission,
                    lblRequiredPermission,
                    recyclerView);
        }
        // Converts the last id assigned into a readable resource name, so the message names the
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
