/*
 * Binds the splash layout, whose ConstraintLayout root holds one required text view, txtAppName.
 * inflate loads the layout with no parent, and bind finds that single child or throws a
 * NullPointerException carrying its resource name.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/activity_splash.xml}.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView txtAppName;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtAppName) {
        this.rootView = rootView;
        this.txtAppName = txtAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // With only one view there is no labelled block. id is set once, and the same value feeds
        // both the lookup and the error message.
        int id = R.id.txtAppName;
        AppCompatTextView txtAppName = ViewBindings.findChildViewById(rootView, id);
        if (txtAppName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root passed in to be a ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) rootView, txtAppName);
    }
}
