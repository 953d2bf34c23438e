/*
 * Holds typed references to the views of one row in the merge list: name and duration labels, an
 * icon, a more button and two views typed only as View. Callers pass an inflated row to bind. bind
 * finds the six children by id in a fixed order and builds the binding only if all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
 * Binding for {@code layout/item_audio_merge.xml}.
 */
public final class ItemAudioMergeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it by casting the root view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    /**
     * Typed as plain View here, unlike the LottieAnimationView fields of the same name in the
     * other row bindings, so animation methods are not available through this field without a
     * cast.
     */
    @NonNull
    public final View lottiePlayIndicator;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatTextView btnMore;

    /**
     * Also a plain View, so callers can change only generic properties such as visibility or
     * background through it.
     */
    @NonNull
    public final View bgAudio;

    /**
     * Stores references unchecked; bind calls it only after all six lookups return views.
     */
    public ItemAudioMergeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull View lottiePlayIndicator,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatTextView btnMore,
            @NonNull View bgAudio) {
        this.rootView = rootView;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.lottiePlayIndicator = lottiePlayIndicator;
        this.iconAudio = iconAudio;
        this.btnMore = btnMore;
        this.bgAudio = bgAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order. For example, if lottiePlayIndicator is absent, id is
     * R.id.lottiePlayIndicator at the break, and iconAudio, btnMore and bgAudio are not searched.
     */
    @NonNull
    public static ItemAudioMergeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.audioName;
            AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
            if (audioName == null) {
                break missingId;
            }

            id = R.id.audioDuration;
            AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
            if (audioDuration == null) {
                break missingId;
            }

            id = R.id.lottiePlayIndicator;
            View lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lottiePlayIndicator == null) {
                break missingId;
            }

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            id = R.id.btnMore;
            AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.bgAudio;
            View bgAudio = ViewBindings.findChildViewById(rootView, id);
            if (bgAudio == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
            // root type.
            return new ItemAudioMergeBinding(
                    (ConstraintLayout) rootView,
                    audioName,
                    audioDuration,
                    lottiePlayIndicator,
                    iconAudio,
                    btnMore,
                    bgAudio);
        }
        // Reports the id held at the break; getResourceName throws Resources.NotFoundException if
        // the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
