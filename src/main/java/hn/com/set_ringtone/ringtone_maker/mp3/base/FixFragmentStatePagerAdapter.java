/*
 * Extends FragmentStatePagerAdapter so that an IllegalStateException raised while restoring saved
 * state is logged through Timber and not thrown. Because restoreState is final, subclasses only
 * supply the pages and their count.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import timber.log.Timber;

public abstract class FixFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    protected FixFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
