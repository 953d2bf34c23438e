/*
 * Holds typed references to the ten child views of the crop-image layout, including a
 * CropImageView from the com.canhub.cropper library. inflate creates the tree without a parent and
 * passes its root to bind. bind looks each view up in a fixed order and breaks to a shared throw
 * at the first missing ID. When all are present it casts the root to ConstraintLayout and
 * constructs the binding, whose fields never change afterward.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for {@code layout/activity_crop_image.xml}.
 */
public final class ActivityCropImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * imageCrop and layout share the StateFrameLayout type. The constructor takes them by
     * position, second and seventh, so exchanging them compiles without complaint.
     */
    @NonNull
    public final StateFrameLayout imageCrop;

    /**
     * Typed as plain View, so bind accepts a view of any class under this ID. Only its presence is
     * checked.
     */
    @NonNull
    public final View loadingView;

    /**
     * The lookup assigns straight to CropImageView, so a view with this ID but another class
     * throws a ClassCastException instead of being reported missing.
     */
    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final AppCompatTextView btnBack;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final StateFrameLayout layout;

    /**
     * The rotate and flip controls are four AppCompatTextView fields looked up one after another,
     * after layout.
     */
    @NonNull
    public final AppCompatTextView btnLeftRotate;

    @NonNull
    public final AppCompatTextView btnRightRotate;

    @NonNull
    public final AppCompatTextView btnFlipV;

    @NonNull
    public final AppCompatTextView btnFlipH;

    /**
     * All arguments are stored by position, with no null checks. bind is the path that guarantees
     * every value is non-null.
     */
    public ActivityCropImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull StateFrameLayout imageCrop,
            @NonNull View loadingView,
            @NonNull CropImageView cropImageView,
            @NonNull AppCompatTextView btnBack,
            @NonNull AppCompatTextView btnNext,
            @NonNull StateFrameLayout layout,
            @NonNull AppCompatTextView btnLeftRotate,
            @NonNull AppCompatTextView btnRightRotate,
            @NonNull AppCompatTextView btnFlipV,
            @NonNull AppCompatTextView btnFlipH) {
        this.rootView = rootView;
        this.imageCrop = imageCrop;
        this.loadingView = loadingView;
        this.cropImageView = cropImageView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.layout = layout;
        this.btnLeftRotate = btnLeftRotate;
        this.btnRightRotate = btnRightRotate;
        this.btnFlipV = btnFlipV;
        this.btnFlipH = btnFlipH;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams at
        // this point, and nothing is attached. This class has no overload that takes a parent.
        View root = inflater.inflate(R.layout.activity_crop_image, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // imageCrop is checked first. If it and btnFlipH were both absent, the message names
            // imageCrop and no later lookup runs.
            id = R.id.imageCrop;
            StateFrameLayout imageCrop = ViewBindings.findChildViewById(rootView, id);
            if (imageCrop == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The ID here is R.id.layout, so a missing view is reported with a resource name
            // ending in id/layout.
            id = R.id.layout;
            StateFrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.btnLeftRotate;
            AppCompatTextView btnLeftRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnLeftRotate == null) {
                break missingId;
            }

            id = R.id.btnRightRotate;
            AppCompatTextView btnRightRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRightRotate == null) {
                break missingId;
            }

            id = R.id.btnFlipV;
            AppCompatTextView btnFlipV = ViewBindings.findChildViewById(rootView, id);
            if (btnFlipV == null) {
                break missingId;
            }

            id = R.id.btnFlipH;
            AppCompatTextView btnFlipH = ViewBindings.findChildViewById(rootView, id);
            if (btnFlipH == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The ConstraintLayout cast is the last
            // check bind makes on the tree.
            return new ActivityCropImageBinding(
                    (ConstraintLayout) rootView,
                    imageCrop,
                    loadingView,
                    cropImageView,
                    btnBack,
                    btnNext,
                    layout,
                    btnLeftRotate,
                    btnRightRotate,
                    btnFlipV,
                    btnFlipH);
        }
        // getResourceName maps the stored ID to its package:type/entry form, so the message shows
        // the view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
