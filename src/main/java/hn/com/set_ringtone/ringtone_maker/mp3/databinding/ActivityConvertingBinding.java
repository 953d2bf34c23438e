/*
 * Binds the converting layout's LinearLayout root and five children: a back image, two buttons, a
 * RecyclerView and a status text. inflate creates the tree, adds it to a parent only when asked,
 * and then passes the root to bind. bind resolves the views through nested null checks, and the
 * first missing one ends the chain at a shared throw that names its ID. Unlike the other bindings
 * here, nothing carries @NonNull, but bind still only builds an instance once all five views are
 * found.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for the converting screen: back button, status line, the list of files being
 * converted and the two bottom buttons.
 */
public final class ActivityConvertingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatButton btnNext;
    public final AppCompatButton btnPrimary;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvStatus;

    /**
     * The constructor checks nothing. Only instances made through bind are guaranteed to hold
     * non-null views.
     */
    public ActivityConvertingBinding(
            LinearLayout rootView,
            AppCompatImageView btnBack,
            AppCompatButton btnNext,
            AppCompatButton btnPrimary,
            RecyclerView recyclerView,
            AppCompatTextView tvStatus
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnPrimary = btnPrimary;
        this.recyclerView = recyclerView;
        this.tvStatus = tvStatus;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityConvertingBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which is the same tree the three-argument
        // form builds when it has no parent.
        return inflate(inflater, null, false);
    }

    public static ActivityConvertingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed so that the parent is used only to create the root's LayoutParams. The
        // addView below does the attaching, so when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_converting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first required view found missing raises a NullPointerException naming its ID.
     */
    public static ActivityConvertingBinding bind(View root) {
        // id is reassigned before every lookup, so at the throw it holds the one that failed. For
        // example, if btnPrimary is absent, id is R.id.btnPrimary and recyclerView is never
        // searched.
        int id = R.id.btnBack;
        AppCompatImageView btnBack = ViewBindings.findChildViewById(root, id);
        if (btnBack != null) {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(root, id);
            if (btnNext != null) {
                id = R.id.btnPrimary;
                AppCompatButton btnPrimary = ViewBindings.findChildViewById(root, id);
                if (btnPrimary != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        id = R.id.tvStatus;
                        AppCompatTextView tvStatus = ViewBindings.findChildViewById(root, id);
                        if (tvStatus != null) {
                            // The cast runs only after all five lookups succeed, so a root that is
                            // not a LinearLayout fails here with a ClassCastException.
                            return new ActivityConvertingBinding(
                                    (LinearLayout) root, btnBack, btnNext, btnPrimary, recyclerView, tvStatus);
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever nested if first saw null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
