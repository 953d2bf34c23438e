/*
 * Binds the settings layout, a LinearLayout root that holds a back image button and a FrameLayout
 * container, so callers get typed access to both. The inflate overloads load the layout and pass
 * the root to bind, which requires both children and throws naming the first missing ID.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/activity_setting.xml}.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    /**
     * bind checks only that this FrameLayout exists under the root; it does not look at its
     * contents.
     */
    @NonNull
    public final FrameLayout container;

    public ActivitySettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView btnBack,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent and no attach, so the root starts detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. The root is attached by hand afterwards when
        // attachToParent is true, and that case requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btnBack is looked up before container. If both are missing, the exception names btnBack,
     * because the block is left at the first null.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after both children were found.
            return new ActivitySettingBinding(
                    (LinearLayout) rootView,
                    btnBack,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
