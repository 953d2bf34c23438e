/*
 * Binds fragment_mode_setting_tutorial, a ConstraintLayout with three text views besides btnNext2,
 * an AppCompatImageView and a NativeAdHomeBannerLayout. The only inflate takes a parent and an
 * attach flag, then passes the new root to bind. bind checks the six required ids in order and
 * throws an exception naming the first one absent, so a binding that is returned always has all
 * its fields set.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

/**
 * Binding for {@code layout/fragment_mode_setting_tutorial.xml}.
 */
public final class FragmentModeSettingTutorialBinding implements ViewBinding {
    /**
     * Typed as a ConstraintLayout so that getRoot returns that class, which bind guarantees by
     * casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView txt1;

    @NonNull
    public final AppCompatTextView txt2;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final AppCompatTextView btnNext2;

    @NonNull
    public final AppCompatImageView imgMode;

    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    public FragmentModeSettingTutorialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView txt1,
            @NonNull AppCompatTextView txt2,
            @NonNull AppCompatTextView btnNext,
            @NonNull AppCompatTextView btnNext2,
            @NonNull AppCompatImageView imgMode,
            @NonNull NativeAdHomeBannerLayout myAdView) {
        this.rootView = rootView;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.btnNext = btnNext;
        this.btnNext2 = btnNext2;
        this.imgMode = imgMode;
        this.myAdView = myAdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached but with parent available for layout params. addView then
        // attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mode_setting_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeSettingTutorialBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A failed lookup breaks out with id naming the view that failed, so the code after this
        // block is reached only for a missing view.
        missingId: {
            id = R.id.txt1;
            AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnNext2;
            AppCompatTextView btnNext2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNext2 == null) {
                break missingId;
            }

            id = R.id.imgMode;
            AppCompatImageView imgMode = ViewBindings.findChildViewById(rootView, id);
            if (imgMode == null) {
                break missingId;
            }

            id = R.id.myAdView;
            // This lookup is last, so a wrong or missing ad view is reported only after the other
            // five have been found.
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast rather
            // than a missing-view error.
            return new FragmentModeSettingTutorialBinding(
                    (ConstraintLayout) rootView,
                    txt1,
                    txt2,
                    btnNext,
                    btnNext2,
                    imgMode,
                    myAdView);
        }
        // Example: if btnNext and imgMode are both missing, the lookups stop at btnNext and the
        // message ends in ":id/btnNext".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
