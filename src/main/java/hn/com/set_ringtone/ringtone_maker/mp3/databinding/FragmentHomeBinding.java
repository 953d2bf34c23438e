/*
 * Binds the fragment_home layout, a ConstraintLayout that holds two SliderView widgets, several
 * text views, a RecyclerView and an included layout that gets its own nested binding. Only the
 * three-argument inflate is offered, so callers always pass a parent, or null, along with the
 * attach flag. bind resolves nine children in a fixed order, and the included view is bound as
 * soon as it is found, before its later siblings are checked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;
import com.top1.mp3.ringtones.ringtonemaker.R;

/**
 * Binding for {@code layout/fragment_home.xml}.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SliderView sliderView;

    @NonNull
    public final SliderView imageSlider;

    @NonNull
    public final AppCompatTextView btnSetting;

    @NonNull
    public final AppCompatTextView txtTitleApp;

    @NonNull
    public final AppCompatTextView btnPro;

    /**
     * This nested binding is created from the view whose id is toolHome, and its own fields reach
     * that included layout's children.
     */
    @NonNull
    public final LayoutToolHomeBinding toolHome;

    @NonNull
    public final AppCompatTextView btnViewAll;

    @NonNull
    public final AppCompatTextView btnViewAllRingtoneOnline;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SliderView sliderView,
            @NonNull SliderView imageSlider,
            @NonNull AppCompatTextView btnSetting,
            @NonNull AppCompatTextView txtTitleApp,
            @NonNull AppCompatTextView btnPro,
            @NonNull LayoutToolHomeBinding toolHome,
            @NonNull AppCompatTextView btnViewAll,
            @NonNull AppCompatTextView btnViewAllRingtoneOnline,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.sliderView = sliderView;
        this.imageSlider = imageSlider;
        this.btnSetting = btnSetting;
        this.txtTitleApp = txtTitleApp;
        this.btnPro = btnPro;
        this.toolHome = toolHome;
        this.btnViewAll = btnViewAll;
        this.btnViewAllRingtoneOnline = btnViewAllRingtoneOnline;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching
        // happens separately below, so a null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        // Each lookup sets id before searching, so a break out of this block leaves id naming the
        // view that could not be found, and the throw after the block reports it.
        missingId: {
            id = R.id.sliderView;
            SliderView sliderView = ViewBindings.findChildViewById(rootView, id);
            if (sliderView == null) {
                break missingId;
            }

            id = R.id.imageSlider;
            SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
            if (imageSlider == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            AppCompatTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.txtTitleApp;
            AppCompatTextView txtTitleApp = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleApp == null) {
                break missingId;
            }

            id = R.id.btnPro;
            AppCompatTextView btnPro = ViewBindings.findChildViewById(rootView, id);
            if (btnPro == null) {
                break missingId;
            }

            id = R.id.toolHome;
            // This is looked up as a plain View and handed to LayoutToolHomeBinding.bind, so this
            // method checks only that the id exists.
            View toolHomeView = ViewBindings.findChildViewById(rootView, id);
            if (toolHomeView == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups run, so any exception from
            // binding the included layout comes ahead of the checks for btnViewAll and the ids
            // after it.
            LayoutToolHomeBinding toolHome = LayoutToolHomeBinding.bind(toolHomeView);

            id = R.id.btnViewAll;
            AppCompatTextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAll == null) {
                break missingId;
            }

            id = R.id.btnViewAllRingtoneOnline;
            AppCompatTextView btnViewAllRingtoneOnline = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAllRingtoneOnline == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, so binding a root of
            // another class throws ClassCastException even when all nine views are present.
            return new FragmentHomeBinding(
                    (ConstraintLayout) rootView,
                    sliderView,
                    imageSlider,
                    btnSetting,
                    txtTitleApp,
                    btnPro,
                    toolHome,
                    btnViewAll,
                    btnViewAllRingtoneOnline,
                    recyclerView);
        }
        // Example: if btnPro and recyclerView are both absent, the lookups stop at btnPro, so the
        // message ends in ":id/btnPro" and recyclerView is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
