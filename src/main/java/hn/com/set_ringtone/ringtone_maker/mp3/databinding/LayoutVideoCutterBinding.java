/*
 * Binds a cutting panel whose ConstraintLayout root is also the public rootLayout field, with
 * close and apply image buttons and a VideoCutterView. bind resolves btnCutClose, btnCutApply and
 * videoCutterView in that order, and throws a NullPointerException naming the first one absent.
 * Otherwise it passes the cast root first to the constructor.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.VideoCutterView;

public final class LayoutVideoCutterBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnCutClose;

    /**
     * This is the only reference to the root; getRoot returns this same field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView btnCutApply;

    @NonNull
    public final VideoCutterView videoCutterView;

    /**
     * The root constraint layout comes first, then two image views that map to btnCutClose and
     * btnCutApply by position, then the VideoCutterView. Swapping the image views still compiles
     * but crosses them.
     */
    public LayoutVideoCutterBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull VideoCutterView videoCutterView) {
        this.rootLayout = constraintLayout;
        this.btnCutClose = appCompatImageView;
        this.btnCutApply = appCompatImageView2;
        this.videoCutterView = videoCutterView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutVideoCutterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // For example, if the close button exists but the apply button does not, the block exits
        // with id set to R.id.btnCutApply, and videoCutterView is never looked up.
        missingId: {
            id = R.id.btnCutClose;
            AppCompatImageView btnCutClose = ViewBindings.findChildViewById(rootView, id);
            if (btnCutClose == null) {
                break missingId;
            }

            id = R.id.btnCutApply;
            AppCompatImageView btnCutApply = ViewBindings.findChildViewById(rootView, id);
            if (btnCutApply == null) {
                break missingId;
            }

            id = R.id.videoCutterView;
            // findChildViewById is generic, so the result is checked against VideoCutterView when
            // assigned. A view of another type under this id throws ClassCastException.
            VideoCutterView videoCutterView = ViewBindings.findChildViewById(rootView, id);
            if (videoCutterView == null) {
                break missingId;
            }

            // rootView is cast, so bind rejects a root that is not a ConstraintLayout even when
            // all three children exist.
            return new LayoutVideoCutterBinding(
                    (ConstraintLayout) rootView,
                    btnCutClose,
                    btnCutApply,
                    videoCutterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
