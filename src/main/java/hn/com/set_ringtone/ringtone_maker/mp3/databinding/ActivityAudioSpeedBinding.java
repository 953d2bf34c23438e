/*
 * Collects typed references to the views of the audio speed screen. inflate builds the tree from
 * R.layout.activity_audio_speed with no parent and passes it to bind, which can also take an
 * existing root. bind resolves twelve required views in constructor order, wraps the layoutSpeed
 * container in a BottomDialogSpeedBinding, and casts the root to ConstraintLayout. A missing view
 * ends the lookup with a NullPointerException that names it, so a returned binding has all its
 * fields filled.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/activity_audio_speed.xml}.
 */
public final class ActivityAudioSpeedBinding implements ViewBinding {
    /**
     * Returned by getRoot so the caller can attach the screen; the other fields refer to views
     * inside this tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCurrentTime;

    /**
     * Distinct from seekbarAudio by id; bind requires both, and each must be an AppCompatSeekBar
     * or the assignment cast fails.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatTextView currentDuration;

    @NonNull
    public final AppCompatTextView btnBack;

    @NonNull
    public final AppCompatSeekBar seekbarAudio;

    @NonNull
    public final AppCompatTextView btnNext;

    /**
     * Nested binding over the layoutSpeed container, so that panel's own children are reached
     * through this object rather than by id lookups.
     */
    @NonNull
    public final BottomDialogSpeedBinding layoutSpeed;

    @NonNull
    public final AppCompatTextView txtDurationVideo;

    /**
     * Stores the arguments unchanged with no runtime null checks; callers bypassing bind are
     * responsible for passing real views.
     */
    public ActivityAudioSpeedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvCurrentTime,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatImageView ivPlay,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatTextView currentDuration,
            @NonNull AppCompatTextView btnBack,
            @NonNull AppCompatSeekBar seekbarAudio,
            @NonNull AppCompatTextView btnNext,
            @NonNull BottomDialogSpeedBinding layoutSpeed,
            @NonNull AppCompatTextView txtDurationVideo) {
        this.rootView = rootView;
        this.tvCurrentTime = tvCurrentTime;
        this.seekBar = seekBar;
        this.ivPlay = ivPlay;
        this.iconAudio = iconAudio;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.currentDuration = currentDuration;
        this.btnBack = btnBack;
        this.seekbarAudio = seekbarAudio;
        this.btnNext = btnNext;
        this.layoutSpeed = layoutSpeed;
        this.txtDurationVideo = txtDurationVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated detached, with a null parent and attachToRoot false, so its root layout
     * params are not resolved and the caller must attach getRoot.
     */
    @NonNull
    public static ActivityAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_audio_speed, null, false);
        return bind(root);
    }

    /**
     * The lookups run in constructor order, so the error always names the first missing view in
     * that order, for example btnBack before btnNext.
     */
    @NonNull
    public static ActivityAudioSpeedBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Leaving by break skips the constructor call entirely and goes straight to the exception
        // code after the block.
        missingId: {
            id = R.id.tvCurrentTime;
            AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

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

            id = R.id.currentDuration;
            AppCompatTextView currentDuration = ViewBindings.findChildViewById(rootView, id);
            if (currentDuration == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.seekbarAudio;
            AppCompatSeekBar seekbarAudio = ViewBindings.findChildViewById(rootView, id);
            if (seekbarAudio == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.layoutSpeed;
            View layoutSpeedView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeedView == null) {
                break missingId;
            }
            // The nested bind runs before txtDurationVideo is looked up, so any exception from it
            // comes out ahead of that last check.
            BottomDialogSpeedBinding layoutSpeed = BottomDialogSpeedBinding.bind(layoutSpeedView);

            id = R.id.txtDurationVideo;
            AppCompatTextView txtDurationVideo = ViewBindings.findChildViewById(rootView, id);
            if (txtDurationVideo == null) {
                break missingId;
            }

            // Reached only when all twelve views were found; a root that is not a ConstraintLayout
            // still fails here with ClassCastException.
            return new ActivityAudioSpeedBinding(
                    (ConstraintLayout) rootView,
                    tvCurrentTime,
                    seekBar,
                    ivPlay,
                    iconAudio,
                    audioName,
                    audioDuration,
                    currentDuration,
                    btnBack,
                    seekbarAudio,
                    btnNext,
                    layoutSpeed,
                    txtDurationVideo);
        }
        // Maps the failed id to its package:type/entry resource name, for example ending in
        // id/txtDurationVideo when only the last lookup misses.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
