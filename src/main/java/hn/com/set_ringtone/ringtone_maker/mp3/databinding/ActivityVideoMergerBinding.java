/*
 * Holds the views of one screen as a fixed set of references: a private ConstraintLayout root plus
 * fifteen public final fields, fourteen of them plain widgets or custom views and one, toolBar, a
 * nested binding. A caller builds it by passing every reference to the public constructor, then
 * reads the fields directly. getRoot exposes the root to code that only knows the ViewBinding
 * interface. Nothing is looked up or checked here, so the caller is responsible for passing views
 * that really belong to the same hierarchy.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.NewMergeVideoPlayer;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredTextView;

/**
 * Binding for {@code layout/activity_video_merger.xml}.
 */
public final class ActivityVideoMergerBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, so the ViewBinding contract is the single
     * way to obtain the top-level container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnAudio;

    @NonNull
    public final FrameLayout btnMergeStyle;

    @NonNull
    public final FrameLayout btnRatio;

    @NonNull
    public final FrameLayout btnResolution;

    @NonNull
    public final AppCompatRadioButton btnSequence;

    @NonNull
    public final AppCompatImageView btnTouchPlay;

    @NonNull
    public final AppCompatImageView iconMergeStyle;

    @NonNull
    public final AppCompatTextView lblTime;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerFileSelected;

    @NonNull
    public final AppCompatSeekBar seekbarTime;

    /**
     * A nested binding rather than a raw view, so its own children are reached as toolBar's fields
     * instead of through this class.
     */
    @NonNull
    public final LayoutToolbarEditBinding toolBar;

    @NonNull
    public final AppCompatTextView txtResolutionValue;

    @NonNull
    public final SquaredTextView txtValueRatio;

    @NonNull
    public final NewMergeVideoPlayer videoView;

    public ActivityVideoMergerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnAudio,
            @NonNull FrameLayout btnMergeStyle,
            @NonNull FrameLayout btnRatio,
            @NonNull FrameLayout btnResolution,
            @NonNull AppCompatRadioButton btnSequence,
            @NonNull AppCompatImageView btnTouchPlay,
            @NonNull AppCompatImageView iconMergeStyle,
            @NonNull AppCompatTextView lblTime,
            @NonNull RadioGroup radioGroup,
            @NonNull RecyclerView recyclerFileSelected,
            @NonNull AppCompatSeekBar seekbarTime,
            @NonNull LayoutToolbarEditBinding toolBar,
            @NonNull AppCompatTextView txtResolutionValue,
            @NonNull SquaredTextView txtValueRatio,
            @NonNull NewMergeVideoPlayer videoView) {
        this.rootView = rootView;
        this.btnAudio = btnAudio;
        this.btnMergeStyle = btnMergeStyle;
        this.btnRatio = btnRatio;
        this.btnResolution = btnResolution;
        this.btnSequence = btnSequence;
        this.btnTouchPlay = btnTouchPlay;
        this.iconMergeStyle = iconMergeStyle;
        this.lblTime = lblTime;
        this.radioGroup = radioGroup;
        this.recyclerFileSelected = recyclerFileSelected;
        this.seekbarTime = seekbarTime;
        this.toolBar = toolBar;
        this.txtResolutionValue = txtResolutionValue;
        this.txtValueRatio = txtValueRatio;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout instance the constructor received.
        return rootView;
    }
}
