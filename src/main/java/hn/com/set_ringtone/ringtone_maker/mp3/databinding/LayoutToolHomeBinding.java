/*
 * Gives typed access to a ConstraintLayout root with a LinearLayout and fourteen AppCompatTextView
 * children, all found by id. bind is its factory. It looks the fifteen ids up one at a time in a
 * fixed order and calls the constructor only once every one is present, so bind never returns a
 * binding with views missing. The constructor copies its arguments into public final fields, and
 * getRoot returns the root that was bound. The first id that cannot be found ends the lookup and
 * is reported in a NullPointerException.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_tool_home.xml}.
 */
public final class LayoutToolHomeBinding implements ViewBinding {
    /**
     * The root given to bind, private so callers reach it through getRoot, whose return type is
     * ConstraintLayout rather than View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnExpandTools;

    /**
     * The only field typed as LinearLayout; bind casts the view at llExpanded to it, so a
     * different class with that id throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llExpanded;

    @NonNull
    public final AppCompatTextView btnExpandImage;

    @NonNull
    public final AppCompatTextView btnAudioMixer;

    @NonNull
    public final AppCompatTextView btnAudioConverter;

    @NonNull
    public final AppCompatTextView btnAudioMerger;

    @NonNull
    public final AppCompatTextView btnSetVolume;

    @NonNull
    public final AppCompatTextView btnVideoSpeed;

    @NonNull
    public final AppCompatTextView btnAudioCutter;

    @NonNull
    public final AppCompatTextView btnAudioSpeed;

    @NonNull
    public final AppCompatTextView btnVideoToMp3;

    @NonNull
    public final AppCompatTextView btnVideoCutter;

    @NonNull
    public final AppCompatTextView btnVideoConverter;

    @NonNull
    public final AppCompatTextView btnVideoMerger;

    @NonNull
    public final AppCompatTextView btnVideoCompressor;

    /**
     * Arguments are stored as given; the constructor does no lookup or null check of its own, so a
     * direct call must supply the views itself.
     */
    public LayoutToolHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnExpandTools,
            @NonNull LinearLayout llExpanded,
            @NonNull AppCompatTextView btnExpandImage,
            @NonNull AppCompatTextView btnAudioMixer,
            @NonNull AppCompatTextView btnAudioConverter,
            @NonNull AppCompatTextView btnAudioMerger,
            @NonNull AppCompatTextView btnSetVolume,
            @NonNull AppCompatTextView btnVideoSpeed,
            @NonNull AppCompatTextView btnAudioCutter,
            @NonNull AppCompatTextView btnAudioSpeed,
            @NonNull AppCompatTextView btnVideoToMp3,
            @NonNull AppCompatTextView btnVideoCutter,
            @NonNull AppCompatTextView btnVideoConverter,
            @NonNull AppCompatTextView btnVideoMerger,
            @NonNull AppCompatTextView btnVideoCompressor) {
        this.rootView = rootView;
        this.btnExpandTools = btnExpandTools;
        this.llExpanded = llExpanded;
        this.btnExpandImage = btnExpandImage;
        this.btnAudioMixer = btnAudioMixer;
        this.btnAudioConverter = btnAudioConverter;
        this.btnAudioMerger = btnAudioMerger;
        this.btnSetVolume = btnSetVolume;
        this.btnVideoSpeed = btnVideoSpeed;
        this.btnAudioCutter = btnAudioCutter;
        this.btnAudioSpeed = btnAudioSpeed;
        this.btnVideoToMp3 = btnVideoToMp3;
        this.btnVideoCutter = btnVideoCutter;
        this.btnVideoConverter = btnVideoConverter;
        this.btnVideoMerger = btnVideoMerger;
        this.btnVideoCompressor = btnVideoCompressor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolHomeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Each step sets id, looks it up and breaks on null; success for all fifteen reaches the
        // return inside the block, so the code after the block is reached only on a miss.
        missingId: {
            id = R.id.btnExpandTools;
            // The generic findChildViewById result is cast to the variable's type on assignment; a
            // null result passes that cast and is caught by the check below.
            AppCompatTextView btnExpandTools = ViewBindings.findChildViewById(rootView, id);
            if (btnExpandTools == null) {
                break missingId;
            }

            id = R.id.llExpanded;
            LinearLayout llExpanded = ViewBindings.findChildViewById(rootView, id);
            if (llExpanded == null) {
                break missingId;
            }

            id = R.id.btnExpandImage;
            AppCompatTextView btnExpandImage = ViewBindings.findChildViewById(rootView, id);
            if (btnExpandImage == null) {
                break missingId;
            }

            id = R.id.btnAudioMixer;
            AppCompatTextView btnAudioMixer = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioMixer == null) {
                break missingId;
            }

            id = R.id.btnAudioConverter;
            AppCompatTextView btnAudioConverter = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioConverter == null) {
                break missingId;
            }

            id = R.id.btnAudioMerger;
            AppCompatTextView btnAudioMerger = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioMerger == null) {
                break missingId;
            }

            id = R.id.btnSetVolume;
            AppCompatTextView btnSetVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnSetVolume == null) {
                break missingId;
            }

            // Order matters only for reporting: if btnVideoSpeed and btnVideoCompressor were both
            // absent, the exception would name btnVideoSpeed, because the lookup stops there.
            id = R.id.btnVideoSpeed;
            AppCompatTextView btnVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoSpeed == null) {
                break missingId;
            }

            id = R.id.btnAudioCutter;
            AppCompatTextView btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioCutter == null) {
                break missingId;
            }

            id = R.id.btnAudioSpeed;
            AppCompatTextView btnAudioSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioSpeed == null) {
                break missingId;
            }

            id = R.id.btnVideoToMp3;
            AppCompatTextView btnVideoToMp3 = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoToMp3 == null) {
                break missingId;
            }

            id = R.id.btnVideoCutter;
            AppCompatTextView btnVideoCutter = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCutter == null) {
                break missingId;
            }

            id = R.id.btnVideoConverter;
            AppCompatTextView btnVideoConverter = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoConverter == null) {
                break missingId;
            }

            id = R.id.btnVideoMerger;
            AppCompatTextView btnVideoMerger = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoMerger == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, every value passed to the constructor is non-null.
            id = R.id.btnVideoCompressor;
            AppCompatTextView btnVideoCompressor = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCompressor == null) {
                break missingId;
            }

            // The root cast happens here, after all child lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException only when every child exists.
            return new LayoutToolHomeBinding(
                    (ConstraintLayout) rootView,
                    btnExpandTools,
                    llExpanded,
                    btnExpandImage,
                    btnAudioMixer,
                    btnAudioConverter,
                    btnAudioMerger,
                    btnSetVolume,
                    btnVideoSpeed,
                    btnAudioCutter,
                    btnAudioSpeed,
                    btnVideoToMp3,
                    btnVideoCutter,
                    btnVideoConverter,
                    btnVideoMerger,
                    btnVideoCompressor);
        }
        // getResourceName maps the numeric id back to a name in the form package:id/entry, giving
        // a message such as Missing required view with ID: package:id/btnSetVolume.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
