/*
 * Binds a <merge> layout, whose children are added straight into a caller-supplied parent that
 * then serves as the root. inflate() adds the layout into the parent and then calls bind() on that
 * same parent. bind() searches beneath the given view for a ConstraintLayout and three other
 * children. getRoot() returns the outer view, not the ConstraintLayout field that happens to be
 * called rootView.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_collapsible_banner.xml}, merged into the view that inflates it.
 */
public final class LayoutCollapsibleBannerBinding implements ViewBinding {
    /**
     * The view bind() was called with, which is the parent that received the merged children. This
     * is what getRoot() returns.
     */
    @NonNull
    private final View root;

    /**
     * Despite its name, this is a child found by id beneath root, not the root itself. getRoot()
     * never returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fanManagerAdView;

    @NonNull
    public final View loadingBannerAds;

    @NonNull
    public final FrameLayout adManagerAdView;

    public LayoutCollapsibleBannerBinding(
            @NonNull View root,
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fanManagerAdView,
            @NonNull View loadingBannerAds,
            @NonNull FrameLayout adManagerAdView) {
        this.root = root;
        this.rootView = rootView;
        this.fanManagerAdView = fanManagerAdView;
        this.loadingBannerAds = loadingBannerAds;
        this.adManagerAdView = adManagerAdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the {@code <merge>} layout straight into parent, which becomes the root.
     */
    @NonNull
    public static LayoutCollapsibleBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly. A merge layout has no root element of its own, so
        // it cannot be inflated without one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the merged children to parent. bind(parent) can only find them because this
        // call has already run.
        inflater.inflate(R.layout.layout_collapsible_banner, parent);
        return bind(parent);
    }

    /**
     * No cast of the passed view is needed, since it is stored as a plain View. Each child is
     * found beneath it, and the first one missing ends the search.
     */
    @NonNull
    public static LayoutCollapsibleBannerBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.rootView;
            ConstraintLayout rootView = ViewBindings.findChildViewById(view, id);
            if (rootView == null) {
                break missingId;
            }

            id = R.id.fanManagerAdView;
            FrameLayout fanManagerAdView = ViewBindings.findChildViewById(view, id);
            if (fanManagerAdView == null) {
                break missingId;
            }

            id = R.id.loadingBannerAds;
            View loadingBannerAds = ViewBindings.findChildViewById(view, id);
            if (loadingBannerAds == null) {
                break missingId;
            }

            id = R.id.adManagerAdView;
            FrameLayout adManagerAdView = ViewBindings.findChildViewById(view, id);
            if (adManagerAdView == null) {
                break missingId;
            }

            // view and rootView are different objects: the first is the parent passed in, and the
            // second is the ConstraintLayout child found by id.
            return new LayoutCollapsibleBannerBinding(
                    view,
                    rootView,
                    fanManagerAdView,
                    loadingBannerAds,
                    adManagerAdView);
        }
        // Reports the id held at the break, that is, the first of the four lookups that returned
        // null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
