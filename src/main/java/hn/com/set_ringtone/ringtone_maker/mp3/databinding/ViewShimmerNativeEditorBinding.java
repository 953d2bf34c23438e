/*
 * Binds a shimmer loading placeholder whose root is a ShimmerFrameLayout. bind requires four
 * placeholder views to be present but keeps only the call-to-action one, exposed as placeholder.
 * The other three are checked and then discarded.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.top1.mp3.ringtones.ringtonemaker.R;

public final class ViewShimmerNativeEditorBinding implements ViewBinding {
    @NonNull
    public final View placeholder;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ViewShimmerNativeEditorBinding(
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull View view) {
        this.shimmerLayout = shimmerFrameLayout;
        this.placeholder = view;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return shimmerLayout;
    }

    @NonNull
    public static ViewShimmerNativeEditorBinding bind(@NonNull View view) {
        int i = R.id.ad_notification_view_placeholder;
        // The cast to TextView means a view with this id of any other type throws
        // ClassCastException rather than passing the check.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.ad_notification_view_placeholder)) != null) {
            i = R.id.call_to_action_placeholder;
            View callToActionView = ViewBindings.findChildViewById(view, R.id.call_to_action_placeholder);
            if (callToActionView != null) {
                i = R.id.primary_view_placeholder;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.primary_view_placeholder)) != null) {
                    i = R.id.tertiary_view_placeholder;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tertiary_view_placeholder)) != null) {
                        // Reached only when all four lookups succeed. The root must be a
                        // ShimmerFrameLayout or the cast fails.
                        return new ViewShimmerNativeEditorBinding((ShimmerFrameLayout) view, callToActionView);
                    }
                }
            }
        }
        // i holds the id of the first lookup that returned null. For example, it is
        // R.id.primary_view_placeholder when the first two exist.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
