/*
 * Turns the preview screen's layout into an object with one field per required view. inflate
 * creates the hierarchy and delegates to bind, which searches it for ten ids in declaration order.
 * One of them, toolBar, is wrapped in a nested LayoutToolbarPreviewBinding; the rest are stored as
 * found. The constructor runs only after every lookup succeeds, and the first missing id aborts
 * bind with a NullPointerException naming it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.video.VideoPlayerView;

/**
 * Binding for {@code layout/activity_video_preview.xml}.
 */
public final class ActivityVideoPreviewBinding implements ViewBinding {
    /**
     * Exposed only via getRoot; bind requires the passed root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final VideoPlayerView videoView;

    /**
     * A different nested binding type from the one the editing screens use, so its fields come
     * from the preview toolbar include.
     */
    @NonNull
    public final LayoutToolbarPreviewBinding toolBar;

    @NonNull
    public final LinearLayout llVideoAction;

    @NonNull
    public final AppCompatTextView btnVideoCutter;

    @NonNull
    public final AppCompatTextView btnVideoToAudio;

    @NonNull
    public final AppCompatTextView btnVideoCompressor;

    @NonNull
    public final AppCompatTextView btnVideoConverter;

    @NonNull
    public final AppCompatTextView videoName;

    @NonNull
    public final AppCompatTextView videoInfo;

    /**
     * Assigns the ten resolved references and the root without any checks of its own.
     */
    public ActivityVideoPreviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull VideoPlayerView videoView,
            @NonNull LayoutToolbarPreviewBinding toolBar,
            @NonNull LinearLayout llVideoAction,
            @NonNull AppCompatTextView btnVideoCutter,
            @NonNull AppCompatTextView btnVideoToAudio,
            @NonNull AppCompatTextView btnVideoCompressor,
            @NonNull AppCompatTextView btnVideoConverter,
            @NonNull AppCompatTextView videoName,
            @NonNull AppCompatTextView videoInfo) {
        this.rootView = rootView;
        this.myAdView = myAdView;
        this.videoView = videoView;
        this.toolBar = toolBar;
        this.llVideoAction = llVideoAction;
        this.btnVideoCutter = btnVideoCutter;
        this.btnVideoToAudio = btnVideoToAudio;
        this.btnVideoCompressor = btnVideoCompressor;
        this.btnVideoConverter = btnVideoConverter;
        this.videoName = videoName;
        this.videoInfo = videoInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent and without attaching, so bind receives the
        // inflated layout root. Adding it to a window or container is left to the caller.
        View root = inflater.inflate(R.layout.activity_video_preview, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The first lookup that returns null breaks out of the block to the throw after it. Only a
        // complete set of views reaches the return inside the block.
        missingId: {
            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }
            // The toolbar include's container is the search root for the nested bind, so that
            // binding's fields are resolved within that subtree.
            LayoutToolbarPreviewBinding toolBar = LayoutToolbarPreviewBinding.bind(toolBarView);

            id = R.id.llVideoAction;
            LinearLayout llVideoAction = ViewBindings.findChildViewById(rootView, id);
            if (llVideoAction == null) {
                break missingId;
            }

            id = R.id.btnVideoCutter;
            AppCompatTextView btnVideoCutter = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCutter == null) {
                break missingId;
            }

            id = R.id.btnVideoToAudio;
            AppCompatTextView btnVideoToAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoToAudio == null) {
                break missingId;
            }

            id = R.id.btnVideoCompressor;
            AppCompatTextView btnVideoCompressor = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCompressor == null) {
                break missingId;
            }

            id = R.id.btnVideoConverter;
            AppCompatTextView btnVideoConverter = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoConverter == null) {
                break missingId;
            }

            id = R.id.videoName;
            AppCompatTextView videoName = ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            id = R.id.videoInfo;
            AppCompatTextView videoInfo = ViewBindings.findChildViewById(rootView, id);
            if (videoInfo == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all ten lookups pass. A root of another
            // class still fails, here with ClassCastException.
            return new ActivityVideoPreviewBinding(
                    (ConstraintLayout) rootView,
                    myAdView,
                    videoView,
                    toolBar,
                    llVideoAction,
                    btnVideoCutter,
                    btnVideoToAudio,
                    btnVideoCompressor,
                    btnVideoConverter,
                    videoName,
                    videoInfo);
        }
        // Converts the numeric id of the failed lookup into its resource name for the message. For
        // example, a layout lacking btnVideoConverter yields a message ending in
        // "id/btnVideoConverter", since the four earlier button lookups and the rest before it
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
