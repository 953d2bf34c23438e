/*
 * Holds typed references to one contact row in a tab: contact and ringtone labels, a default
 * label, a select button, an icon, a Lottie play indicator and a ProgressView. Callers inflate the
 * row and pass its root to bind. bind looks up the seven children by id, in a fixed order, and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView;

/**
 * Binding for {@code layout/item_contact_manager_in_tab.xml}.
 */
public final class ItemContactManagerInTabBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it by casting the row's root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView contactName;

    @NonNull
    public final AppCompatTextView lblDefault;

    /**
     * Typed as LottieAnimationView, so callers can start or stop the animation through it without
     * casting.
     */
    @NonNull
    public final LottieAnimationView lottiePlayIndicator;

    @NonNull
    public final AppCompatImageView iconAudio;

    /**
     * The app's own ProgressView from utils.view; the field gives direct access to its
     * type-specific methods.
     */
    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final AppCompatTextView ringtoneName;

    @NonNull
    public final AppCompatTextView btnSelectContact;

    /**
     * Stores the seven child references and the root as given; none of them is checked for null
     * here.
     */
    public ItemContactManagerInTabBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView contactName,
            @NonNull AppCompatTextView lblDefault,
            @NonNull LottieAnimationView lottiePlayIndicator,
            @NonNull AppCompatImageView iconAudio,
            @NonNull ProgressView progressView,
            @NonNull AppCompatTextView ringtoneName,
            @NonNull AppCompatTextView btnSelectContact) {
        this.rootView = rootView;
        this.contactName = contactName;
        this.lblDefault = lblDefault;
        this.lottiePlayIndicator = lottiePlayIndicator;
        this.iconAudio = iconAudio;
        this.progressView = progressView;
        this.ringtoneName = ringtoneName;
        this.btnSelectContact = btnSelectContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches below rootView for each id in turn. If contactName, lblDefault and
     * lottiePlayIndicator are found but iconAudio is not, id equals R.id.iconAudio at the break.
     * The message then names that view, and progressView, ringtoneName and btnSelectContact are
     * not searched.
     */
    @NonNull
    public static ItemContactManagerInTabBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.contactName;
            AppCompatTextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.lblDefault;
            AppCompatTextView lblDefault = ViewBindings.findChildViewById(rootView, id);
            if (lblDefault == null) {
                break missingId;
            }

            id = R.id.lottiePlayIndicator;
            LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lottiePlayIndicator == null) {
                break missingId;
            }

            id = R.id.iconAudio;
            AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
            if (iconAudio == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.ringtoneName;
            AppCompatTextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneName == null) {
                break missingId;
            }

            id = R.id.btnSelectContact;
            AppCompatTextView btnSelectContact = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectContact == null) {
                break missingId;
            }

            // Reached only with all seven views found; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemContactManagerInTabBinding(
                    (ConstraintLayout) rootView,
                    contactName,
                    lblDefault,
                    lottiePlayIndicator,
                    iconAudio,
                    progressView,
                    ringtoneName,
                    btnSelectContact);
        }
        // Uses the id left by the failing step to build a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
