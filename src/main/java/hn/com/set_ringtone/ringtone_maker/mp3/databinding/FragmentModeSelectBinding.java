/*
 * Binds fragment_mode_select, a LinearLayout with two text views, a RadioGroup, three
 * AppCompatRadioButtons, a further text view and a NativeAdHomeBannerLayout. Inflating goes
 * through bind, which can also wrap a root the caller already has. bind searches for the eight
 * required children one at a time in declaration order, and the first one missing aborts with an
 * exception naming it. The binding only holds the views it found and adds no behaviour to them.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/fragment_mode_select.xml}.
 */
public final class FragmentModeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView txt1;

    @NonNull
    public final AppCompatTextView txt2;

    /**
     * The group and its three buttons are held as separate fields, and bind only checks that each
     * exists somewhere beneath the root, not that the buttons sit inside ragMode.
     */
    @NonNull
    public final RadioGroup ragMode;

    @NonNull
    public final AppCompatRadioButton rabLightMode;

    @NonNull
    public final AppCompatRadioButton rabNightMode;

    @NonNull
    public final AppCompatRadioButton rabFollowSystem;

    @NonNull
    public final AppCompatTextView btnNext;

    /**
     * The layout must declare this id with the NativeAdHomeBannerLayout class, or the assignment
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    public FragmentModeSelectBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView txt1,
            @NonNull AppCompatTextView txt2,
            @NonNull RadioGroup ragMode,
            @NonNull AppCompatRadioButton rabLightMode,
            @NonNull AppCompatRadioButton rabNightMode,
            @NonNull AppCompatRadioButton rabFollowSystem,
            @NonNull AppCompatTextView btnNext,
            @NonNull NativeAdHomeBannerLayout myAdView) {
        this.rootView = rootView;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.ragMode = ragMode;
        this.rabLightMode = rabLightMode;
        this.rabNightMode = rabNightMode;
        this.rabFollowSystem = rabFollowSystem;
        this.btnNext = btnNext;
        this.myAdView = myAdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView gives the root layout params
        // from parent before it joins parent. A true attachToParent with a null parent is not
        // allowed.
        View root = inflater.inflate(R.layout.fragment_mode_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeSelectBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // id is updated before every lookup, so breaking out of this block leaves the id of the
        // failed view for the error message after it.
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

            id = R.id.ragMode;
            RadioGroup ragMode = ViewBindings.findChildViewById(rootView, id);
            if (ragMode == null) {
                break missingId;
            }

            // The buttons are looked up after ragMode, so a layout missing both the group and a
            // button reports ragMode.
            id = R.id.rabLightMode;
            AppCompatRadioButton rabLightMode = ViewBindings.findChildViewById(rootView, id);
            if (rabLightMode == null) {
                break missingId;
            }

            id = R.id.rabNightMode;
            AppCompatRadioButton rabNightMode = ViewBindings.findChildViewById(rootView, id);
            if (rabNightMode == null) {
                break missingId;
            }

            id = R.id.rabFollowSystem;
            AppCompatRadioButton rabFollowSystem = ViewBindings.findChildViewById(rootView, id);
            if (rabFollowSystem == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and any other root class throws ClassCastException
            // here.
            return new FragmentModeSelectBinding(
                    (LinearLayout) rootView,
                    txt1,
                    txt2,
                    ragMode,
                    rabLightMode,
                    rabNightMode,
                    rabFollowSystem,
                    btnNext,
                    myAdView);
        }
        // Example: with myAdView absent and every other view present, seven lookups succeed, id is
        // left at R.id.myAdView, and the message ends in ":id/myAdView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
