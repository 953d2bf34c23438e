/*
 * Wraps an inflated row whose ConstraintLayout root hosts a NativeAdViewZip1Layout. The ad view is
 * the one public field, and the root is kept private behind getRoot. Only bind is offered, so the
 * caller inflates the row and passes its root.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewZip1Layout;

public final class ItemAdResultBinding implements ViewBinding {
    @NonNull
    public final NativeAdViewZip1Layout myAdView;

    /**
     * This field is private, unlike the ad view, so outside code reaches the root only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public ItemAdResultBinding(@NonNull final NativeAdViewZip1Layout myAdView, @NonNull final ConstraintLayout rootView) {
        this.myAdView = myAdView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdResultBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.myAdView;
            NativeAdViewZip1Layout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            // The constructor takes the ad view first and the root second; the cast throws
            // ClassCastException if the row's top view is not a ConstraintLayout.
            return new ItemAdResultBinding(myAdView, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
