/*
 * Binds the views of the audio cutter screen's layout, including its edit toolbar and two ad
 * views, as typed non-null fields. inflate builds the layout with no parent and passes the root to
 * bind. bind looks up each required child by id in field order and throws a NullPointerException
 * naming the first one that is missing. The toolbar is an included layout: bind finds its root as
 * a plain View and wraps it in its own LayoutToolbarEditBinding. When all eighteen children are
 * found, the root is cast to ConstraintLayout and everything goes to the constructor, which only
 * stores them.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.CollapsibleBannerView;
import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewModeNoMediaLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.AudioCutterView;

/**
 * Binding for {@code layout/activity_audio_cutter.xml}.
 */
public final class ActivityAudioCutterBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as the ConstraintLayout that bind casts the inflated root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final AudioCutterView audioCutterView;

    @NonNull
    public final AppCompatImageView btnStateAudio;

    /**
     * valueFadeIn and valueFadeOut are text views separate from the btnFadeIn and btnFadeOut
     * controls further down; the four come from four distinct ids.
     */
    @NonNull
    public final AppCompatTextView valueFadeIn;

    @NonNull
    public final AppCompatTextView valueFadeOut;

    /**
     * This is a nested binding, not a view: reach the toolbar's children through its fields, and
     * its root through toolbar.getRoot().
     */
    @NonNull
    public final LayoutToolbarEditBinding toolbar;

    @NonNull
    public final NativeAdViewModeNoMediaLayout myAdView;

    /**
     * Both ad views are required like every other field, so a layout that lacks either one makes
     * bind throw.
     */
    @NonNull
    public final CollapsibleBannerView bannerView;

    @NonNull
    public final AppCompatTextView btnPrevious;

    @NonNull
    public final AppCompatTextView btnPreviousTo5s;

    @NonNull
    public final AppCompatTextView btnNextTo5s;

    @NonNull
    public final AppCompatTextView btnVolume;

    @NonNull
    public final AppCompatTextView valueVolume;

    @NonNull
    public final AppCompatTextView btnFadeIn;

    @NonNull
    public final AppCompatTextView btnFadeOut;

    @NonNull
    public final AppCompatTextView btnSpeed;

    @NonNull
    public final AppCompatTextView lblSpeedCurrent;

    @NonNull
    public final AppCompatTextView valueSpeed;

    /**
     * No checks happen here. Every field's non-null guarantee comes from bind, so a direct caller
     * must supply all nineteen objects, including the toolbar binding.
     */
    public ActivityAudioCutterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPlay,
            @NonNull AudioCutterView audioCutterView,
            @NonNull AppCompatImageView btnStateAudio,
            @NonNull AppCompatTextView valueFadeIn,
            @NonNull AppCompatTextView valueFadeOut,
            @NonNull LayoutToolbarEditBinding toolbar,
            @NonNull NativeAdViewModeNoMediaLayout myAdView,
            @NonNull CollapsibleBannerView bannerView,
            @NonNull AppCompatTextView btnPrevious,
            @NonNull AppCompatTextView btnPreviousTo5s,
            @NonNull AppCompatTextView btnNextTo5s,
            @NonNull AppCompatTextView btnVolume,
            @NonNull AppCompatTextView valueVolume,
            @NonNull AppCompatTextView btnFadeIn,
            @NonNull AppCompatTextView btnFadeOut,
            @NonNull AppCompatTextView btnSpeed,
            @NonNull AppCompatTextView lblSpeedCurrent,
            @NonNull AppCompatTextView valueSpeed) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.audioCutterView = audioCutterView;
        this.btnStateAudio = btnStateAudio;
        this.valueFadeIn = valueFadeIn;
        this.valueFadeOut = valueFadeOut;
        this.toolbar = toolbar;
        this.myAdView = myAdView;
        this.bannerView = bannerView;
        this.btnPrevious = btnPrevious;
        this.btnPreviousTo5s = btnPreviousTo5s;
        this.btnNextTo5s = btnNextTo5s;
        this.btnVolume = btnVolume;
        this.valueVolume = valueVolume;
        this.btnFadeIn = btnFadeIn;
        this.btnFadeOut = btnFadeOut;
        this.btnSpeed = btnSpeed;
        this.lblSpeedCurrent = lblSpeedCurrent;
        this.valueSpeed = valueSpeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioCutterBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given layout params from a parent here; the caller
        // attaches it.
        View root = inflater.inflate(R.layout.activity_audio_cutter, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityAudioCutterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Each failed lookup breaks to the throw after this block. Lookups after the failing one
        // are never attempted, so only the first missing view is reported.
        missingId: {
            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.audioCutterView;
            // AudioCutterView is an app class, and the generic lookup casts to it. A view with
            // this id but of another class throws ClassCastException rather than the missing-view
            // exception.
            AudioCutterView audioCutterView = ViewBindings.findChildViewById(rootView, id);
            if (audioCutterView == null) {
                break missingId;
            }

            id = R.id.btnStateAudio;
            AppCompatImageView btnStateAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnStateAudio == null) {
                break missingId;
            }

            id = R.id.valueFadeIn;
            AppCompatTextView valueFadeIn = ViewBindings.findChildViewById(rootView, id);
            if (valueFadeIn == null) {
                break missingId;
            }

            id = R.id.valueFadeOut;
            AppCompatTextView valueFadeOut = ViewBindings.findChildViewById(rootView, id);
            if (valueFadeOut == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because this id names the root of the included toolbar
            // layout; only its presence is checked here.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Checks on the toolbar's own children are left to LayoutToolbarEditBinding.bind. The
            // throw at the end of this method is reached only through a break, so it only ever
            // names one of this method's direct lookups.
            LayoutToolbarEditBinding toolbar = LayoutToolbarEditBinding.bind(toolbarView);

            id = R.id.myAdView;
            NativeAdViewModeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.bannerView;
            CollapsibleBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.btnPrevious;
            AppCompatTextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btnPreviousTo5s;
            AppCompatTextView btnPreviousTo5s = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviousTo5s == null) {
                break missingId;
            }

            id = R.id.btnNextTo5s;
            AppCompatTextView btnNextTo5s = ViewBindings.findChildViewById(rootView, id);
            if (btnNextTo5s == null) {
                break missingId;
            }

            id = R.id.btnVolume;
            AppCompatTextView btnVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnVolume == null) {
                break missingId;
            }

            id = R.id.valueVolume;
            AppCompatTextView valueVolume = ViewBindings.findChildViewById(rootView, id);
            if (valueVolume == null) {
                break missingId;
            }

            id = R.id.btnFadeIn;
            AppCompatTextView btnFadeIn = ViewBindings.findChildViewById(rootView, id);
            if (btnFadeIn == null) {
                break missingId;
            }

            id = R.id.btnFadeOut;
            AppCompatTextView btnFadeOut = ViewBindings.findChildViewById(rootView, id);
            if (btnFadeOut == null) {
                break missingId;
            }

            id = R.id.btnSpeed;
            AppCompatTextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed == null) {
                break missingId;
            }

            id = R.id.lblSpeedCurrent;
            AppCompatTextView lblSpeedCurrent = ViewBindings.findChildViewById(rootView, id);
            if (lblSpeedCurrent == null) {
                break missingId;
            }

            id = R.id.valueSpeed;
            AppCompatTextView valueSpeed = ViewBindings.findChildViewById(rootView, id);
            if (valueSpeed == null) {
                break missingId;
            }

            // Most arguments share the type AppCompatTextView, so two swapped in this list still
            // compile but bind the wrong views; keep it in parameter order. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityAudioCutterBinding(
                    (ConstraintLayout) rootView,
                    ivPlay,
                    audioCutterView,
                    btnStateAudio,
                    valueFadeIn,
                    valueFadeOut,
                    toolbar,
                    myAdView,
                    bannerView,
                    btnPrevious,
                    btnPreviousTo5s,
                    btnNextTo5s,
                    btnVolume,
                    valueVolume,
                    btnFadeIn,
                    btnFadeOut,
                    btnSpeed,
                    lblSpeedCurrent,
                    valueSpeed);
        }
        // id still holds the failed lookup. If bannerView were missing, for example, the name
        // would end in id/bannerView, and nothing after it would have been looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the same message text as the other bindings and BaseActivity.missingView, so every
        // missing-view failure reads the same way.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
