/*
 * Holds a card view and a button under a ConstraintLayout root. It has no bind or inflate method,
 * so callers must find the views themselves and pass them to the constructor.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPremiumSettingBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final CardView cardView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters run card, button, root, which is not the order in which the fields are declared.
     */
    public LayoutPremiumSettingBinding(
            @NonNull CardView cardView,
            @NonNull AppCompatButton appCompatButton,
            @NonNull ConstraintLayout rootView) {
        this.cardView = cardView;
        this.button = appCompatButton;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
