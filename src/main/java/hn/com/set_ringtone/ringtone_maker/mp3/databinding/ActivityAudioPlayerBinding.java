/*
 * Holds typed references to the views of the audio player screen. inflate creates the tree from
 * R.layout.activity_audio_player without a parent and forwards it to bind, and bind can also be
 * called on a root inflated by other means. bind looks up fourteen required views in constructor
 * order, wraps the toolBar container in a LayoutToolbarPreviewBinding, and returns the binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing
 * view.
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

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

/**
 * Binding for {@code layout/activity_audio_player.xml}.
 */
public final class ActivityAudioPlayerBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts the supplied root to
     * ConstraintLayout, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of two current-time labels, together with currentDuration; each has its own id, and bind
     * fails if either is absent.
     */
    @NonNull
    public final AppCompatTextView tvCurrentTime;

    /**
     * Separate from seekbarAudio: the two have distinct ids, and bind requires both to exist.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final AppCompatTextView btnSetToRingtone;

    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    /**
     * Nested binding built from the toolBar container view, exposing the preview toolbar's
     * children with their own types.
     */
    @NonNull
    public final LayoutToolbarPreviewBinding toolBar;

    @NonNull
    public final AppCompatTextView btnAudioCutter;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatTextView currentDuration;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatTextView btnSetupAlarm;

    @NonNull
    public final AppCompatTextView btnSetToNotification;

    @NonNull
    public final AppCompatSeekBar seekbarAudio;

    /**
     * Fields are assigned exactly as passed; the annotations do no runtime checking, so only the
     * path through bind guarantees non-null views.
     */
    public ActivityAudioPlayerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvCurrentTime,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatImageView ivPlay,
            @NonNull AppCompatTextView btnSetToRingtone,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull LayoutToolbarPreviewBinding toolBar,
            @NonNull AppCompatTextView btnAudioCutter,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatTextView currentDuration,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatTextView btnSetupAlarm,
            @NonNull AppCompatTextView btnSetToNotification,
            @NonNull AppCompatSeekBar seekbarAudio) {
        this.rootView = rootView;
        this.tvCurrentTime = tvCurrentTime;
        this.seekBar = seekBar;
        this.ivPlay = ivPlay;
        this.btnSetToRingtone = btnSetToRingtone;
        this.myAdView = myAdView;
        this.toolBar = toolBar;
        this.btnAudioCutter = btnAudioCutter;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.currentDuration = currentDuration;
        this.iconAudio = iconAudio;
        this.btnSetupAlarm = btnSetupAlarm;
        this.btnSetToNotification = btnSetToNotification;
        this.seekbarAudio = seekbarAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToRoot false returns a detached tree whose layout params are not
     * resolved; the caller must attach getRoot afterwards.
     */
    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_audio_player, null, false);
        return bind(root);
    }

    /**
     * Any caller may pass a root it inflated itself, but it must contain all fourteen ids below,
     * or this throws.
     */
    @NonNull
    public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A break here skips the return and lands on the throw below with id holding the lookup
        // that failed.
        missingId: {
            id = R.id.tvCurrentTime;
            AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // The generic lookup result is cast on assignment, so a view of another class under
            // this id fails here with ClassCastException.
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.btnSetToRingtone;
            AppCompatTextView btnSetToRingtone = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToRingtone == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }
            // The nested bind runs before btnAudioCutter and the later views are looked up, so an
            // exception it raises comes out first.
            LayoutToolbarPreviewBinding toolBar = LayoutToolbarPreviewBinding.bind(toolBarView);

            id = R.id.btnAudioCutter;
            AppCompatTextView btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioCutter == null) {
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

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            id = R.id.btnSetupAlarm;
            AppCompatTextView btnSetupAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnSetupAlarm == null) {
                break missingId;
            }

            id = R.id.btnSetToNotification;
            AppCompatTextView btnSetToNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToNotification == null) {
                break missingId;
            }

            id = R.id.seekbarAudio;
            AppCompatSeekBar seekbarAudio = ViewBindings.findChildViewById(rootView, id);
            if (seekbarAudio == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeed, so no partly filled binding is ever
            // returned.
            return new ActivityAudioPlayerBinding(
                    (ConstraintLayout) rootView,
                    tvCurrentTime,
                    seekBar,
                    ivPlay,
                    btnSetToRingtone,
                    myAdView,
                    toolBar,
                    btnAudioCutter,
                    audioName,
                    audioDuration,
                    currentDuration,
                    iconAudio,
                    btnSetupAlarm,
                    btnSetToNotification,
                    seekbarAudio);
        }
        // getResourceName gives the package:type/entry text for the failed id; if seekbarAudio
        // alone were absent, the message would end in id/seekbarAudio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
