/*
 * Keeps references into the video cutter layout under a ConstraintLayout root: a VideoPlayerView,
 * a nested toolbar binding, a VideoCutterView, play state, next and previous controls, a volume
 * seek bar with its percent text, and an ad layout. inflate loads the layout with no parent and
 * passes the root to bind. bind looks up the ten children in field order, wraps the toolbar view
 * in LayoutToolbarEditBinding as soon as it is found, and either builds the instance or throws
 * naming the first ID it could not find.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewModeNoMediaLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.VideoCutterView;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.video.VideoPlayerView;

/**
 * Binding for {@code layout/activity_video_cutter.xml}.
 */
public final class ActivityVideoCutterBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VideoPlayerView videoView;

    /**
     * This field holds a binding for the toolbar element, built from the view found under
     * R.id.toolbar, rather than the view itself.
     */
    @NonNull
    public final LayoutToolbarEditBinding toolbar;

    @NonNull
    public final VideoCutterView videoCutterView;

    @NonNull
    public final AppCompatImageView btnVideoState;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final AppCompatTextView btnPrevious;

    /**
     * This container is kept as a plain View, so an element of any type with this ID passes bind.
     * btnVideoState is a separate required lookup.
     */
    @NonNull
    public final View containerVideoState;

    /**
     * The seek bar and txtVolumePercent are found independently. Nothing in this binding links the
     * bar's progress to the text.
     */
    @NonNull
    public final AppCompatSeekBar seekBarVolume;

    @NonNull
    public final AppCompatTextView txtVolumePercent;

    /**
     * This ad layout is required like every other child, so bind throws if the layout leaves it
     * out.
     */
    @NonNull
    public final NativeAdViewModeNoMediaLayout myAdView;

    /**
     * The constructor stores the eleven references unchecked. bind is the path that guarantees
     * they are all non-null.
     */
    public ActivityVideoCutterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull VideoPlayerView videoView,
            @NonNull LayoutToolbarEditBinding toolbar,
            @NonNull VideoCutterView videoCutterView,
            @NonNull AppCompatImageView btnVideoState,
            @NonNull AppCompatTextView btnNext,
            @NonNull AppCompatTextView btnPrevious,
            @NonNull View containerVideoState,
            @NonNull AppCompatSeekBar seekBarVolume,
            @NonNull AppCompatTextView txtVolumePercent,
            @NonNull NativeAdViewModeNoMediaLayout myAdView) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.toolbar = toolbar;
        this.videoCutterView = videoCutterView;
        this.btnVideoState = btnVideoState;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.containerVideoState = containerVideoState;
        this.seekBarVolume = seekBarVolume;
        this.txtVolumePercent = txtVolumePercent;
        this.myAdView = myAdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCutterBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToParent false, so the root has no
        // parent layout params until it is attached.
        View root = inflater.inflate(R.layout.activity_video_cutter, null, false);
        return bind(root);
    }

    /**
     * Ten children are found under rootView in field order. For example, if seekBarVolume is
     * missing, the seven lookups before it succeed (counting the toolbar), id becomes
     * R.id.seekBarVolume, the null result breaks the block, and the exception names that ID.
     */
    @NonNull
    public static ActivityVideoCutterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.videoView;
            VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is fetched as a plain View because the field stores a binding. This null
            // check covers only the toolbar element itself.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar is bound before videoCutterView is searched. An exception thrown inside
            // LayoutToolbarEditBinding.bind therefore comes before any later missing-view error.
            LayoutToolbarEditBinding toolbar = LayoutToolbarEditBinding.bind(toolbarView);

            id = R.id.videoCutterView;
            VideoCutterView videoCutterView = ViewBindings.findChildViewById(rootView, id);
            if (videoCutterView == null) {
                break missingId;
            }

            id = R.id.btnVideoState;
            AppCompatImageView btnVideoState = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoState == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPrevious;
            AppCompatTextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.containerVideoState;
            View containerVideoState = ViewBindings.findChildViewById(rootView, id);
            if (containerVideoState == null) {
                break missingId;
            }

            id = R.id.seekBarVolume;
            AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVolume == null) {
                break missingId;
            }

            id = R.id.txtVolumePercent;
            AppCompatTextView txtVolumePercent = ViewBindings.findChildViewById(rootView, id);
            if (txtVolumePercent == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdViewModeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            // This line is reached only when all ten lookups returned non-null. The cast is the
            // only check on the root's type.
            return new ActivityVideoCutterBinding(
                    (ConstraintLayout) rootView,
                    videoView,
                    toolbar,
                    videoCutterView,
                    btnVideoState,
                    btnNext,
                    btnPrevious,
                    containerVideoState,
                    seekBarVolume,
                    txtVolumePercent,
                    myAdView);
        }
        // The ID left in id by the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
