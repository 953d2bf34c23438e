/*
 * Collects eight AppCompatTextView children, btn96 through btn320 plus btnCompressor, under a
 * ConstraintLayout root. bind() looks up the ids in the order the fields are declared, stops at
 * the first one missing and throws with its resource name. Otherwise it builds the binding, whose
 * constructor only stores the references. getRoot() returns the root given to bind().
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/layout_config_compressor.xml}.
 */
public final class LayoutConfigCompressorBinding implements ViewBinding {
    /**
     * Exposed only through getRoot(), typed as ConstraintLayout so callers get the layout class
     * without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btn96;

    @NonNull
    public final AppCompatTextView btn112;

    @NonNull
    public final AppCompatTextView btn128;

    @NonNull
    public final AppCompatTextView btn160;

    @NonNull
    public final AppCompatTextView btn192;

    @NonNull
    public final AppCompatTextView btn256;

    @NonNull
    public final AppCompatTextView btn320;

    @NonNull
    public final AppCompatTextView btnCompressor;

    /**
     * All eight child parameters share one type. Only their position ties each to its field, so
     * any reordering here or in bind() compiles and silently mislabels buttons.
     */
    public LayoutConfigCompressorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btn96,
            @NonNull AppCompatTextView btn112,
            @NonNull AppCompatTextView btn128,
            @NonNull AppCompatTextView btn160,
            @NonNull AppCompatTextView btn192,
            @NonNull AppCompatTextView btn256,
            @NonNull AppCompatTextView btn320,
            @NonNull AppCompatTextView btnCompressor) {
        this.rootView = rootView;
        this.btn96 = btn96;
        this.btn112 = btn112;
        this.btn128 = btn128;
        this.btn160 = btn160;
        this.btn192 = btn192;
        this.btn256 = btn256;
        this.btn320 = btn320;
        this.btnCompressor = btnCompressor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Eight lookups, each guarded by a break. For example, if btn96 through btn160 are found but
     * btn192 is not, id is R.id.btn192 at the break. The later btn256, btn320 and btnCompressor
     * are then never looked up.
     */
    @NonNull
    public static LayoutConfigCompressorBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.btn96;
            AppCompatTextView btn96 = ViewBindings.findChildViewById(rootView, id);
            if (btn96 == null) {
                break missingId;
            }

            id = R.id.btn112;
            AppCompatTextView btn112 = ViewBindings.findChildViewById(rootView, id);
            if (btn112 == null) {
                break missingId;
            }

            id = R.id.btn128;
            AppCompatTextView btn128 = ViewBindings.findChildViewById(rootView, id);
            if (btn128 == null) {
                break missingId;
            }

            id = R.id.btn160;
            AppCompatTextView btn160 = ViewBindings.findChildViewById(rootView, id);
            if (btn160 == null) {
                break missingId;
            }

            id = R.id.btn192;
            AppCompatTextView btn192 = ViewBindings.findChildViewById(rootView, id);
            if (btn192 == null) {
                break missingId;
            }

            id = R.id.btn256;
            AppCompatTextView btn256 = ViewBindings.findChildViewById(rootView, id);
            if (btn256 == null) {
                break missingId;
            }

            id = R.id.btn320;
            AppCompatTextView btn320 = ViewBindings.findChildViewById(rootView, id);
            if (btn320 == null) {
                break missingId;
            }

            // Last lookup. Only after it succeeds does control reach the constructor call.
            id = R.id.btnCompressor;
            AppCompatTextView btnCompressor = ViewBindings.findChildViewById(rootView, id);
            if (btnCompressor == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed. It throws
            // ClassCastException if the passed view is not a ConstraintLayout.
            return new LayoutConfigCompressorBinding(
                    (ConstraintLayout) rootView,
                    btn96,
                    btn112,
                    btn128,
                    btn160,
                    btn192,
                    btn256,
                    btn320,
                    btnCompressor);
        }
        // Builds the message from the resource name of the id left by the break. It never runs
        // when binding succeeds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
