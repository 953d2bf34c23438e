/*
 * Binds the audio mixer config dialog: title and message texts, a file name field, two ad layouts,
 * and cancel and convert buttons under a LinearLayoutCompat root. inflate inflates with the given
 * parent, optionally attaches the root, then calls bind. bind checks the seven children in
 * declaration order and throws a NullPointerException naming the first missing id. The binding is
 * only a set of final references and keeps no other state.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewSmallLayout;

public final class DialogConfigAudioMixerBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final AppCompatEditText edtFileName;
    /**
     * nativeAdView and myAdView are two distinct ad layout classes; each id must resolve to its
     * own class or the typed assignment in bind throws ClassCastException.
     */
    public final NativeAdViewSmallLayout nativeAdView;
    public final NativeAdHomeBannerLayout myAdView;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnConvert;

    public DialogConfigAudioMixerBinding(
            LinearLayoutCompat rootView,
            AppCompatTextView titleText,
            AppCompatTextView messageText,
            AppCompatEditText edtFileName,
            NativeAdViewSmallLayout nativeAdView,
            NativeAdHomeBannerLayout myAdView,
            AppCompatTextView btnCancel,
            AppCompatTextView btnConvert
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.edtFileName = edtFileName;
        this.nativeAdView = nativeAdView;
        this.myAdView = myAdView;
        this.btnCancel = btnCancel;
        this.btnConvert = btnConvert;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfigAudioMixerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToParent false gives the root layout params based on
        // parent without adding it yet.
        View root = inflater.inflate(R.layout.dialog_config_audio_mixer, parent, false);
        // Attaching happens before bind, so if bind then throws, root is already a child of
        // parent. attachToParent true also requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfigAudioMixerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // id is overwritten before every lookup, so after a break it names exactly the view that
        // was null. For example, a layout without edtFileName passes titleText and messageText and
        // reports R.id.edtFileName.
        missingId: {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.edtFileName;
            AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
            if (edtFileName == null) {
                break missingId;
            }

            id = R.id.nativeAdView;
            NativeAdViewSmallLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.myAdView;
            // Assignment to NativeAdHomeBannerLayout casts the found view, so another class under
            // this id throws ClassCastException.
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            // The LinearLayoutCompat cast is the last check and runs only once all seven children
            // are found.
            return new DialogConfigAudioMixerBinding(
                    (LinearLayoutCompat) rootView,
                    titleText,
                    messageText,
                    edtFileName,
                    nativeAdView,
                    myAdView,
                    btnCancel,
                    btnConvert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
