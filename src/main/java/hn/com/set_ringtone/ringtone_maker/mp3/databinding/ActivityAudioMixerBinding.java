/*
 * Bundles the views of the audio mixer screen into one object of final, typed references. The
 * public constructor is the only way to build it here, so whoever creates it must find and pass
 * the ConstraintLayout root plus ten child references, nine views and one nested toolbar binding.
 * getRoot returns that root so it can be attached.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.google.CollapsibleBannerView;
import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewModeNoMediaLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer.AudioMixerView;

/**
 * Binding for {@code layout/activity_audio_mixer.xml}.
 */
public final class ActivityAudioMixerBinding implements ViewBinding {
    /**
     * Handed back by getRoot; the ten other fields are expected to be views inside this tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AudioMixerView audioMixerView;

    @NonNull
    public final CollapsibleBannerView bannerView;

    @NonNull
    public final AppCompatTextView btnDelete;

    @NonNull
    public final AppCompatImageView btnPrevious;

    @NonNull
    public final AppCompatTextView btnReplace;

    @NonNull
    public final AppCompatImageView btnStateAudio;

    @NonNull
    public final AppCompatTextView btnVolume;

    @NonNull
    public final FrameLayout llAds;

    @NonNull
    public final NativeAdViewModeNoMediaLayout myAdView;

    /**
     * A nested binding rather than a view, so the toolbar's children are reached through it.
     */
    @NonNull
    public final LayoutToolbarEditBinding toolbar;

    /**
     * Keeps each argument unchanged and does no runtime null checks, so the caller must supply
     * real instances for all eleven parameters.
     */
    public ActivityAudioMixerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AudioMixerView audioMixerView,
            @NonNull CollapsibleBannerView bannerView,
            @NonNull AppCompatTextView btnDelete,
            @NonNull AppCompatImageView btnPrevious,
            @NonNull AppCompatTextView btnReplace,
            @NonNull AppCompatImageView btnStateAudio,
            @NonNull AppCompatTextView btnVolume,
            @NonNull FrameLayout llAds,
            @NonNull NativeAdViewModeNoMediaLayout myAdView,
            @NonNull LayoutToolbarEditBinding toolbar) {
        this.rootView = rootView;
        this.audioMixerView = audioMixerView;
        this.bannerView = bannerView;
        this.btnDelete = btnDelete;
        this.btnPrevious = btnPrevious;
        this.btnReplace = btnReplace;
        this.btnStateAudio = btnStateAudio;
        this.btnVolume = btnVolume;
        this.llAds = llAds;
        this.myAdView = myAdView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same root instance on every call, which lets it be passed to setContentView or
     * added to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
