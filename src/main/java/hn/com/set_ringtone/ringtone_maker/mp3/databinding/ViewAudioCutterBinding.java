/*
 * Binds the views of the view_audio_cutter layout, which is written as a merge element, so its
 * children are added straight into a host view group rather than under a root of their own.
 * inflate adds the layout's children to the given parent and then calls bind on that parent, which
 * makes the parent the binding's root. bind looks up a seek bar, a waveform, a sliding window, two
 * trim buttons, two sound-action views and a duration label in that order. It throws a
 * NullPointerException naming the first one missing, and with all eight present it builds the
 * binding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.AudioCutterSeekBar;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.SlidingWindowView;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SoundActionView;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.WaveformMixView;

/**
 * Binding for {@code layout/view_audio_cutter.xml}, merged into the AudioCutterView that inflates it.
 */
public final class ViewAudioCutterBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever host was passed to bind or inflate, not a
     * view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AudioCutterSeekBar scrollView;

    @NonNull
    public final WaveformMixView waveform;

    @NonNull
    public final SlidingWindowView slider;

    @NonNull
    public final AppCompatTextView btnTrimSides;

    @NonNull
    public final AppCompatTextView btnTrimMiddle;

    @NonNull
    public final SoundActionView btnStartText;

    @NonNull
    public final SoundActionView btnEndText;

    @NonNull
    public final AppCompatTextView lblDuration;

    public ViewAudioCutterBinding(
            @NonNull View rootView,
            @NonNull AudioCutterSeekBar scrollView,
            @NonNull WaveformMixView waveform,
            @NonNull SlidingWindowView slider,
            @NonNull AppCompatTextView btnTrimSides,
            @NonNull AppCompatTextView btnTrimMiddle,
            @NonNull SoundActionView btnStartText,
            @NonNull SoundActionView btnEndText,
            @NonNull AppCompatTextView lblDuration) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.waveform = waveform;
        this.slider = slider;
        this.btnTrimSides = btnTrimSides;
        this.btnTrimMiddle = btnTrimMiddle;
        this.btnStartText = btnStartText;
        this.btnEndText = btnEndText;
        this.lblDuration = lblDuration;
    }

    /**
     * Returns the host group, so for inflate callers this is the same parent they passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code <merge>} layout straight into parent, which becomes the root.
     */
    @NonNull
    public static ViewAudioCutterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at runtime. This check fails with a clear message
        // before inflation, since a merge layout cannot be inflated without a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children to parent; the returned view is
        // ignored because bind works from parent directly.
        inflater.inflate(R.layout.view_audio_cutter, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAudioCutterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Each failed lookup breaks out here with id still naming that view, skipping the
        // constructor.
        missingId: {
            // Order matters only for which id is reported: a layout missing both slider and
            // lblDuration reports slider.
            id = R.id.scrollView;
            AudioCutterSeekBar scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.waveform;
            WaveformMixView waveform = ViewBindings.findChildViewById(rootView, id);
            if (waveform == null) {
                break missingId;
            }

            id = R.id.slider;
            SlidingWindowView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.btnTrimSides;
            AppCompatTextView btnTrimSides = ViewBindings.findChildViewById(rootView, id);
            if (btnTrimSides == null) {
                break missingId;
            }

            id = R.id.btnTrimMiddle;
            AppCompatTextView btnTrimMiddle = ViewBindings.findChildViewById(rootView, id);
            if (btnTrimMiddle == null) {
                break missingId;
            }

            id = R.id.btnStartText;
            SoundActionView btnStartText = ViewBindings.findChildViewById(rootView, id);
            if (btnStartText == null) {
                break missingId;
            }

            id = R.id.btnEndText;
            SoundActionView btnEndText = ViewBindings.findChildViewById(rootView, id);
            if (btnEndText == null) {
                break missingId;
            }

            id = R.id.lblDuration;
            AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
            if (lblDuration == null) {
                break missingId;
            }

            // The root is passed through uncast, unlike the bindings whose layouts have a fixed
            // ConstraintLayout root.
            return new ViewAudioCutterBinding(
                    rootView,
                    scrollView,
                    waveform,
                    slider,
                    btnTrimSides,
                    btnTrimMiddle,
                    btnStartText,
                    btnEndText,
                    lblDuration);
        }
        // Reached only after a break; the resource name of the failed id is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
