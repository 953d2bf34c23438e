package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewModeNoMediaLayout;
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

/**
 * Binding for the video converter screen, rooted at a StateFrameLayout. The extension config block
 * and the add-file toolbar are nested bindings, while the native ad view and the RecyclerView are
 * plain views.
 */
public final class ActivityVideoConverterBinding implements ViewBinding {
    private final StateFrameLayout rootView;
    public final LayoutConfigConvertVideoExtensionBinding configExtension;
    public final NativeAdViewModeNoMediaLayout nativeAdView;
    public final RecyclerView recyclerView;
    public final LayoutToolbarAddFileBinding toolbarAddFile;

    public ActivityVideoConverterBinding(
            StateFrameLayout rootView,
            LayoutConfigConvertVideoExtensionBinding configExtension,
            NativeAdViewModeNoMediaLayout nativeAdView,
            RecyclerView recyclerView,
            LayoutToolbarAddFileBinding toolbarAddFile
    ) {
        this.rootView = rootView;
        this.configExtension = configExtension;
        this.nativeAdView = nativeAdView;
        this.recyclerView = recyclerView;
        this.toolbarAddFile = toolbarAddFile;
    }

    public StateFrameLayout getRoot() {
        return rootView;
    }
}
