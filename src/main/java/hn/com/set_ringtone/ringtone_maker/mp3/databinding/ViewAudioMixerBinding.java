/*
 * Binds the views of a merged mixer layout into a host view group. inflate adds the layout's
 * children to the parent and binds that parent as root. bind looks up seven children by id in
 * order, stopping with a NullPointerException that names the first missing one. When all are
 * present, it also fills a scrollView field, not by lookup but with the same seek-bar object, so
 * the binding exposes that view under two names.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer.AudioMixSeekBar;

/**
 * Binding for {@code layout/view_audio_mixer.xml}, merged into the view that inflates it.
 */
public final class ViewAudioMixerBinding implements ViewBinding {
    /**
     * A plain View, since the root is the host passed in rather than a view declared by the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout lnlAudioContent;

    @NonNull
    public final AudioMixSeekBar audioMixSeekBarView;

    @NonNull
    public final AppCompatTextView lblDuration;

    @NonNull
    public final AppCompatTextView lblEmpty;

    @NonNull
    public final LinearLayout lnlAddAudio;

    @NonNull
    public final AppCompatTextView btnAddAudio;

    @NonNull
    public final View timelineView;

    /**
     * Not looked up by id: bind stores the same object as audioMixSeekBarView here, so changes
     * made through either field affect one view.
     */
    @NonNull
    public final View scrollView;

    /**
     * Accepts scrollView separately from audioMixSeekBarView. bind passes the same instance for
     * both, but nothing in the constructor requires that.
     */
    public ViewAudioMixerBinding(
            @NonNull View rootView,
            @NonNull LinearLayout lnlAudioContent,
            @NonNull AudioMixSeekBar audioMixSeekBarView,
            @NonNull AppCompatTextView lblDuration,
            @NonNull AppCompatTextView lblEmpty,
            @NonNull LinearLayout lnlAddAudio,
            @NonNull AppCompatTextView btnAddAudio,
            @NonNull View timelineView,
            @NonNull View scrollView) {
        this.rootView = rootView;
        this.lnlAudioContent = lnlAudioContent;
        this.audioMixSeekBarView = audioMixSeekBarView;
        this.lblDuration = lblDuration;
        this.lblEmpty = lblEmpty;
        this.lnlAddAudio = lnlAddAudio;
        this.btnAddAudio = btnAddAudio;
        this.timelineView = timelineView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code <merge>} layout straight into parent, which becomes the root.
     */
    @NonNull
    public static ViewAudioMixerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit check, because the annotation is not enforced at runtime and a merge layout
        // needs a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The children become direct children of parent; bind then searches parent for them.
        inflater.inflate(R.layout.view_audio_mixer, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAudioMixerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.lnlAudioContent;
            LinearLayout lnlAudioContent = ViewBindings.findChildViewById(rootView, id);
            if (lnlAudioContent == null) {
                break missingId;
            }

            id = R.id.audioMixSeekBarView;
            AudioMixSeekBar audioMixSeekBarView = ViewBindings.findChildViewById(rootView, id);
            if (audioMixSeekBarView == null) {
                break missingId;
            }

            id = R.id.lblDuration;
            AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
            if (lblDuration == null) {
                break missingId;
            }

            id = R.id.lblEmpty;
            AppCompatTextView lblEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lblEmpty == null) {
                break missingId;
            }

            id = R.id.lnlAddAudio;
            LinearLayout lnlAddAudio = ViewBindings.findChildViewById(rootView, id);
            if (lnlAddAudio == null) {
                break missingId;
            }

            id = R.id.btnAddAudio;
            AppCompatTextView btnAddAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAudio == null) {
                break missingId;
            }

            // timelineView is the last lookup, so by the time the alias below is set, all seven
            // ids have resolved.
            id = R.id.timelineView;
            View timelineView = ViewBindings.findChildViewById(rootView, id);
            if (timelineView == null) {
                break missingId;
            }

            // The timeline's scroller is the seek bar; ResetScrollAction rewinds it as scrollView.
            View scrollView = audioMixSeekBarView;

            // Two of the nine arguments are the same seek bar, passed as audioMixSeekBarView and
            // as scrollView.
            return new ViewAudioMixerBinding(
                    rootView,
                    lnlAudioContent,
                    audioMixSeekBarView,
                    lblDuration,
                    lblEmpty,
                    lnlAddAudio,
                    btnAddAudio,
                    timelineView,
                    scrollView);
        }
        // Only a lookup can fail here; the scrollView alias never reaches this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
