/*
 * Binds the views of the video cutter's merge layout to typed fields, so screen code reaches them
 * without searching by id. inflate adds the layout's children straight into the given parent and
 * then calls bind on that parent. bind finds each of twelve required views, in a fixed order,
 * among the root's descendants. It throws on the first one that is absent. The finished binding
 * holds only references and keeps no other state.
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

import hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter.SlidingWindowView;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SoundActionView;

/**
 * Binding for {@code layout/view_video_cutter.xml}, merged into the view that inflates it.
 */
public final class ViewVideoCutterBinding implements ViewBinding {
    /**
     * For this merge layout the root is the parent the children were added to, not a view declared
     * in the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View slidingWindow;

    @NonNull
    public final SoundActionView txtStartTime;

    @NonNull
    public final SoundActionView txtEndTime;

    @NonNull
    public final AppCompatTextView txtDuration;

    @NonNull
    public final SlidingWindowView slidingWindowView;

    @NonNull
    public final AppCompatTextView btnTrimSides;

    @NonNull
    public final AppCompatTextView btnTrimMiddle;

    @NonNull
    public final View content;

    @NonNull
    public final SoundActionView btnStartText;

    @NonNull
    public final SoundActionView btnEndText;

    @NonNull
    public final AppCompatTextView lblDuration;

    @NonNull
    public final LinearLayout lnlFrames;

    public ViewVideoCutterBinding(
            @NonNull View rootView,
            @NonNull View slidingWindow,
            @NonNull SoundActionView txtStartTime,
            @NonNull SoundActionView txtEndTime,
            @NonNull AppCompatTextView txtDuration,
            @NonNull SlidingWindowView slidingWindowView,
            @NonNull AppCompatTextView btnTrimSides,
            @NonNull AppCompatTextView btnTrimMiddle,
            @NonNull View content,
            @NonNull SoundActionView btnStartText,
            @NonNull SoundActionView btnEndText,
            @NonNull AppCompatTextView lblDuration,
            @NonNull LinearLayout lnlFrames) {
        this.rootView = rootView;
        this.slidingWindow = slidingWindow;
        this.txtStartTime = txtStartTime;
        this.txtEndTime = txtEndTime;
        this.txtDuration = txtDuration;
        this.slidingWindowView = slidingWindowView;
        this.btnTrimSides = btnTrimSides;
        this.btnTrimMiddle = btnTrimMiddle;
        this.content = content;
        this.btnStartText = btnStartText;
        this.btnEndText = btnEndText;
        this.lblDuration = lblDuration;
        this.lnlFrames = lnlFrames;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever view was passed to bind, which after inflate is the caller's parent.
        return rootView;
    }

    /**
     * Inflates the {@code <merge>} layout straight into parent, which becomes the root.
     */
    @NonNull
    public static ViewVideoCutterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop Java callers from passing null, so the parent is checked
        // here before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent given, the inflater attaches the result to it. A merge layout has no root
        // of its own, so its children become direct children of parent.
        inflater.inflate(R.layout.view_video_cutter, parent);
        // Lookups run against parent, because that is where the merged children now live.
        return bind(parent);
    }

    @NonNull
    public static ViewVideoCutterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Each step stores the id before searching. A break therefore leaves id equal to the first
        // view not found, in this order. For example, if only lnlFrames is absent, all eleven
        // earlier lookups pass and id holds R.id.lnlFrames at the break. The generic return of
        // findChildViewById is cast to the variable's type, so a view of the wrong class fails
        // with a ClassCastException rather than a missing-view error.
        missingId: {
            id = R.id.slidingWindow;
            View slidingWindow = ViewBindings.findChildViewById(rootView, id);
            if (slidingWindow == null) {
                break missingId;
            }

            id = R.id.txtStartTime;
            SoundActionView txtStartTime = ViewBindings.findChildViewById(rootView, id);
            if (txtStartTime == null) {
                break missingId;
            }

            id = R.id.txtEndTime;
            SoundActionView txtEndTime = ViewBindings.findChildViewById(rootView, id);
            if (txtEndTime == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.slidingWindowView;
            SlidingWindowView slidingWindowView = ViewBindings.findChildViewById(rootView, id);
            if (slidingWindowView == null) {
                break missingId;
            }

            id = R.id.btnTrimSides;
            AppCompatTextView btnTrimSides = ViewBindings.findChildViewById(rootView, id);
            if (btnTrimSides == null) {
                break missingId;
            }

            id = R.id.btnTrimMiddle;
            AppCompatTextView btnTrimMiddle = ViewBindings.findChildViewById(rootView, id);
            if (btnTrimMiddle == null) {
                break missingId;
            }

            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.btnStartText;
            SoundActionView btnStartText = ViewBindings.findChildViewById(rootView, id);
            if (btnStartText == null) {
                break missingId;
            }

            id = R.id.btnEndText;
            SoundActionView btnEndText = ViewBindings.findChildViewById(rootView, id);
            if (btnEndText == null) {
                break missingId;
            }

            id = R.id.lblDuration;
            AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
            if (lblDuration == null) {
                break missingId;
            }

            id = R.id.lnlFrames;
            LinearLayout lnlFrames = ViewBindings.findChildViewById(rootView, id);
            if (lnlFrames == null) {
                break missingId;
            }

            // This is reached only when all twelve lookups returned non-null, which is what makes
            // the @NonNull fields hold.
            return new ViewVideoCutterBinding(
                    rootView,
                    slidingWindow,
                    txtStartTime,
                    txtEndTime,
                    txtDuration,
                    slidingWindowView,
                    btnTrimSides,
                    btnTrimMiddle,
                    content,
                    btnStartText,
                    btnEndText,
                    lblDuration,
                    lnlFrames);
        }
        // Turns the numeric id into its package-qualified resource name, so the message names the
        // layout entry instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
