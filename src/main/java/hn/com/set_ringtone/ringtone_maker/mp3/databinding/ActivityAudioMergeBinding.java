/*
 * Gives typed access to the views of the audio merge screen. inflate builds the tree from
 * R.layout.activity_audio_merge with no parent and passes it to bind, while bind can also wrap a
 * tree inflated elsewhere. bind resolves twelve required views in the order of the constructor's
 * parameters, turns the toolbar container into a LayoutToolbarEditBinding, keeps the rest as
 * found, and then casts the root to ConstraintLayout. If any view is absent, bind throws a
 * NullPointerException that names it instead of returning a binding.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StackedSeekBar;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for {@code layout/activity_audio_merge.xml}.
 */
public final class ActivityAudioMergeBinding implements ViewBinding {
    /**
     * Returned by getRoot for the caller to attach; every other field refers to a view found below
     * this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so anything beyond generic View methods needs a cast by the caller.
     */
    @NonNull
    public final View audioList;

    /**
     * findChildViewById is generic, so the assignment carries an implicit cast; a view of another
     * class under this id fails with ClassCastException in bind, not later.
     */
    @NonNull
    public final StackedSeekBar seekBar;

    @NonNull
    public final AppCompatTextView lblDuration;

    @NonNull
    public final AppCompatTextView lblCurrentTime;

    @NonNull
    public final AppCompatImageView btnPlay;

    @NonNull
    public final StateFrameLayout stateLayout;

    /**
     * Nested binding built from the found toolbar container rather than the raw view, giving typed
     * access to the toolbar's own children.
     */
    @NonNull
    public final LayoutToolbarEditBinding toolbar;

    @NonNull
    public final RecyclerView rcvMergers;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final AppCompatTextView btnPrevious;

    @NonNull
    public final AppCompatTextView btnMerger;

    @NonNull
    public final AppCompatTextView btnAddMore;

    public ActivityAudioMergeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View audioList,
            @NonNull StackedSeekBar seekBar,
            @NonNull AppCompatTextView lblDuration,
            @NonNull AppCompatTextView lblCurrentTime,
            @NonNull AppCompatImageView btnPlay,
            @NonNull StateFrameLayout stateLayout,
            @NonNull LayoutToolbarEditBinding toolbar,
            @NonNull RecyclerView rcvMergers,
            @NonNull AppCompatTextView btnNext,
            @NonNull AppCompatTextView btnPrevious,
            @NonNull AppCompatTextView btnMerger,
            @NonNull AppCompatTextView btnAddMore) {
        this.rootView = rootView;
        this.audioList = audioList;
        this.seekBar = seekBar;
        this.lblDuration = lblDuration;
        this.lblCurrentTime = lblCurrentTime;
        this.btnPlay = btnPlay;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        this.rcvMergers = rcvMergers;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnMerger = btnMerger;
        this.btnAddMore = btnAddMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation is detached: a null parent and attachToRoot false mean the returned root's layout
     * params are not resolved, and the caller must add getRoot to a window or parent itself.
     */
    @NonNull
    public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_audio_merge, null, false);
        return bind(root);
    }

    /**
     * Lookups run top to bottom, and each one must succeed before the next is tried, so the
     * reported id is always the first missing view in this order.
     */
    @NonNull
    public static ActivityAudioMergeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Every break in this block skips the constructor call and falls through to the exception
        // below.
        missingId: {
            id = R.id.audioList;
            View audioList = ViewBindings.findChildViewById(rootView, id);
            if (audioList == null) {
                break missingId;
            }

            id = R.id.seekBar;
            StackedSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.lblDuration;
            AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
            if (lblDuration == null) {
                break missingId;
            }

            id = R.id.lblCurrentTime;
            AppCompatTextView lblCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (lblCurrentTime == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Delegates to the toolbar layout's own bind, which runs before rcvMergers and the
            // later views are looked up.
            LayoutToolbarEditBinding toolbar = LayoutToolbarEditBinding.bind(toolbarView);

            id = R.id.rcvMergers;
            RecyclerView rcvMergers = ViewBindings.findChildViewById(rootView, id);
            if (rcvMergers == null) {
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

            id = R.id.btnMerger;
            AppCompatTextView btnMerger = ViewBindings.findChildViewById(rootView, id);
            if (btnMerger == null) {
                break missingId;
            }

            id = R.id.btnAddMore;
            AppCompatTextView btnAddMore = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMore == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views; the cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityAudioMergeBinding(
                    (ConstraintLayout) rootView,
                    audioList,
                    seekBar,
                    lblDuration,
                    lblCurrentTime,
                    btnPlay,
                    stateLayout,
                    toolbar,
                    rcvMergers,
                    btnNext,
                    btnPrevious,
                    btnMerger,
                    btnAddMore);
        }
        // Converts the failed id to its package:type/entry name, for example one ending in
        // id/btnAddMore if only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
