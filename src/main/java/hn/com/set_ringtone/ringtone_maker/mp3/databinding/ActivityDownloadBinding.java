/*
 * Binds the download layout's LinearLayout root and five children: a file-name text, a play image,
 * a SeekBar, a time text and a convert text view. Both inflate overloads end in bind, which
 * resolves the views in declaration order. bind throws a NullPointerException naming the first ID
 * it cannot find and otherwise builds one binding with final fields. The two-argument-free
 * overload is the three-argument one with no parent and no attaching.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/activity_download.xml}.
 */
public final class ActivityDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvFileName;

    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * This is the framework android.widget.SeekBar, not an AppCompat class, so bind checks the
     * found view's class against that type.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView tvCurrentTime;

    @NonNull
    public final AppCompatTextView btnConvert;

    /**
     * Values are stored by position without checks. tvFileName, tvCurrentTime and btnConvert share
     * a type, so swapping them compiles.
     */
    public ActivityDownloadBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvFileName,
            @NonNull AppCompatImageView ivPlay,
            @NonNull SeekBar seekBar,
            @NonNull AppCompatTextView tvCurrentTime,
            @NonNull AppCompatTextView btnConvert) {
        this.rootView = rootView;
        this.tvFileName = tvFileName;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.btnConvert = btnConvert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while a non-null parent still lets it build the
        // root's LayoutParams. The attaching happens in the explicit addView.
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // Lookup order sets the reported ID. With both ivPlay and btnConvert missing, the
            // message names ivPlay.
            id = R.id.tvFileName;
            AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five views are found, so a root of another
            // type raises a ClassCastException here.
            return new ActivityDownloadBinding(
                    (LinearLayout) rootView,
                    tvFileName,
                    ivPlay,
                    seekBar,
                    tvCurrentTime,
                    btnConvert);
        }
        // The numeric ID becomes its package:type/entry name, so the message identifies the view
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
