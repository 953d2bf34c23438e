/*
 * Keeps references into the speed video layout: a VideoPlayerView, a nested toolbar binding, a
 * mute checkbox, a Material Slider and a duration text, all under a StateFrameLayout root. inflate
 * loads the layout with no parent, and bind looks up each child in order. It wraps the toolbar
 * view in LayoutToolbarEditBinding before continuing, then either builds the instance or throws
 * naming the first missing ID.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.video.VideoPlayerView;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for {@code layout/activity_speed_video.xml}.
 */
public final class ActivitySpeedVideoBinding implements ViewBinding {
    /**
     * The root is the custom StateFrameLayout. bind casts to it, so the layout's top element must
     * be that class or a subclass.
     */
    @NonNull
    private final StateFrameLayout rootView;

    @NonNull
    public final VideoPlayerView videoView;

    /**
     * This field is not a view but a binding built from the view found under R.id.toolBar. Its
     * child views are reached through that binding's own fields.
     */
    @NonNull
    public final LayoutToolbarEditBinding toolBar;

    @NonNull
    public final AppCompatCheckBox muteVideo;

    @NonNull
    public final Slider speedVideo;

    @NonNull
    public final AppCompatTextView txtDurationVideo;

    public ActivitySpeedVideoBinding(
            @NonNull StateFrameLayout rootView,
            @NonNull VideoPlayerView videoView,
            @NonNull LayoutToolbarEditBinding toolBar,
            @NonNull AppCompatCheckBox muteVideo,
            @NonNull Slider speedVideo,
            @NonNull AppCompatTextView txtDurationVideo) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.toolBar = toolBar;
        this.muteVideo = muteVideo;
        this.speedVideo = speedVideo;
        this.txtDurationVideo = txtDurationVideo;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root has no parent layout params until
        // it is attached.
        View root = inflater.inflate(R.layout.activity_speed_video, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivitySpeedVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.videoView;
            VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            // The lookup uses a plain View because the field stores a binding rather than the
            // view. This null check covers only the toolbar element itself.
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }
            // The toolbar is bound before muteVideo is searched. Any exception thrown inside
            // LayoutToolbarEditBinding.bind therefore appears ahead of any missing view later in
            // this list.
            LayoutToolbarEditBinding toolBar = LayoutToolbarEditBinding.bind(toolBarView);

            id = R.id.muteVideo;
            AppCompatCheckBox muteVideo = ViewBindings.findChildViewById(rootView, id);
            if (muteVideo == null) {
                break missingId;
            }

            id = R.id.speedVideo;
            Slider speedVideo = ViewBindings.findChildViewById(rootView, id);
            if (speedVideo == null) {
                break missingId;
            }

            id = R.id.txtDurationVideo;
            AppCompatTextView txtDurationVideo = ViewBindings.findChildViewById(rootView, id);
            if (txtDurationVideo == null) {
                break missingId;
            }

            // This line is reached only when all five lookups succeeded. The cast requires the
            // root to be a StateFrameLayout.
            return new ActivitySpeedVideoBinding(
                    (StateFrameLayout) rootView,
                    videoView,
                    toolBar,
                    muteVideo,
                    speedVideo,
                    txtDurationVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
