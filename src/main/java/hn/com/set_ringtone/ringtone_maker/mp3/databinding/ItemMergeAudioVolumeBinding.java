/*
 * Holds the views of one row: a name label, a check view, a MergeAudioWaveView and a no-audio
 * label, all under a ConstraintLayout root. bind() looks up each child by id beneath the given
 * root in a fixed order and passes what it finds to the constructor. The constructor only stores
 * the views, and getRoot() returns the stored root. A failed lookup makes bind() throw, so a
 * binding with a missing view is never returned.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.MergeAudioWaveView;

/**
 * Binding for {@code layout/item_merge_audio_volume.xml}.
 */
public final class ItemMergeAudioVolumeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameVideo;

    @NonNull
    public final View checkBox;

    @NonNull
    public final MergeAudioWaveView waveView;

    @NonNull
    public final AppCompatTextView txtNoAudio;

    public ItemMergeAudioVolumeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView nameVideo,
            @NonNull View checkBox,
            @NonNull MergeAudioWaveView waveView,
            @NonNull AppCompatTextView txtNoAudio) {
        this.rootView = rootView;
        this.nameVideo = nameVideo;
        this.checkBox = checkBox;
        this.waveView = waveView;
        this.txtNoAudio = txtNoAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The labelled block turns a failed lookup into a jump past the return. For example, if
     * nameVideo is found but checkBox is not, id equals R.id.checkBox at the break, and the
     * message carries that resource name.
     */
    @NonNull
    public static ItemMergeAudioVolumeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.nameVideo;
            AppCompatTextView nameVideo = ViewBindings.findChildViewById(rootView, id);
            if (nameVideo == null) {
                break missingId;
            }

            id = R.id.checkBox;
            View checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.waveView;
            MergeAudioWaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.txtNoAudio;
            AppCompatTextView txtNoAudio = ViewBindings.findChildViewById(rootView, id);
            if (txtNoAudio == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a ConstraintLayout. Any other view type fails
            // here with a ClassCastException, even after every child was found.
            return new ItemMergeAudioVolumeBinding(
                    (ConstraintLayout) rootView,
                    nameVideo,
                    checkBox,
                    waveView,
                    txtNoAudio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
