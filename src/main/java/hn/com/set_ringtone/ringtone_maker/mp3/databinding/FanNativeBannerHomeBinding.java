/*
 * Wraps a layout whose contents are merged straight into a parent the caller supplies, so that
 * parent becomes the binding root and the binding holds no child views. inflate adds the layout's
 * children to the parent and then binds that parent, while bind only wraps a view that already
 * holds them.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/fan_native_banner_home.xml}, merged into the view that inflates it.
 */
public final class FanNativeBannerHomeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public FanNativeBannerHomeBinding(
            @NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code <merge>} layout straight into parent, which becomes the root.
     */
    @NonNull
    public static FanNativeBannerHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check runs even though the parameter is annotated, because a merge layout has no
        // element of its own and cannot be inflated without a parent to receive its children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.fan_native_banner_home, parent);
        return bind(parent);
    }

    @NonNull
    public static FanNativeBannerHomeBinding bind(@NonNull View rootView) {
        return new FanNativeBannerHomeBinding(rootView);
    }
}
