/*
 * Holds six views of a vocal-remover row under a LinearLayout root: a name label, a btnDownload
 * label, an icon, a Lottie animation view, a Material CircularProgressIndicator and a
 * ProgressView. The views come only from the constructor, and getRoot() returns the stored
 * LinearLayout.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView;

/**
 * Binding for {@code layout/item_vocal_remover.xml}.
 */
public final class ItemVocalRemoverBinding implements ViewBinding {
    /**
     * Unlike most rows in this package, the root here is a LinearLayout. getRoot() returns that
     * narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView btnDownload;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final LottieAnimationView lottiePlayIndicator;

    @NonNull
    public final CircularProgressIndicator prgProcessing;

    @NonNull
    public final ProgressView progressView;

    /**
     * Plain assignment in parameter order. audioName and btnDownload are both AppCompatTextView,
     * so their positions must not be exchanged.
     */
    public ItemVocalRemoverBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView btnDownload,
            @NonNull AppCompatImageView iconAudio,
            @NonNull LottieAnimationView lottiePlayIndicator,
            @NonNull CircularProgressIndicator prgProcessing,
            @NonNull ProgressView progressView) {
        this.rootView = rootView;
        this.audioName = audioName;
        this.btnDownload = btnDownload;
        this.iconAudio = iconAudio;
        this.lottiePlayIndicator = lottiePlayIndicator;
        this.prgProcessing = prgProcessing;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
