/*
 * Gives typed access to the ten child views of the video cutter settings dialog under a
 * ConstraintLayout root: two check icons, a text label, an ad container, a file-name field, a
 * spinner, two LinearLayout rows and two buttons. inflate builds the tree unattached, adds it to
 * parent only when asked, and passes the inflated root to bind. bind looks up each id in the order
 * the fields are declared and returns only when all ten are found. On the first miss it throws an
 * exception that names that id, so no partly filled binding is ever built.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdHomeBannerLayout;

/**
 * Binding for {@code layout/dialog_config_video_cutter.xml}.
 */
public final class DialogConfigVideoCutterBinding implements ViewBinding {
    /**
     * Private and returned through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Paired with iconCheckStable; both are plain image views, and this class does nothing to keep
     * their shown states in step with each other.
     */
    @NonNull
    public final AppCompatImageView iconCheckFast;

    @NonNull
    public final AppCompatImageView iconCheckStable;

    @NonNull
    public final AppCompatTextView about;

    /**
     * Project view type; the typed assignment in bind throws ClassCastException if the view under
     * this id is of another class.
     */
    @NonNull
    public final NativeAdHomeBannerLayout myAdView;

    @NonNull
    public final AppCompatEditText edtFileName;

    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * Typed as LinearLayout, so the view under this id must be a LinearLayout or a subclass of it;
     * the same holds for llStable.
     */
    @NonNull
    public final LinearLayout llFast;

    @NonNull
    public final LinearLayout llStable;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConvert;

    public DialogConfigVideoCutterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconCheckFast,
            @NonNull AppCompatImageView iconCheckStable,
            @NonNull AppCompatTextView about,
            @NonNull NativeAdHomeBannerLayout myAdView,
            @NonNull AppCompatEditText edtFileName,
            @NonNull AppCompatSpinner spinner,
            @NonNull LinearLayout llFast,
            @NonNull LinearLayout llStable,
            @NonNull AppCompatTextView btnCancel,
            @NonNull AppCompatTextView btnConvert) {
        this.rootView = rootView;
        this.iconCheckFast = iconCheckFast;
        this.iconCheckStable = iconCheckStable;
        this.about = about;
        this.myAdView = myAdView;
        this.edtFileName = edtFileName;
        this.spinner = spinner;
        this.llFast = llFast;
        this.llStable = llStable;
        this.btnCancel = btnCancel;
        this.btnConvert = btnConvert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfigVideoCutterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned View is the dialog root that bind
        // expects; attaching with true would return parent instead.
        View root = inflater.inflate(R.layout.dialog_config_video_cutter, parent, false);
        // A true flag with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfigVideoCutterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Every lookup either falls through to the next one or breaks here. With ten lookups, a
        // miss at llFast, the seventh, skips llStable, btnCancel and btnConvert, and the exception
        // names llFast.
        missingId: {
            id = R.id.iconCheckFast;
            // Searches below rootView for the id, and the result is null when no such view exists.
            AppCompatImageView iconCheckFast = ViewBindings.findChildViewById(rootView, id);
            if (iconCheckFast == null) {
                break missingId;
            }

            id = R.id.iconCheckStable;
            AppCompatImageView iconCheckStable = ViewBindings.findChildViewById(rootView, id);
            if (iconCheckStable == null) {
                break missingId;
            }

            id = R.id.about;
            AppCompatTextView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdHomeBannerLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.edtFileName;
            AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
            if (edtFileName == null) {
                break missingId;
            }

            id = R.id.spinner;
            AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.llFast;
            LinearLayout llFast = ViewBindings.findChildViewById(rootView, id);
            if (llFast == null) {
                break missingId;
            }

            id = R.id.llStable;
            LinearLayout llStable = ViewBindings.findChildViewById(rootView, id);
            if (llStable == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Because several
            // parameters share a type, such as the two image views, the two layouts and the text
            // views, swapping two of them would still compile.
            return new DialogConfigVideoCutterBinding(
                    (ConstraintLayout) rootView,
                    iconCheckFast,
                    iconCheckStable,
                    about,
                    myAdView,
                    edtFileName,
                    spinner,
                    llFast,
                    llStable,
                    btnCancel,
                    btnConvert);
        }
        // Reached only through a break; the id is turned into its resource name so the message can
        // be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
