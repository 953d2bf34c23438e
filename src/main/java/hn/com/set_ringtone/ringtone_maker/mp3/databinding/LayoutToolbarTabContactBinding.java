package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two nested bindings rather than raw views. The search field and the contact title are
 * reached through searchView and contactTitle.
 */
public final class LayoutToolbarTabContactBinding implements ViewBinding {
    @NonNull
    public final LayoutContactTitleBinding contactTitle;

    @NonNull
    public final LayoutSearchViewBinding searchView;

    public LayoutToolbarTabContactBinding(
            @NonNull LayoutSearchViewBinding layoutSearchViewBinding,
            @NonNull LayoutContactTitleBinding layoutContactTitleBinding) {
        this.searchView = layoutSearchViewBinding;
        this.contactTitle = layoutContactTitleBinding;
    }
}
