/*
 * Binds the video converter screen: a StateFrameLayout root with an included config layout, a
 * native ad view, a RecyclerView and an included toolbar. bind walks the ids in order and wraps
 * each of the two included views in its own binding class as soon as it is found. It stops with a
 * NullPointerException naming the first missing id. inflate creates the layout without a parent
 * and delegates to bind.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewModeNoMediaLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

public final class ActivityVideoConverterBinding implements ViewBinding {
    private final StateFrameLayout rootView;
    /**
     * Nested binding for the included view with id layoutConfigConvert, not the raw view.
     */
    public final LayoutConfigConvertVideoExtensionBinding layoutConfigConvert;
    public final NativeAdViewModeNoMediaLayout myAdView;
    public final RecyclerView recyclerView;
    /**
     * Nested binding for the included view with id toolBar.
     */
    public final LayoutToolbarAddFileBinding toolBar;

    public ActivityVideoConverterBinding(
            StateFrameLayout rootView,
            LayoutConfigConvertVideoExtensionBinding layoutConfigConvert,
            NativeAdViewModeNoMediaLayout myAdView,
            RecyclerView recyclerView,
            LayoutToolbarAddFileBinding toolBar
    ) {
        this.rootView = rootView;
        this.layoutConfigConvert = layoutConfigConvert;
        this.myAdView = myAdView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoConverterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no parent layout params and is not attached.
        View root = inflater.inflate(R.layout.activity_video_converter, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityVideoConverterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.layoutConfigConvert;
            View layoutConfigConvertView = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfigConvertView == null) {
                break missingId;
            }
            // The nested bind runs right after the null check and before myAdView is looked up, so
            // anything it throws comes ahead of the later lookups.
            LayoutConfigConvertVideoExtensionBinding layoutConfigConvert = LayoutConfigConvertVideoExtensionBinding.bind(layoutConfigConvertView);

            id = R.id.myAdView;
            NativeAdViewModeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }
            // Receives only a non-null view, since a missing toolBar breaks out first.
            LayoutToolbarAddFileBinding toolBar = LayoutToolbarAddFileBinding.bind(toolBarView);

            // The cast requires a StateFrameLayout root; getRoot returns it with that type.
            return new ActivityVideoConverterBinding(
                    (StateFrameLayout) rootView,
                    layoutConfigConvert,
                    myAdView,
                    recyclerView,
                    toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
