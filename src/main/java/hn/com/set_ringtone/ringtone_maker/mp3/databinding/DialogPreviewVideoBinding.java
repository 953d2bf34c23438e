/*
 * Binds the views of the dialog_preview_video layout to typed fields: a video player, a checkbox,
 * a native ad banner, two text labels and three text buttons. A caller gets an instance from
 * inflate, which builds the view tree from the layout resource and may add it to a parent. A
 * caller can also pass an already inflated tree to bind. Both routes end in bind, which looks up
 * each required child by id in a fixed order and constructs the binding only when all eight are
 * found; otherwise it throws, naming the first absent id. Every field is final, so an instance
 * keeps pointing at the views of the one tree it was built from.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.video.VideoPlayerView;

/**
 * Binding for {@code layout/dialog_preview_video.xml}.
 */
public final class DialogPreviewVideoBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached through getRoot as the ViewBinding root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VideoPlayerView videoView;

    @NonNull
    public final AppCompatTextView btnClose;

    @NonNull
    public final AppCompatTextView btnOk;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView btnUnSelect;

    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final AppCompatTextView videoName;

    @NonNull
    public final AppCompatTextView videoInfo;

    /**
     * Stores each view as given, without checking it; bind is the path that ensures none is null
     * and that all come from the same root.
     */
    public DialogPreviewVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull VideoPlayerView videoView,
            @NonNull AppCompatTextView btnClose,
            @NonNull AppCompatTextView btnOk,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView btnUnSelect,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull AppCompatTextView videoName,
            @NonNull AppCompatTextView videoInfo) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.checkBox = checkBox;
        this.btnUnSelect = btnUnSelect;
        this.myAdView = myAdView;
        this.videoName = videoName;
        this.videoInfo = videoInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false first, so parent can still supply layout params to root,
     * then adds root by hand only when asked. bind then runs on root, not on parent, so lookups
     * start at the new tree. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static DialogPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null lookup breaks out of the labeled block, so later ids are never searched. For
     * example, if btnOk is absent, id is left at R.id.btnOk and the message names that resource,
     * even if checkBox is also absent.
     */
    @NonNull
    public static DialogPreviewVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.videoView;
            VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.btnUnSelect;
            AppCompatTextView btnUnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnUnSelect == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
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

            // The cast assumes the root passed in is a ConstraintLayout; any other root type makes
            // this line throw ClassCastException after all children were found.
            return new DialogPreviewVideoBinding(
                    (ConstraintLayout) rootView,
                    videoView,
                    btnClose,
                    btnOk,
                    checkBox,
                    btnUnSelect,
                    myAdView,
                    videoName,
                    videoInfo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message, and it throws Resources.NotFoundException itself
        // if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
