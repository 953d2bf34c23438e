/*
 * Holds typed references to the views of one audio list row: text labels for name and duration,
 * several button labels, two image icons, a LinearLayout action strip, a Lottie play indicator and
 * a ProgressView. Unlike its neighbours it has no inflate or bind method. Instances come only from
 * its constructor, so the caller must find every child view itself and pass them all in.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView;

/**
 * Binding for {@code layout/item_audio_file.xml}.
 */
public final class ItemAudioFileBinding implements ViewBinding {
    /**
     * Private and read only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView btnMore;

    @NonNull
    public final AppCompatTextView btnSetToAlarm;

    @NonNull
    public final AppCompatTextView btnSetToContact;

    @NonNull
    public final AppCompatTextView btnSetToNotification;

    @NonNull
    public final AppCompatTextView btnSetToRingtone;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatImageView iconAudioState;

    /**
     * The only LinearLayout child, so callers can treat it as a container rather than a single
     * widget.
     */
    @NonNull
    public final LinearLayout lnlAction;

    @NonNull
    public final LottieAnimationView lottiePlayIndicator;

    @NonNull
    public final ProgressView progressView;

    /**
     * The only way to build this binding in this class. Arguments are stored unchecked, so the
     * caller must pass non-null views from the same row; otherwise the fields and getRoot would
     * refer to different view trees.
     */
    public ItemAudioFileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView audioDuration,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView btnMore,
            @NonNull AppCompatTextView btnSetToAlarm,
            @NonNull AppCompatTextView btnSetToContact,
            @NonNull AppCompatTextView btnSetToNotification,
            @NonNull AppCompatTextView btnSetToRingtone,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatImageView iconAudioState,
            @NonNull LinearLayout lnlAction,
            @NonNull LottieAnimationView lottiePlayIndicator,
            @NonNull ProgressView progressView) {
        this.rootView = rootView;
        this.audioDuration = audioDuration;
        this.audioName = audioName;
        this.btnMore = btnMore;
        this.btnSetToAlarm = btnSetToAlarm;
        this.btnSetToContact = btnSetToContact;
        this.btnSetToNotification = btnSetToNotification;
        this.btnSetToRingtone = btnSetToRingtone;
        this.iconAudio = iconAudio;
        this.iconAudioState = iconAudioState;
        this.lnlAction = lnlAction;
        this.lottiePlayIndicator = lottiePlayIndicator;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
