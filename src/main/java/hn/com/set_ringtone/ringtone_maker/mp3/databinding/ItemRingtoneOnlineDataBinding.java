/*
 * Collects fourteen child views of one online-audio row under a ConstraintLayout root. They
 * include download, playback-state and progress views, a LinearLayout and five action labels.
 * bind() resolves them by id in declaration order, and the constructor stores them in the same
 * order. getRoot() returns the root passed to bind(). When any id is not found beneath the root,
 * no binding is built, and bind() throws a NullPointerException naming the first missing id.
 * Callers therefore get either every view or an exception, never a partly filled object.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView;

/**
 * Binding for {@code layout/item_ringtone_online_data.xml}.
 */
public final class ItemRingtoneOnlineDataBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot(). The children are public final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnDownload;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final AppCompatTextView audioName;

    @NonNull
    public final AppCompatTextView audioDuration;

    @NonNull
    public final LottieAnimationView lottiePlayIndicator;

    @NonNull
    public final AppCompatImageView iconAudioState;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final LinearLayout lnlAction;

    @NonNull
    public final AppCompatImageView iconAudio;

    @NonNull
    public final AppCompatTextView btnSetToRingtone;

    @NonNull
    public final AppCompatTextView btnSetToAlarm;

    @NonNull
    public final AppCompatTextView btnSetToNotification;

    @NonNull
    public final AppCompatTextView btnSetToContact;

    @NonNull
    public final AppCompatTextView btnAudioCutter;

    /**
     * Stores every argument unchanged. Parameter order must follow the field list.
     * btnSetToRingtone, btnSetToAlarm, btnSetToNotification, btnSetToContact and btnAudioCutter
     * are all AppCompatTextView, so transposing any two compiles and silently routes clicks and
     * text to the wrong view.
     */
    public ItemRingtoneOnlineDataBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnDownload,
            @NonNull ProgressBar progressDownload,
            @NonNull AppCompatTextView audioName,
            @NonNull AppCompatTextView audioDuration,
            @NonNull LottieAnimationView lottiePlayIndicator,
            @NonNull AppCompatImageView iconAudioState,
            @NonNull ProgressView progressView,
            @NonNull LinearLayout lnlAction,
            @NonNull AppCompatImageView iconAudio,
            @NonNull AppCompatTextView btnSetToRingtone,
            @NonNull AppCompatTextView btnSetToAlarm,
            @NonNull AppCompatTextView btnSetToNotification,
            @NonNull AppCompatTextView btnSetToContact,
            @NonNull AppCompatTextView btnAudioCutter) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.progressDownload = progressDownload;
        this.audioName = audioName;
        this.audioDuration = audioDuration;
        this.lottiePlayIndicator = lottiePlayIndicator;
        this.iconAudioState = iconAudioState;
        this.progressView = progressView;
        this.lnlAction = lnlAction;
        this.iconAudio = iconAudio;
        this.btnSetToRingtone = btnSetToRingtone;
        this.btnSetToAlarm = btnSetToAlarm;
        this.btnSetToNotification = btnSetToNotification;
        this.btnSetToContact = btnSetToContact;
        this.btnAudioCutter = btnAudioCutter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fourteen sequential lookups, each followed by a null check that breaks out to the throw
     * below. Because id is reassigned before every lookup, its value at the break is the one that
     * failed. For example, a missing progressView leaves id at R.id.progressView, even though the
     * seven earlier lookups succeeded.
     */
    @NonNull
    public static ItemRingtoneOnlineDataBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnDownload;
            AppCompatImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.progressDownload;
            ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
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

            // The lookup is generic, so the cast to LottieAnimationView happens at this
            // assignment. A view with this id but another class throws ClassCastException here
            // rather than breaking out.
            id = R.id.lottiePlayIndicator;
            LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lottiePlayIndicator == null) {
                break missingId;
            }

            id = R.id.iconAudioState;
            AppCompatImageView iconAudioState = ViewBindings.findChildViewById(rootView, id);
            if (iconAudioState == null) {
                break missingId;
            }

            // ProgressView is a project view class. The same rule applies: the id must be found
            // beneath rootView and the view must be of this class.
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // Typed as LinearLayout. A view with this id of any other layout class fails the
            // assignment with ClassCastException.
            id = R.id.lnlAction;
            LinearLayout lnlAction = ViewBindings.findChildViewById(rootView, id);
            if (lnlAction == null) {
                break missingId;
            }

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            id = R.id.btnSetToRingtone;
            AppCompatTextView btnSetToRingtone = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToRingtone == null) {
                break missingId;
            }

            id = R.id.btnSetToAlarm;
            AppCompatTextView btnSetToAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToAlarm == null) {
                break missingId;
            }

            id = R.id.btnSetToNotification;
            AppCompatTextView btnSetToNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToNotification == null) {
                break missingId;
            }

            id = R.id.btnSetToContact;
            AppCompatTextView btnSetToContact = ViewBindings.findChildViewById(rootView, id);
            if (btnSetToContact == null) {
                break missingId;
            }

            id = R.id.btnAudioCutter;
            AppCompatTextView btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioCutter == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameter list. Reordering either one
            // without the other mismatches same-typed views. The root cast needs a
            // ConstraintLayout.
            return new ItemRingtoneOnlineDataBinding(
                    (ConstraintLayout) rootView,
                    btnDownload,
                    progressDownload,
                    audioName,
                    audioDuration,
                    lottiePlayIndicator,
                    iconAudioState,
                    progressView,
                    lnlAction,
                    iconAudio,
                    btnSetToRingtone,
                    btnSetToAlarm,
                    btnSetToNotification,
                    btnSetToContact,
                    btnAudioCutter);
        }
        // Only the failure path pays for the resource-name lookup. The message includes the full
        // resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
