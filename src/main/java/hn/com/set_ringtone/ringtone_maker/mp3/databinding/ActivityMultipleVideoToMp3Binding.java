/*
 * Binds the multiple-video-to-mp3 layout's ConstraintLayout root, two text buttons, a
 * RecyclerView, an ad layout and an included config section. inflate creates the tree with no
 * parent and passes the root to bind. bind finds each view in order and breaks to a shared
 * NullPointerException at the first missing ID. For the included section, bind finds its root view
 * and then wraps it in a LayoutConfigConvertAudioBinding through that class's own bind.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

/**
 * Binding for {@code layout/activity_multiple_video_to_mp3.xml}.
 */
public final class ActivityMultipleVideoToMp3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnBack;

    @NonNull
    public final AppCompatTextView btnAddFile;

    /**
     * Unlike the other fields, this one holds a nested binding object rather than a View. Callers
     * reach the included layout's views through it.
     */
    @NonNull
    public final LayoutConfigConvertAudioBinding llConfigConvert;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    /**
     * Arguments are stored by position with no checks. btnBack and btnAddFile share a type, so
     * swapping them compiles.
     */
    public ActivityMultipleVideoToMp3Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnBack,
            @NonNull AppCompatTextView btnAddFile,
            @NonNull LayoutConfigConvertAudioBinding llConfigConvert,
            @NonNull RecyclerView recyclerView,
            @NonNull NativeAdHomeBannerLayout myAdView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnAddFile = btnAddFile;
        this.llConfigConvert = llConfigConvert;
        this.recyclerView = recyclerView;
        this.myAdView = myAdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultipleVideoToMp3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from the inflater and is not attached
        // to anything.
        View root = inflater.inflate(R.layout.activity_multiple_video_to_mp3, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityMultipleVideoToMp3Binding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // Lookup order decides the reported ID. With both btnBack and myAdView absent, the
            // message names btnBack.
            id = R.id.btnBack;
            AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnAddFile;
            AppCompatTextView btnAddFile = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFile == null) {
                break missingId;
            }

            id = R.id.llConfigConvert;
            // The included root is fetched as a plain View so that its absence goes through the
            // same break as the other views, before any nested binding is made.
            View llConfigConvertView = ViewBindings.findChildViewById(rootView, id);
            if (llConfigConvertView == null) {
                break missingId;
            }
            // No null check follows, because the nested bind returns a binding object. An
            // exception thrown inside it propagates as it is and does not pass through the
            // missingId throw below.
            LayoutConfigConvertAudioBinding llConfigConvert = LayoutConfigConvertAudioBinding.bind(llConfigConvertView);

            // id is reassigned after the nested bind, so a missing recyclerView is still reported
            // under its own ID.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            // Runs only after all five lookups and the nested bind succeed. The cast then requires
            // the root to be a ConstraintLayout.
            return new ActivityMultipleVideoToMp3Binding(
                    (ConstraintLayout) rootView,
                    btnBack,
                    btnAddFile,
                    llConfigConvert,
                    recyclerView,
                    myAdView);
        }
        // The failed ID is converted to its package:type/entry name, so the message shows the
        // view's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
