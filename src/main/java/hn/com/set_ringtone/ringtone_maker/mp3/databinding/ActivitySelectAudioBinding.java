/*
 * Binds the audio selection screen, whose root is a StateFrameLayout holding a file-selected
 * frame, next and file-selected buttons, a bottom bar, tabs, a ViewPager and a toolbar. There is
 * no bind method: inflate(inflater, parent) inflates the layout and looks every view up itself in
 * nested checks. It builds the toolbar binding inline from three of the toolbar's own children.
 * The two other inflate overloads delegate to it, one with a null parent and one that also
 * attaches the root. A missing view throws a NullPointerException naming its id, resolved through
 * the root or through the toolbar view depending on where the lookup failed.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

public final class ActivitySelectAudioBinding implements ViewBinding {
    /**
     * Same object as the inflated root, and the value getRoot returns.
     */
    public final StateFrameLayout stateLayout;
    public final FrameLayout btnFileSelected;
    public final AppCompatButton btnNext;
    public final LinearLayout llBottomSelected;
    public final TabLayout tabLayout;
    /**
     * Built in inflate from the toolbar view's btnBack, btnOpenStorage and title children rather
     * than through a bind method.
     */
    public final LayoutToolbarSelectAudioBinding toolbar;
    public final AppCompatButton txtFileSelected;
    public final ViewPager viewPager;

    public ActivitySelectAudioBinding(
            StateFrameLayout stateLayout,
            FrameLayout btnFileSelected,
            AppCompatButton btnNext,
            LinearLayout llBottomSelected,
            TabLayout tabLayout,
            LayoutToolbarSelectAudioBinding toolbar,
            AppCompatButton txtFileSelected,
            ViewPager viewPager
    ) {
        this.stateLayout = stateLayout;
        this.btnFileSelected = btnFileSelected;
        this.btnNext = btnNext;
        this.llBottomSelected = llBottomSelected;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtFileSelected = txtFileSelected;
        this.viewPager = viewPager;
    }

    public StateFrameLayout getRoot() {
        return stateLayout;
    }

    public static ActivitySelectAudioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToParent false lets the inflater give the root layout params
        // from parent without adding it; the root is not attached here.
        View root = inflater.inflate(R.layout.activity_select_audio, parent, false);
        // btnFileSelected is checked on its own and throws straight away; every later lookup sits
        // in the nested ifs below.
        int id = R.id.btnFileSelected;
        FrameLayout btnFileSelected = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (btnFileSelected == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.btnNext;
        AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (btnNext != null) {
            // The root cast happens only after btnNext is found, so a missing btnFileSelected or
            // btnNext is reported before a wrong root type would be.
            StateFrameLayout stateLayout = (StateFrameLayout) root;
            id = R.id.llBottomSelected;
            LinearLayout llBottomSelected = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llBottomSelected != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(root, id);
                    if (toolbarView != null) {
                        // Toolbar children use their own variable, toolbarId, so id keeps pointing
                        // at R.id.toolbar while they are looked up.
                        int toolbarId = R.id.btnBack;
                        AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                        if (btnBack != null) {
                            toolbarId = R.id.btnOpenStorage;
                            AppCompatImageView btnOpenStorage = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                            if (btnOpenStorage != null) {
                                toolbarId = R.id.title;
                                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                if (title != null) {
                                    // The toolbar root has to be a ConstraintLayout
                                    ConstraintLayout toolbarRoot = (ConstraintLayout) toolbarView;
                                    LayoutToolbarSelectAudioBinding toolbar = new LayoutToolbarSelectAudioBinding(btnBack, btnOpenStorage, title, toolbarRoot);
                                    id = R.id.txtFileSelected;
                                    AppCompatButton txtFileSelected = (AppCompatButton) ViewBindings.findChildViewById(root, id);
                                    if (txtFileSelected != null) {
                                        id = R.id.viewPager;
                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
                                        if (viewPager != null) {
                                            return new ActivitySelectAudioBinding(
                                                    stateLayout,
                                                    btnFileSelected,
                                                    btnNext,
                                                    llBottomSelected,
                                                    tabLayout,
                                                    toolbar,
                                                    txtFileSelected,
                                                    viewPager
                                            );
                                        }
                                    }
                                    // Reached when txtFileSelected or viewPager is missing; id
                                    // holds whichever of the two failed.
                                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
                                }
                            }
                        }
                        // Reached when btnBack, btnOpenStorage or title is missing; toolbarId
                        // names it, resolved through the toolbar view's resources.
                        throw new NullPointerException("Missing required view with ID: " + toolbarView.getResources().getResourceName(toolbarId));
                    }
                }
            }
        }
        // Reached when btnNext, llBottomSelected, tabLayout or the toolbar view is missing, with
        // id holding the one that failed. For example, a layout without tabLayout gets past
        // btnNext and llBottomSelected and ends here with id equal to R.id.tabLayout.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    public static ActivitySelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root gets no parent layout params.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivitySelectAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and attaches afterwards. When attachToParent
        // is true, parent must be non-null for the addView call.
        ActivitySelectAudioBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
