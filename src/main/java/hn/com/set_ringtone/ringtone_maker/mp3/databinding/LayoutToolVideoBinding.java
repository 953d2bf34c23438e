/*
 * Binds a layout of six text-view buttons and one image view under a ConstraintLayout root. bind
 * looks each child up by resource id in field order, stops at the first one that is missing, and
 * throws a NullPointerException carrying that view's resource name. When all seven are present,
 * bind builds the binding through the constructor, which only stores them. getRoot then returns
 * the same root view that was passed to bind.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_tool_video.xml}.
 */
public final class LayoutToolVideoBinding implements ViewBinding {
    /**
     * Held privately and handed out by getRoot; it is the view given to bind, not a child found
     * inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCover;

    @NonNull
    public final AppCompatTextView btnEditTag;

    @NonNull
    public final AppCompatTextView btnFade;

    @NonNull
    public final AppCompatTextView btnQuality;

    @NonNull
    public final AppCompatTextView btnSetVolume;

    @NonNull
    public final AppCompatTextView btnCut;

    @NonNull
    public final AppCompatImageView imgCover;

    /**
     * Parameter order matches the return statement in bind. Swapping two of the same-typed
     * AppCompatTextView parameters would still compile and would silently cross the fields.
     */
    public LayoutToolVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCover,
            @NonNull AppCompatTextView btnEditTag,
            @NonNull AppCompatTextView btnFade,
            @NonNull AppCompatTextView btnQuality,
            @NonNull AppCompatTextView btnSetVolume,
            @NonNull AppCompatTextView btnCut,
            @NonNull AppCompatImageView imgCover) {
        this.rootView = rootView;
        this.btnCover = btnCover;
        this.btnEditTag = btnEditTag;
        this.btnFade = btnFade;
        this.btnQuality = btnQuality;
        this.btnSetVolume = btnSetVolume;
        this.btnCut = btnCut;
        this.imgCover = imgCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Any break inside this block skips the constructor and falls through to the resource-name
        // lookup and throw.
        missingId: {
            id = R.id.btnCover;
            AppCompatTextView btnCover = ViewBindings.findChildViewById(rootView, id);
            if (btnCover == null) {
                break missingId;
            }

            id = R.id.btnEditTag;
            AppCompatTextView btnEditTag = ViewBindings.findChildViewById(rootView, id);
            if (btnEditTag == null) {
                break missingId;
            }

            id = R.id.btnFade;
            AppCompatTextView btnFade = ViewBindings.findChildViewById(rootView, id);
            if (btnFade == null) {
                break missingId;
            }

            id = R.id.btnQuality;
            AppCompatTextView btnQuality = ViewBindings.findChildViewById(rootView, id);
            if (btnQuality == null) {
                break missingId;
            }

            id = R.id.btnSetVolume;
            AppCompatTextView btnSetVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnSetVolume == null) {
                break missingId;
            }

            id = R.id.btnCut;
            AppCompatTextView btnCut = ViewBindings.findChildViewById(rootView, id);
            if (btnCut == null) {
                break missingId;
            }

            // imgCover is looked up last, so it is checked only after all six buttons were found;
            // a layout missing both btnCut and imgCover reports btnCut.
            id = R.id.imgCover;
            AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here; a root of any other type raises
            // ClassCastException.
            return new LayoutToolVideoBinding(
                    (ConstraintLayout) rootView,
                    btnCover,
                    btnEditTag,
                    btnFade,
                    btnQuality,
                    btnSetVolume,
                    btnCut,
                    imgCover);
        }
        // Runs only after a break, with id holding the failed lookup's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
