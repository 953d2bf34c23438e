/*
 * Binds a merged video-player layout of two FrameLayouts, two VideoViews, a LinearLayout and a
 * ProgressBar into a host view group. inflate attaches the layout's children to the given parent
 * and binds that parent, which becomes the root returned by getRoot. bind checks the six children
 * in field order. It either builds the binding from all of them or throws a NullPointerException
 * naming the first one missing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/view_merge_video_player.xml}, merged into the NewMergeVideoPlayer that
 * inflates it.
 */
public final class ViewMergeVideoPlayerBinding implements ViewBinding {
    /**
     * Plain View because the root is the host given to bind or inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout layoutVideos;

    @NonNull
    public final FrameLayout frameVideo1;

    @NonNull
    public final FrameLayout frameVideo2;

    @NonNull
    public final VideoView videoView1;

    @NonNull
    public final VideoView videoView2;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * videoView1 and videoView2 share a type, as do frameVideo1 and frameVideo2, so a swapped
     * argument would compile; bind passes them in matching order.
     */
    public ViewMergeVideoPlayerBinding(
            @NonNull View rootView,
            @NonNull LinearLayout layoutVideos,
            @NonNull FrameLayout frameVideo1,
            @NonNull FrameLayout frameVideo2,
            @NonNull VideoView videoView1,
            @NonNull VideoView videoView2,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.layoutVideos = layoutVideos;
        this.frameVideo1 = frameVideo1;
        this.frameVideo2 = frameVideo2;
        this.videoView1 = videoView1;
        this.videoView2 = videoView2;
        this.progressBar = progressBar;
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
    public static ViewMergeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Guards the merge inflation, which needs a parent, with an exception that names the
        // argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The result of inflate is not kept; the merged children now live under parent, which bind
        // searches.
        inflater.inflate(R.layout.view_merge_video_player, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMergeVideoPlayerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // Lookups go in field order. If frameVideo2 is absent, the error names it, and
            // videoView1, videoView2 and progressBar are never tried.
            id = R.id.layoutVideos;
            LinearLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideos == null) {
                break missingId;
            }

            id = R.id.frameVideo1;
            FrameLayout frameVideo1 = ViewBindings.findChildViewById(rootView, id);
            if (frameVideo1 == null) {
                break missingId;
            }

            id = R.id.frameVideo2;
            FrameLayout frameVideo2 = ViewBindings.findChildViewById(rootView, id);
            if (frameVideo2 == null) {
                break missingId;
            }

            id = R.id.videoView1;
            VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
            if (videoView1 == null) {
                break missingId;
            }

            id = R.id.videoView2;
            VideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
            if (videoView2 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is stored uncast as the host view; only the six children have been
            // type-checked by their lookups.
            return new ViewMergeVideoPlayerBinding(
                    rootView,
                    layoutVideos,
                    frameVideo1,
                    frameVideo2,
                    videoView1,
                    videoView2,
                    progressBar);
        }
        // Converts the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
