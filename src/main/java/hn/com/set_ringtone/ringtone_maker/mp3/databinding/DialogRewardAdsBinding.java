/*
 * Binds the dialog_reward_ads layout, rooted in a FrameLayout, to four text views and a progress
 * bar. Callers either inflate the layout through inflate or pass an existing tree to bind. Both
 * paths finish in bind, which checks that all five ids exist before any binding object is created.
 * A missing view therefore shows up as an exception at bind time rather than as a null field
 * later.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/dialog_reward_ads.xml}.
 */
public final class DialogRewardAdsBinding implements ViewBinding {
    /**
     * Root FrameLayout, exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView btnUpgradePro;

    @NonNull
    public final AppCompatTextView btnRewardAd;

    @NonNull
    public final AppCompatTextView txtUpgradePro1;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Takes the views as bind found them; calling it directly skips the presence checks, so each
     * argument must be a real view from the same tree.
     */
    public DialogRewardAdsBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView btnUpgradePro,
            @NonNull AppCompatTextView btnRewardAd,
            @NonNull AppCompatTextView txtUpgradePro1,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.title = title;
        this.btnUpgradePro = btnUpgradePro;
        this.btnRewardAd = btnRewardAd;
        this.txtUpgradePro1 = txtUpgradePro1;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated detached, added to parent only when attachToParent is true, and then
     * bound from root, the same sequence the dialog bindings above use.
     */
    @NonNull
    public static DialogRewardAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reward_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks title, btnUpgradePro, btnRewardAd, txtUpgradePro1 and progressBar in that order. If
     * txtUpgradePro1 is absent, the exception names it and progressBar is never checked.
     */
    @NonNull
    public static DialogRewardAdsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.btnUpgradePro;
            AppCompatTextView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradePro == null) {
                break missingId;
            }

            id = R.id.btnRewardAd;
            AppCompatTextView btnRewardAd = ViewBindings.findChildViewById(rootView, id);
            if (btnRewardAd == null) {
                break missingId;
            }

            id = R.id.txtUpgradePro1;
            AppCompatTextView txtUpgradePro1 = ViewBindings.findChildViewById(rootView, id);
            if (txtUpgradePro1 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new DialogRewardAdsBinding(
                    (FrameLayout) rootView,
                    title,
                    btnUpgradePro,
                    btnRewardAd,
                    txtUpgradePro1,
                    progressBar);
        }
        // Converts the id left by the failed step into its resource name and throws a
        // NullPointerException with that name appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
