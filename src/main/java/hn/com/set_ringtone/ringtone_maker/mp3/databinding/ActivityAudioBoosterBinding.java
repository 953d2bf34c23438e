/*
 * Binds the views of the audio booster screen's layout so the screen can reach them as typed,
 * non-null fields. inflate builds the layout with no parent and hands the root to bind. bind looks
 * up each required child by id in field order, and at the first one missing it throws a
 * NullPointerException that names its resource. Only when all thirteen are found does bind cast
 * the root to ConstraintLayout and pass everything to the constructor, which just stores them.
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

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.GradientVolumeView;

/**
 * Binding for {@code layout/activity_audio_booster.xml}.
 */
public final class ActivityAudioBoosterBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCurrentTime;

    /**
     * seekBar, seekbarAudio and seekBarVolume differ only in letter case, and each comes from its
     * own id. Pick the field by that exact id when wiring a listener.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatTextView currentDuration;

    @NonNull
    public final AppCompatTextView btnBack;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatTextView btnBooster;

    @NonNull
    public final AppCompatSeekBar seekbarAudio;

    @NonNull
    public final AppCompatSeekBar seekBarVolume;

    @NonNull
    public final GradientVolumeView gradientVolumeView;

    @NonNull
    public final AppCompatTextView lblVolumeCurrent;

    /**
     * Performs no checks of its own. The non-null guarantee on each field comes from bind, so code
     * that calls this constructor directly must supply every view.
     */
    public ActivityAudioBoosterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvCurrentTime,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatImageView ivPlay,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatTextView currentDuration,
            @NonNull AppCompatTextView btnBack,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatTextView btnBooster,
            @NonNull AppCompatSeekBar seekbarAudio,
            @NonNull AppCompatSeekBar seekBarVolume,
            @NonNull GradientVolumeView gradientVolumeView,
            @NonNull AppCompatTextView lblVolumeCurrent) {
        this.rootView = rootView;
        this.tvCurrentTime = tvCurrentTime;
        this.seekBar = seekBar;
        this.ivPlay = ivPlay;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.currentDuration = currentDuration;
        this.btnBack = btnBack;
        this.iconAudio = iconAudio;
        this.btnBooster = btnBooster;
        this.seekbarAudio = seekbarAudio;
        this.seekBarVolume = seekBarVolume;
        this.gradientVolumeView = gradientVolumeView;
        this.lblVolumeCurrent = lblVolumeCurrent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioBoosterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from its layout_ attributes and is not
        // attached; the caller attaches it, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_audio_booster, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityAudioBoosterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below. The only way to
        // leave the block without throwing is the return at its end.
        missingId: {
            id = R.id.tvCurrentTime;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when the id is absent.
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

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            id = R.id.btnBooster;
            AppCompatTextView btnBooster = ViewBindings.findChildViewById(rootView, id);
            if (btnBooster == null) {
                break missingId;
            }

            id = R.id.seekbarAudio;
            AppCompatSeekBar seekbarAudio = ViewBindings.findChildViewById(rootView, id);
            if (seekbarAudio == null) {
                break missingId;
            }

            id = R.id.seekBarVolume;
            AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVolume == null) {
                break missingId;
            }

            id = R.id.gradientVolumeView;
            // The lookup is cast to the declared type. A view with this id but of another class
            // fails with ClassCastException, not with the missing-view exception.
            GradientVolumeView gradientVolumeView = ViewBindings.findChildViewById(rootView, id);
            if (gradientVolumeView == null) {
                break missingId;
            }

            id = R.id.lblVolumeCurrent;
            AppCompatTextView lblVolumeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (lblVolumeCurrent == null) {
                break missingId;
            }

            // Most of these arguments share the type AppCompatTextView, so swapping two of them
            // still compiles but binds the wrong views; keep this list in parameter order. The
            // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityAudioBoosterBinding(
                    (ConstraintLayout) rootView,
                    tvCurrentTime,
                    seekBar,
                    ivPlay,
                    audioName,
                    audioDuration,
                    currentDuration,
                    btnBack,
                    iconAudio,
                    btnBooster,
                    seekbarAudio,
                    seekBarVolume,
                    gradientVolumeView,
                    lblVolumeCurrent);
        }
        // id still holds the lookup that failed, so getResourceName gives that view's full name in
        // package:id/entry form. If lblVolumeCurrent were the one missing, for example, the name
        // would end in id/lblVolumeCurrent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message text matches the one BaseActivity.missingView builds for hand-written
        // bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
