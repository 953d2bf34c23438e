/*
 * Holds typed references to the views of the category-details fragment layout, so callers can use
 * them without looking them up again. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each of the nine required children by id in a fixed
 * order, and builds the binding only when all of them are present. The first missing child stops
 * the search and is reported as a NullPointerException that names its id. getRoot returns the
 * ConstraintLayout root that bind received, which callers attach or return as the fragment's view.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/fragment_ringtone_online_category_details.xml}.
 */
public final class FragmentRingtoneOnlineCategoryDetailsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind casts whatever root it is given to
     * ConstraintLayout, so a layout whose root has another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView lblTitle;

    @NonNull
    public final AppCompatImageView btnBack;

    /**
     * Typed only as View, so callers get just the base View API for it, with no toolbar-specific
     * methods.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView coverCategory;

    @NonNull
    public final AppCompatImageView iconCategory;

    @NonNull
    public final AppCompatTextView lblCoverTitle;

    @NonNull
    public final AppCompatTextView lblCategoryInfo;

    /**
     * Stores each reference exactly as given. The NonNull annotations are not checked at run time,
     * and bind reaches this constructor only after rejecting every null lookup.
     */
    public FragmentRingtoneOnlineCategoryDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView lblTitle,
            @NonNull AppCompatImageView btnBack,
            @NonNull View toolbar,
            @NonNull AppBarLayout appBarLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView coverCategory,
            @NonNull AppCompatImageView iconCategory,
            @NonNull AppCompatTextView lblCoverTitle,
            @NonNull AppCompatTextView lblCategoryInfo) {
        this.rootView = rootView;
        this.lblTitle = lblTitle;
        this.btnBack = btnBack;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.coverCategory = coverCategory;
        this.iconCategory = iconCategory;
        this.lblCoverTitle = lblCoverTitle;
        this.lblCategoryInfo = lblCategoryInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so the parent can still supply layout parameters, then
     * adds the root itself when asked. parent must be non-null whenever attachToParent is true,
     * because addView is called on it directly.
     */
    @NonNull
    public static FragmentRingtoneOnlineCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ringtone_online_category_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which id is reported when several are missing. For example, if lblTitle
     * is found but btnBack is not, id is R.id.btnBack at the break, and the message ends with the
     * resource name for id/btnBack; later children are never searched.
     */
    @NonNull
    public static FragmentRingtoneOnlineCategoryDetailsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.lblTitle;
            AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.coverCategory;
            AppCompatImageView coverCategory = ViewBindings.findChildViewById(rootView, id);
            if (coverCategory == null) {
                break missingId;
            }

            id = R.id.iconCategory;
            AppCompatImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
            if (iconCategory == null) {
                break missingId;
            }

            id = R.id.lblCoverTitle;
            AppCompatTextView lblCoverTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblCoverTitle == null) {
                break missingId;
            }

            id = R.id.lblCategoryInfo;
            AppCompatTextView lblCategoryInfo = ViewBindings.findChildViewById(rootView, id);
            if (lblCategoryInfo == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so all nine fields of the new
            // binding are non-null.
            return new FragmentRingtoneOnlineCategoryDetailsBinding(
                    (ConstraintLayout) rootView,
                    lblTitle,
                    btnBack,
                    toolbar,
                    appBarLayout,
                    recyclerView,
                    coverCategory,
                    iconCategory,
                    lblCoverTitle,
                    lblCategoryInfo);
        }
        // getResourceName turns the int id back into its package:type/entry name; it throws
        // Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
