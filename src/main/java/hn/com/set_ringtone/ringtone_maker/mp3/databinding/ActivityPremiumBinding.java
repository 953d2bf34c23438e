/*
 * Wraps the inflated premium screen and keeps direct references to its close button, its countdown
 * text, five option rows with their offer and price texts, a continue button, two restore texts
 * and a loading overlay. Both inflate overloads load the layout and hand the root to bind. bind
 * looks up each child by ID in a fixed order and builds the instance only when every lookup
 * succeeds; otherwise it throws and names the first ID it could not find. Callers reach the views
 * through the public final fields, and getRoot returns the FrameLayout at the top of the tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/activity_premium.xml}.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * The root of the inflated layout is private and is reached only through getRoot. bind casts
     * the root view to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatTextView txtCountDown;

    @NonNull
    public final LinearLayout llWeek;

    @NonNull
    public final AppCompatTextView txtOfferTextWeek;

    @NonNull
    public final AppCompatTextView txtPriceWeek;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final AppCompatTextView txtOfferTextMonth;

    @NonNull
    public final AppCompatTextView txtPriceMonth;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final AppCompatTextView txtOfferTextYear;

    @NonNull
    public final AppCompatTextView txtPriceYear;

    /**
     * The year sale row is the only option with two price texts, txtPriceYearOriginal and
     * txtPriceYearSaleOff. bind looks both up right after the row's offer text.
     */
    @NonNull
    public final LinearLayout llYearSaleOff;

    @NonNull
    public final AppCompatTextView txtOfferTextYearSaleOff;

    @NonNull
    public final AppCompatTextView txtPriceYearOriginal;

    @NonNull
    public final AppCompatTextView txtPriceYearSaleOff;

    /**
     * The lifetime row has a price text but no offer text, so bind checks only llLifeTime and
     * txtPriceLifeTime for this option.
     */
    @NonNull
    public final LinearLayout llLifeTime;

    @NonNull
    public final AppCompatTextView txtPriceLifeTime;

    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final AppCompatTextView txtRestoreSubscription;

    @NonNull
    public final AppCompatTextView txtRestoreOneTime;

    /**
     * This overlay is typed as FrameLayout and is found by its own ID under the root. It is a
     * child, not the root, even though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout loadingView;

    /**
     * The constructor stores each of the twenty-two references as given and checks none of them.
     * bind is the path that ensures every argument is non-null, so a caller that builds an
     * instance directly must keep that rule.
     */
    public ActivityPremiumBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView btnClose,
            @NonNull AppCompatTextView txtCountDown,
            @NonNull LinearLayout llWeek,
            @NonNull AppCompatTextView txtOfferTextWeek,
            @NonNull AppCompatTextView txtPriceWeek,
            @NonNull LinearLayout llMonth,
            @NonNull AppCompatTextView txtOfferTextMonth,
            @NonNull AppCompatTextView txtPriceMonth,
            @NonNull LinearLayout llYear,
            @NonNull AppCompatTextView txtOfferTextYear,
            @NonNull AppCompatTextView txtPriceYear,
            @NonNull LinearLayout llYearSaleOff,
            @NonNull AppCompatTextView txtOfferTextYearSaleOff,
            @NonNull AppCompatTextView txtPriceYearOriginal,
            @NonNull AppCompatTextView txtPriceYearSaleOff,
            @NonNull LinearLayout llLifeTime,
            @NonNull AppCompatTextView txtPriceLifeTime,
            @NonNull AppCompatTextView btnContinue,
            @NonNull AppCompatTextView txtRestoreSubscription,
            @NonNull AppCompatTextView txtRestoreOneTime,
            @NonNull FrameLayout loadingView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.txtCountDown = txtCountDown;
        this.llWeek = llWeek;
        this.txtOfferTextWeek = txtOfferTextWeek;
        this.txtPriceWeek = txtPriceWeek;
        this.llMonth = llMonth;
        this.txtOfferTextMonth = txtOfferTextMonth;
        this.txtPriceMonth = txtPriceMonth;
        this.llYear = llYear;
        this.txtOfferTextYear = txtOfferTextYear;
        this.txtPriceYear = txtPriceYear;
        this.llYearSaleOff = llYearSaleOff;
        this.txtOfferTextYearSaleOff = txtOfferTextYearSaleOff;
        this.txtPriceYearOriginal = txtPriceYearOriginal;
        this.txtPriceYearSaleOff = txtPriceYearSaleOff;
        this.llLifeTime = llLifeTime;
        this.txtPriceLifeTime = txtPriceLifeTime;
        this.btnContinue = btnContinue;
        this.txtRestoreSubscription = txtRestoreSubscription;
        this.txtRestoreOneTime = txtRestoreOneTime;
        this.loadingView = loadingView;
    }

    /**
     * Every call returns the same root instance that was passed to the constructor. It is typed as
     * FrameLayout, so call sites need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This is shorthand for inflating with no parent and attachToParent false. The root therefore
     * gets no layout params from a parent and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent only so that the root receives layout params that
     * match that parent. The inflater is always told not to attach, and the root is attached here
     * by hand when attachToParent is true. That branch needs a non-null parent.
     */
    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the layout_width and layout_height attributes become params of the
        // parent's type, even though the view is not attached yet.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            // The root is added as the last child of parent. bind runs afterwards, and attaching
            // does not change its lookups because they search only below root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child of rootView is found with ViewBindings.findChildViewById, which searches
     * the views under rootView but not rootView itself. The lookups follow field order, btnClose
     * first and loadingView last. A null at any step breaks out of the labelled block and goes
     * straight to the throw, so the constructor runs only when all twenty-one children were found.
     * For example, if a layout lacks txtPriceMonth, the first seven lookups succeed, id is set to
     * R.id.txtPriceMonth, the lookup returns null, and the exception names that resource.
     */
    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // The label and the String declared after the block share the name missingId. Java keeps
        // labels and variables in separate namespaces, so the two do not clash.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.txtCountDown;
            AppCompatTextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
            if (txtCountDown == null) {
                break missingId;
            }

            id = R.id.llWeek;
            LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
            if (llWeek == null) {
                break missingId;
            }

            id = R.id.txtOfferTextWeek;
            AppCompatTextView txtOfferTextWeek = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferTextWeek == null) {
                break missingId;
            }

            id = R.id.txtPriceWeek;
            AppCompatTextView txtPriceWeek = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceWeek == null) {
                break missingId;
            }

            id = R.id.llMonth;
            LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.txtOfferTextMonth;
            AppCompatTextView txtOfferTextMonth = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferTextMonth == null) {
                break missingId;
            }

            id = R.id.txtPriceMonth;
            AppCompatTextView txtPriceMonth = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceMonth == null) {
                break missingId;
            }

            id = R.id.llYear;
            LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.txtOfferTextYear;
            AppCompatTextView txtOfferTextYear = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferTextYear == null) {
                break missingId;
            }

            id = R.id.txtPriceYear;
            AppCompatTextView txtPriceYear = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceYear == null) {
                break missingId;
            }

            id = R.id.llYearSaleOff;
            LinearLayout llYearSaleOff = ViewBindings.findChildViewById(rootView, id);
            if (llYearSaleOff == null) {
                break missingId;
            }

            id = R.id.txtOfferTextYearSaleOff;
            AppCompatTextView txtOfferTextYearSaleOff = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferTextYearSaleOff == null) {
                break missingId;
            }

            id = R.id.txtPriceYearOriginal;
            AppCompatTextView txtPriceYearOriginal = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceYearOriginal == null) {
                break missingId;
            }

            id = R.id.txtPriceYearSaleOff;
            AppCompatTextView txtPriceYearSaleOff = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceYearSaleOff == null) {
                break missingId;
            }

            id = R.id.llLifeTime;
            LinearLayout llLifeTime = ViewBindings.findChildViewById(rootView, id);
            if (llLifeTime == null) {
                break missingId;
            }

            id = R.id.txtPriceLifeTime;
            AppCompatTextView txtPriceLifeTime = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceLifeTime == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.txtRestoreSubscription;
            AppCompatTextView txtRestoreSubscription = ViewBindings.findChildViewById(rootView, id);
            if (txtRestoreSubscription == null) {
                break missingId;
            }

            id = R.id.txtRestoreOneTime;
            AppCompatTextView txtRestoreOneTime = ViewBindings.findChildViewById(rootView, id);
            if (txtRestoreOneTime == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // This line is reached only when every lookup above returned non-null. The cast throws
            // ClassCastException if the root passed in is not a FrameLayout, which is separate
            // from the missing-view check.
            return new ActivityPremiumBinding(
                    (FrameLayout) rootView,
                    btnClose,
                    txtCountDown,
                    llWeek,
                    txtOfferTextWeek,
                    txtPriceWeek,
                    llMonth,
                    txtOfferTextMonth,
                    txtPriceMonth,
                    llYear,
                    txtOfferTextYear,
                    txtPriceYear,
                    llYearSaleOff,
                    txtOfferTextYearSaleOff,
                    txtPriceYearOriginal,
                    txtPriceYearSaleOff,
                    llLifeTime,
                    txtPriceLifeTime,
                    btnContinue,
                    txtRestoreSubscription,
                    txtRestoreOneTime,
                    loadingView);
        }
        // The numeric ID of the failed lookup is turned into its full resource name, in the form
        // package:type/entry, using the resources from rootView's context.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers see it the same way as
        // a null dereference, but with the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
