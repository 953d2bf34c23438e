/*
 * Keeps typed references into the select video layout: back, storage, next, select, delete-all,
 * permission and count buttons; two RecyclerViews; a permission row and a selected-files row; a
 * StateFrameLayout; an ad layout; and a loading view, all under a ConstraintLayout root. inflate
 * loads the layout with no parent and passes the root to bind. bind finds all fourteen children in
 * a fixed order and either builds the binding or throws naming the first ID it could not find.
 * Only the single-argument inflate exists here, so a caller that needs a parent must inflate the
 * layout itself and then call bind.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for {@code layout/activity_select_video.xml}.
 */
public final class ActivitySelectVideoBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout. If the layout's top element has another type, the
     * cast fails with ClassCastException, and only after every lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is a plain View, so an element of any type with this ID satisfies bind. Code that
     * needs a specific type must cast it.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final AppCompatTextView btnBack;

    @NonNull
    public final AppCompatTextView btnStorage;

    @NonNull
    public final AppCompatTextView btnMultipleNext;

    @NonNull
    public final AppCompatTextView btnSelectVideo;

    @NonNull
    public final AppCompatTextView btnDeleteAll;

    @NonNull
    public final AppCompatTextView btnRequestPermission;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recyclerView and recyclerFileSelected have distinct IDs and bind requires both, so the
     * layout must contain two RecyclerViews.
     */
    @NonNull
    public final RecyclerView recyclerFileSelected;

    /**
     * This is a custom ad layout class. bind requires it like every other field, so the screen
     * cannot bind without this view present.
     */
    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final LinearLayout llVideoPermission;

    /**
     * Here the StateFrameLayout is a child found by ID, not the root of this layout.
     */
    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final AppCompatTextView btnCountFileSelected;

    @NonNull
    public final LinearLayout llVideoSelected;

    /**
     * The constructor stores the fifteen references unchecked. bind is what guarantees that none
     * of them is null.
     */
    public ActivitySelectVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View loadingView,
            @NonNull AppCompatTextView btnBack,
            @NonNull AppCompatTextView btnStorage,
            @NonNull AppCompatTextView btnMultipleNext,
            @NonNull AppCompatTextView btnSelectVideo,
            @NonNull AppCompatTextView btnDeleteAll,
            @NonNull AppCompatTextView btnRequestPermission,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerFileSelected,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull LinearLayout llVideoPermission,
            @NonNull StateFrameLayout stateLayout,
            @NonNull AppCompatTextView btnCountFileSelected,
            @NonNull LinearLayout llVideoSelected) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.btnBack = btnBack;
        this.btnStorage = btnStorage;
        this.btnMultipleNext = btnMultipleNext;
        this.btnSelectVideo = btnSelectVideo;
        this.btnDeleteAll = btnDeleteAll;
        this.btnRequestPermission = btnRequestPermission;
        this.recyclerView = recyclerView;
        this.recyclerFileSelected = recyclerFileSelected;
        this.myAdView = myAdView;
        this.llVideoPermission = llVideoPermission;
        this.stateLayout = stateLayout;
        this.btnCountFileSelected = btnCountFileSelected;
        this.llVideoSelected = llVideoSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Every call returns the ConstraintLayout that was passed to the constructor, the same
        // instance each time.
        return rootView;
    }

    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToParent false. The root has no
        // parent-derived layout params until something adds it to a parent, for example
        // setContentView.
        View root = inflater.inflate(R.layout.activity_select_video, null, false);
        return bind(root);
    }

    /**
     * The fourteen IDs are checked in field order, loadingView first and llVideoSelected last. For
     * example, if btnRequestPermission is missing, the six lookups before it succeed, id is set to
     * R.id.btnRequestPermission, the null result breaks the block, and the exception names that
     * ID.
     */
    @NonNull
    public static ActivitySelectVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.loadingView;
            // findChildViewById searches only below rootView. A rootView whose own ID is
            // loadingView would therefore not satisfy this lookup.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnStorage;
            AppCompatTextView btnStorage = ViewBindings.findChildViewById(rootView, id);
            if (btnStorage == null) {
                break missingId;
            }

            id = R.id.btnMultipleNext;
            AppCompatTextView btnMultipleNext = ViewBindings.findChildViewById(rootView, id);
            if (btnMultipleNext == null) {
                break missingId;
            }

            id = R.id.btnSelectVideo;
            AppCompatTextView btnSelectVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectVideo == null) {
                break missingId;
            }

            id = R.id.btnDeleteAll;
            AppCompatTextView btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAll == null) {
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

            id = R.id.recyclerFileSelected;
            RecyclerView recyclerFileSelected = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFileSelected == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.llVideoPermission;
            LinearLayout llVideoPermission = ViewBindings.findChildViewById(rootView, id);
            if (llVideoPermission == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.btnCountFileSelected;
            AppCompatTextView btnCountFileSelected = ViewBindings.findChildViewById(rootView, id);
            if (btnCountFileSelected == null) {
                break missingId;
            }

            id = R.id.llVideoSelected;
            LinearLayout llVideoSelected = ViewBindings.findChildViewById(rootView, id);
            if (llVideoSelected == null) {
                break missingId;
            }

            // This line is reached only when all fourteen lookups returned non-null. The cast here
            // is the only check on the root's type.
            return new ActivitySelectVideoBinding(
                    (ConstraintLayout) rootView,
                    loadingView,
                    btnBack,
                    btnStorage,
                    btnMultipleNext,
                    btnSelectVideo,
                    btnDeleteAll,
                    btnRequestPermission,
                    recyclerView,
                    recyclerFileSelected,
                    myAdView,
                    llVideoPermission,
                    stateLayout,
                    btnCountFileSelected,
                    llVideoSelected);
        }
        // The ID of the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
