/*
 * Holds typed references to the views of the audio format converter screen, so callers reach them
 * without repeated id lookups. A caller either calls inflate, which builds the tree and hands it
 * to bind, or passes an existing root straight to bind. bind looks up seven required children in
 * the same order as the constructor's parameters and wraps three container views in their own
 * nested binding objects before building the instance. The first absent view stops the lookup with
 * a NullPointerException that names it.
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
 * Binding for {@code layout/activity_audio_format_converter.xml}.
 */
public final class ActivityAudioFormatConverterBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; bind casts the root it is given to this type, so a root
     * of another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding made from the llConfigConvert container, so that panel's children are reached
     * through this object rather than by id.
     */
    @NonNull
    public final LayoutConfigConvertAudioBinding llConfigConvert;

    @NonNull
    public final LayoutConfigCompressorBinding llConfigCompressor;

    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final AppCompatTextView btnAddFile;

    @NonNull
    public final AppCompatTextView btnBack;

    @NonNull
    public final LayoutConfigReverseBinding llConfigReverser;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores each reference as given with no runtime null check; only bind guarantees every
     * argument was actually found.
     */
    public ActivityAudioFormatConverterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutConfigConvertAudioBinding llConfigConvert,
            @NonNull LayoutConfigCompressorBinding llConfigCompressor,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull AppCompatTextView btnAddFile,
            @NonNull AppCompatTextView btnBack,
            @NonNull LayoutConfigReverseBinding llConfigReverser,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.llConfigConvert = llConfigConvert;
        this.llConfigCompressor = llConfigCompressor;
        this.myAdView = myAdView;
        this.btnAddFile = btnAddFile;
        this.btnBack = btnBack;
        this.llConfigReverser = llConfigReverser;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false, the root comes back detached and its layout
     * params are not resolved against a parent; the caller must attach getRoot itself, for example
     * through setContentView.
     */
    @NonNull
    public static ActivityAudioFormatConverterBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_audio_format_converter, null, false);
        return bind(root);
    }

    /**
     * No instance exists until every lookup has succeeded, because the constructor is called only
     * at the end of the block.
     */
    @NonNull
    public static ActivityAudioFormatConverterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A break jumps past the return to the throw below; the block cannot finish normally
        // because its last statement returns.
        missingId: {
            id = R.id.llConfigConvert;
            View llConfigConvertView = ViewBindings.findChildViewById(rootView, id);
            if (llConfigConvertView == null) {
                break missingId;
            }
            // The nested bind runs before llConfigCompressor is looked up, so any exception it
            // raises comes out before the later views are checked.
            LayoutConfigConvertAudioBinding llConfigConvert = LayoutConfigConvertAudioBinding.bind(llConfigConvertView);

            id = R.id.llConfigCompressor;
            View llConfigCompressorView = ViewBindings.findChildViewById(rootView, id);
            if (llConfigCompressorView == null) {
                break missingId;
            }
            LayoutConfigCompressorBinding llConfigCompressor = LayoutConfigCompressorBinding.bind(llConfigCompressorView);

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.btnAddFile;
            AppCompatTextView btnAddFile = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFile == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.llConfigReverser;
            View llConfigReverserView = ViewBindings.findChildViewById(rootView, id);
            if (llConfigReverserView == null) {
                break missingId;
            }
            LayoutConfigReverseBinding llConfigReverser = LayoutConfigReverseBinding.bind(llConfigReverserView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityAudioFormatConverterBinding(
                    (ConstraintLayout) rootView,
                    llConfigConvert,
                    llConfigCompressor,
                    myAdView,
                    btnAddFile,
                    btnBack,
                    llConfigReverser,
                    recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry text, which ends in
        // id/recyclerView when the last lookup is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
