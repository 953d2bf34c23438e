/*
 * Binds the language layout's ConstraintLayout root and five children: a progress bar, two text
 * buttons, a RecyclerView and an ad layout. inflate creates the tree without a parent and passes
 * the root to bind. bind looks the views up in a fixed order, throws a NullPointerException naming
 * the first missing ID, and otherwise constructs a binding whose fields stay fixed.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewZip1Layout;

/**
 * Binding for {@code layout/activity_language.xml}.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The framework ProgressBar type, not an AppCompat class, is what bind checks the found view
     * against.
     */
    @NonNull
    public final ProgressBar prgChecking;

    @NonNull
    public final AppCompatTextView btnAccept;

    @NonNull
    public final AppCompatTextView btnBack;

    @NonNull
    public final RecyclerView recyclerLanguage;

    /**
     * adView's class is NativeAdViewZip1Layout, and it is the last view looked up, so it is
     * reported missing only when the other four exist.
     */
    @NonNull
    public final NativeAdViewZip1Layout adView;

    /**
     * The fields are filled by position with no checks. btnAccept and btnBack share a type, so
     * swapping them compiles.
     */
    public ActivityLanguageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar prgChecking,
            @NonNull AppCompatTextView btnAccept,
            @NonNull AppCompatTextView btnBack,
            @NonNull RecyclerView recyclerLanguage,
            @NonNull NativeAdViewZip1Layout adView) {
        this.rootView = rootView;
        this.prgChecking = prgChecking;
        this.btnAccept = btnAccept;
        this.btnBack = btnBack;
        this.recyclerLanguage = recyclerLanguage;
        this.adView = adView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater creates no LayoutParams for the root and attaches
        // nothing. This class has no overload that takes a parent.
        View root = inflater.inflate(R.layout.activity_language, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            // Because prgChecking is checked first, it is the ID named when it and any later view
            // are both absent.
            id = R.id.prgChecking;
            ProgressBar prgChecking = ViewBindings.findChildViewById(rootView, id);
            if (prgChecking == null) {
                break missingId;
            }

            id = R.id.btnAccept;
            AppCompatTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.recyclerLanguage;
            RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanguage == null) {
                break missingId;
            }

            id = R.id.adView;
            NativeAdViewZip1Layout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The ConstraintLayout cast then fails with
            // a ClassCastException if the root has another type.
            return new ActivityLanguageBinding(
                    (ConstraintLayout) rootView,
                    prgChecking,
                    btnAccept,
                    btnBack,
                    recyclerLanguage,
                    adView);
        }
        // getResourceName gives the package:type/entry name of the ID that failed, so the message
        // shows the view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
