/*
 * Binds fragment_me, a layout whose root is a LinearLayout with six required AppCompatTextView
 * children. The single-argument inflate builds a detached root. The three-argument form can also
 * attach it, and both then call bind, as does any caller that already holds the root. bind checks
 * the six ids in declaration order and throws on the first that is absent, so a binding exists
 * only when every field is non-null.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/fragment_me.xml}.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Stored as a LinearLayout so that getRoot can return the narrower type and callers need no
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnPro;

    @NonNull
    public final AppCompatTextView btnLanguage;

    @NonNull
    public final AppCompatTextView btnMode;

    @NonNull
    public final AppCompatTextView btnFeedback;

    @NonNull
    public final AppCompatTextView btnPrivacyPolicy;

    @NonNull
    public final AppCompatTextView btnTerms;

    public FragmentMeBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnPro,
            @NonNull AppCompatTextView btnLanguage,
            @NonNull AppCompatTextView btnMode,
            @NonNull AppCompatTextView btnFeedback,
            @NonNull AppCompatTextView btnPrivacyPolicy,
            @NonNull AppCompatTextView btnTerms) {
        this.rootView = rootView;
        this.btnPro = btnPro;
        this.btnLanguage = btnLanguage;
        this.btnMode = btnMode;
        this.btnFeedback = btnFeedback;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnTerms = btnTerms;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent and no attaching, so the returned root is detached and its
        // layout params are not yet resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached. When attachToParent is true,
        // addView attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // A missing view breaks out with id still set to that view's id, and success returns the
        // binding from inside the block, so the lines after the block always end in an exception.
        missingId: {
            id = R.id.btnPro;
            AppCompatTextView btnPro = ViewBindings.findChildViewById(rootView, id);
            if (btnPro == null) {
                break missingId;
            }

            id = R.id.btnLanguage;
            AppCompatTextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }

            id = R.id.btnMode;
            AppCompatTextView btnMode = ViewBindings.findChildViewById(rootView, id);
            if (btnMode == null) {
                break missingId;
            }

            id = R.id.btnFeedback;
            AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnPrivacyPolicy;
            AppCompatTextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.btnTerms;
            AppCompatTextView btnTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnTerms == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast with ClassCastException, after
            // all six lookups have already succeeded.
            return new FragmentMeBinding(
                    (LinearLayout) rootView,
                    btnPro,
                    btnLanguage,
                    btnMode,
                    btnFeedback,
                    btnPrivacyPolicy,
                    btnTerms);
        }
        // Example: a root that lacks btnFeedback passes the first three lookups and then reports
        // "Missing required view with ID: <package>:id/btnFeedback".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
