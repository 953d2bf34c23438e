/*
 * Binds the banner content block: a ConstraintLayout root with an open button, a banner image and
 * a top text view. bind finds btnOpen, imageBanner and txtTop1 in that order and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root and builds the
 * binding. ItemSliderBannerHomeBinding constructs this class directly from views it found itself.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ItemSliderBannerHomeDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton btnOpen;
    @NonNull
    public final AppCompatImageView imageBanner;
    /**
     * This field is filled from R.id.txtTop1, so the field name does not match the id.
     */
    @NonNull
    public final AppCompatTextView topText;

    public ItemSliderBannerHomeDataBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatButton btnOpen, @NonNull final AppCompatImageView imageBanner, @NonNull final AppCompatTextView topText) {
        this.root = root;
        this.btnOpen = btnOpen;
        this.imageBanner = imageBanner;
        this.topText = topText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSliderBannerHomeDataBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnOpen;
            AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.imageBanner;
            AppCompatImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
            if (imageBanner == null) {
                break missingId;
            }

            id = R.id.txtTop1;
            AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            // The root comes first, then button, image and text, as the constructor expects; the
            // cast fails with ClassCastException for a root that is not a ConstraintLayout.
            return new ItemSliderBannerHomeDataBinding(
                    (ConstraintLayout) rootView,
                    btnOpen,
                    imageBanner,
                    topText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
