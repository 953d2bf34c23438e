/*
 * Binds the slider banner item: a CardView root containing a native ad layout and an included
 * block of banner content. bind finds the ad view, then the include's root, then searches inside
 * that include for an open button, a banner image and two text views. The include, the button, the
 * image and the first text view go into an ItemSliderBannerHomeDataBinding held as bannerData.
 * inflate creates the card detached, optionally attaches it, and delegates to bind.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

public final class ItemSliderBannerHomeBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final NativeAdHomeBannerLayout adHome;
    @NonNull
    public final ItemSliderBannerHomeDataBinding bannerData;

    public ItemSliderBannerHomeBinding(@NonNull final CardView card, @NonNull final NativeAdHomeBannerLayout adHome, @NonNull final ItemSliderBannerHomeDataBinding bannerData) {
        this.card = card;
        this.adHome = adHome;
        this.bannerData = bannerData;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return card;
    }

    @NonNull
    public static ItemSliderBannerHomeBinding bind(@NonNull final View root) {
        // Lookups on the card report failures through id, and lookups inside the include use
        // dataId, so each throw names the view from the level that failed.
        int id = R.id.adHome;
        final NativeAdHomeBannerLayout adHome = ViewBindings.findChildViewById(root, id);
        if (adHome != null) {
            id = R.id.bannerHomeData;
            final View include = ViewBindings.findChildViewById(root, id);
            if (include != null) {
                // The include's children are found here directly rather than through
                // ItemSliderBannerHomeDataBinding.bind; that method checks only the first three of
                // these four.
                int dataId = R.id.btnOpen;
                final AppCompatButton openButton = ViewBindings.findChildViewById(include, dataId);
                if (openButton != null) {
                    dataId = R.id.imageBanner;
                    final AppCompatImageView bannerImage = ViewBindings.findChildViewById(include, dataId);
                    if (bannerImage != null) {
                        dataId = R.id.txtTop1;
                        final AppCompatTextView topText = ViewBindings.findChildViewById(include, dataId);
                        if (topText != null) {
                            // txtTop2 must exist for bind to succeed, although the data binding
                            // built below has no field for it.
                            dataId = R.id.txtTop2;
                            final AppCompatTextView bottomText = ViewBindings.findChildViewById(include, dataId);
                            if (bottomText != null) {
                                return new ItemSliderBannerHomeBinding((CardView) root, adHome,
                                        new ItemSliderBannerHomeDataBinding((ConstraintLayout) include, openButton, bannerImage, topText));
                            }
                        }
                    }
                }
                // This is reached when the include exists but one of its four children does not,
                // and dataId names that child. For example, if the button is found but the image
                // is not, the message names R.id.imageBanner.
                throw new NullPointerException("Missing required view with ID: " + include.getResources().getResourceName(dataId));
            }
        }
        // This is reached only when adHome or the include itself is missing; id holds whichever of
        // the two was searched last.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemSliderBannerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView means bind always sees the card as
        // the returned root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_slider_banner_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
