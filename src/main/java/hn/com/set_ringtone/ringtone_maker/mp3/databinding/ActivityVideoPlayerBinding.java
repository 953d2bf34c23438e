/*
 * Resolves the player screen's widgets once and bundles them into an immutable holder. inflate
 * builds the hierarchy and hands it to bind, which searches the hierarchy for twenty required ids
 * in a fixed order. Seven of those ids are include containers that are turned into nested bindings
 * on the spot. Only after every lookup succeeds does bind call the constructor, which stores the
 * references. If any id is absent, bind throws a NullPointerException naming that id instead of
 * returning a partly filled object, so every field is non-null once construction completes.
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
import hn.com.set_ringtone.ringtone_maker.mp3.utils.video.VideoPlayerView;

/**
 * Binding for {@code layout/activity_video_player.xml}.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; bind casts it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VideoPlayerView videoView;

    /**
     * Nested binding built from the include container found under R.id.cutterLayout; its own
     * children are reached through this object.
     */
    @NonNull
    public final LayoutRangeCutterBinding cutterLayout;

    @NonNull
    public final AppCompatTextView tvProgressTime;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final LayoutVideoOptionBinding layoutOption;

    @NonNull
    public final LayoutVideoCutterBinding layoutCutter;

    /**
     * Typed as plain View, so the lookup accepts whatever widget class the layout declares under
     * this id.
     */
    @NonNull
    public final View controlWhenCutting;

    @NonNull
    public final AppCompatSeekBar seekbarTime;

    @NonNull
    public final LayoutToolbarEditBinding toolBar;

    @NonNull
    public final LayoutToolVideoBinding layoutToolVideo;

    @NonNull
    public final LayoutConfigConvertVideoBinding layoutConfigConvert;

    @NonNull
    public final View controlNormal;

    @NonNull
    public final View containerVideoState;

    @NonNull
    public final AppCompatImageView btnTouchPlay;

    @NonNull
    public final AppCompatTextView lblTime;

    @NonNull
    public final NativeAdViewModeNoMediaLayout myAdView;

    @NonNull
    public final AppCompatTextView videoName;

    @NonNull
    public final AppCompatTextView videoInfo;

    @NonNull
    public final AppCompatImageView btnVideoState;

    @NonNull
    public final LayoutVideoToolsBinding layoutTools;

    /**
     * Stores the references bind resolved, in the same order as its parameters. Callers using it
     * directly bypass the missing-view checks in bind.
     */
    public ActivityVideoPlayerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull VideoPlayerView videoView,
            @NonNull LayoutRangeCutterBinding cutterLayout,
            @NonNull AppCompatTextView tvProgressTime,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull LayoutVideoOptionBinding layoutOption,
            @NonNull LayoutVideoCutterBinding layoutCutter,
            @NonNull View controlWhenCutting,
            @NonNull AppCompatSeekBar seekbarTime,
            @NonNull LayoutToolbarEditBinding toolBar,
            @NonNull LayoutToolVideoBinding layoutToolVideo,
            @NonNull LayoutConfigConvertVideoBinding layoutConfigConvert,
            @NonNull View controlNormal,
            @NonNull View containerVideoState,
            @NonNull AppCompatImageView btnTouchPlay,
            @NonNull AppCompatTextView lblTime,
            @NonNull NativeAdViewModeNoMediaLayout myAdView,
            @NonNull AppCompatTextView videoName,
            @NonNull AppCompatTextView videoInfo,
            @NonNull AppCompatImageView btnVideoState,
            @NonNull LayoutVideoToolsBinding layoutTools) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.cutterLayout = cutterLayout;
        this.tvProgressTime = tvProgressTime;
        this.seekBar = seekBar;
        this.layoutOption = layoutOption;
        this.layoutCutter = layoutCutter;
        this.controlWhenCutting = controlWhenCutting;
        this.seekbarTime = seekbarTime;
        this.toolBar = toolBar;
        this.layoutToolVideo = layoutToolVideo;
        this.layoutConfigConvert = layoutConfigConvert;
        this.controlNormal = controlNormal;
        this.containerVideoState = containerVideoState;
        this.btnTouchPlay = btnTouchPlay;
        this.lblTime = lblTime;
        this.myAdView = myAdView;
        this.videoName = videoName;
        this.videoInfo = videoInfo;
        this.btnVideoState = btnVideoState;
        this.layoutTools = layoutTools;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the inflated root itself,
        // detached, which bind then needs as its search root. Attaching it, for example through
        // setContentView, is left to the caller.
        View root = inflater.inflate(R.layout.activity_video_player, null, false);
        return bind(root);
    }

    /**
     * Works on any view, not only one produced by inflate, as long as the required ids exist below
     * it and the root is a ConstraintLayout.
     */
    @NonNull
    public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The labeled block lets each failed lookup jump straight to the exception code after the
        // block. A successful run leaves the block through its return, so the throw is reached
        // only on a miss. Lookups run top to bottom, so when several ids are absent only the first
        // in this order is reported.
        missingId: {
            id = R.id.videoView;
            // findChildViewById is generic, so the result is cast to the declared variable type at
            // this assignment. A view of another class under this id would raise
            // ClassCastException here rather than a missing-view error.
            VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.cutterLayout;
            View cutterLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (cutterLayoutView == null) {
                break missingId;
            }
            // The include's container becomes the search root for LayoutRangeCutterBinding.bind,
            // so that binding resolves its fields inside this subtree instead of inside rootView.
            LayoutRangeCutterBinding cutterLayout = LayoutRangeCutterBinding.bind(cutterLayoutView);

            id = R.id.tvProgressTime;
            AppCompatTextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTime == null) {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.layoutOption;
            View layoutOptionView = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionView == null) {
                break missingId;
            }
            LayoutVideoOptionBinding layoutOption = LayoutVideoOptionBinding.bind(layoutOptionView);

            id = R.id.layoutCutter;
            View layoutCutterView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCutterView == null) {
                break missingId;
            }
            LayoutVideoCutterBinding layoutCutter = LayoutVideoCutterBinding.bind(layoutCutterView);

            id = R.id.controlWhenCutting;
            // Like controlNormal and containerVideoState, only presence is checked here; no
            // particular widget class is required.
            View controlWhenCutting = ViewBindings.findChildViewById(rootView, id);
            if (controlWhenCutting == null) {
                break missingId;
            }

            id = R.id.seekbarTime;
            AppCompatSeekBar seekbarTime = ViewBindings.findChildViewById(rootView, id);
            if (seekbarTime == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }
            LayoutToolbarEditBinding toolBar = LayoutToolbarEditBinding.bind(toolBarView);

            id = R.id.layoutToolVideo;
            View layoutToolVideoView = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolVideoView == null) {
                break missingId;
            }
            LayoutToolVideoBinding layoutToolVideo = LayoutToolVideoBinding.bind(layoutToolVideoView);

            id = R.id.layoutConfigConvert;
            View layoutConfigConvertView = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfigConvertView == null) {
                break missingId;
            }
            LayoutConfigConvertVideoBinding layoutConfigConvert = LayoutConfigConvertVideoBinding.bind(layoutConfigConvertView);

            id = R.id.controlNormal;
            View controlNormal = ViewBindings.findChildViewById(rootView, id);
            if (controlNormal == null) {
                break missingId;
            }

            id = R.id.containerVideoState;
            View containerVideoState = ViewBindings.findChildViewById(rootView, id);
            if (containerVideoState == null) {
                break missingId;
            }

            id = R.id.btnTouchPlay;
            AppCompatImageView btnTouchPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnTouchPlay == null) {
                break missingId;
            }

            id = R.id.lblTime;
            AppCompatTextView lblTime = ViewBindings.findChildViewById(rootView, id);
            if (lblTime == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdViewModeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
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

            id = R.id.btnVideoState;
            AppCompatImageView btnVideoState = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoState == null) {
                break missingId;
            }

            id = R.id.layoutTools;
            View layoutToolsView = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolsView == null) {
                break missingId;
            }
            LayoutVideoToolsBinding layoutTools = LayoutVideoToolsBinding.bind(layoutToolsView);

            // Reached only after all twenty lookups succeeded. The cast of rootView is the last
            // check, and it throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityVideoPlayerBinding(
                    (ConstraintLayout) rootView,
                    videoView,
                    cutterLayout,
                    tvProgressTime,
                    seekBar,
                    layoutOption,
                    layoutCutter,
                    controlWhenCutting,
                    seekbarTime,
                    toolBar,
                    layoutToolVideo,
                    layoutConfigConvert,
                    controlNormal,
                    containerVideoState,
                    btnTouchPlay,
                    lblTime,
                    myAdView,
                    videoName,
                    videoInfo,
                    btnVideoState,
                    layoutTools);
        }
        // id still holds the value assigned just before the failed lookup. For example, if
        // tvProgressTime is absent, the earlier lookups pass, id is R.id.tvProgressTime, and
        // getResourceName returns its "package:id/tvProgressTime" form. The message then reads
        // "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
