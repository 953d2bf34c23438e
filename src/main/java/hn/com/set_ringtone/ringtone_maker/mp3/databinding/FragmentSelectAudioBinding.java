/*
 * Binds the fragment_select_audio layout, whose root is a StateFrameLayout, to typed references
 * for a constraint layout, an inner StateFrameLayout, a recycler view and two text views. inflate
 * creates the tree without attaching it, optionally adds it to the parent, and delegates to bind.
 * bind resolves the five children one by one and leaves id on the resource being searched, so a
 * failure names exactly the first absent view.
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

import com.top1.mp3.ringtones.ringtonemaker.R;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.StateFrameLayout;

public final class FragmentSelectAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView txtFilter;

    /**
     * This is the top of the inflated tree and the value getRoot returns; callers add this view,
     * not stateLayout, to a container.
     */
    @NonNull
    public final StateFrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnPrevious;

    /**
     * stateLayout is taken from its own argument. Nothing here checks whether that is the root view
     * or a child of it.
     */
    public FragmentSelectAudioBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final ConstraintLayout constraintLayout,
            @NonNull final StateFrameLayout stateLayout,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView txtFilter,
            @NonNull final AppCompatTextView btnPrevious) {
        this.constraintLayout = constraintLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.txtFilter = txtFilter;
        this.rootView = rootView;
        this.btnPrevious = btnPrevious;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the attach flag is honoured by the addView call
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectAudioBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the missing one.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // bind fills stateLayout from a lookup by its own id under the root. The root and this
            // view are both StateFrameLayout, so mixing them up compiles but targets different
            // views.
            id = R.id.stateLayout;
            StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txtFilter;
            AppCompatTextView txtFilter = ViewBindings.findChildViewById(rootView, id);
            if (txtFilter == null) {
                break missingId;
            }

            id = R.id.btnPrevious;
            AppCompatTextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            // Arguments follow the constructor order, in which txtFilter precedes btnPrevious.
            // Both are AppCompatTextView, so swapping them would compile unnoticed.
            return new FragmentSelectAudioBinding(
                    (StateFrameLayout) rootView,
                    constraintLayout,
                    stateLayout,
                    recyclerView,
                    txtFilter,
                    btnPrevious);
        }
        // getResourceName gives the readable package:type/entry form of id, so the message names
        // the view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
