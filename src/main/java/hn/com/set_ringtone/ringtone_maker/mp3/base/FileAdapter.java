/*
 * A list adapter of FileViewType items that can move rows through the RecyclerRowMoveCallback
 * contract and exposes onDataChanged as a public no-argument hook. Any position past the number of
 * ViewType entries makes resolveViewType throw.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base;

import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.RecyclerRowMoveCallback;

import kotlin.jvm.functions.Function0;

public final class FileAdapter extends BaseAdapter<FileViewType> implements RecyclerRowMoveCallback.RecyclerViewRowTouchHelperContract {
    public Function0 onDataChanged;

    @Override
    public BaseViewType resolveViewType(int position) {
        // Position N maps to the Nth entry of ViewType.getEntries().
        return ViewType.getEntries().get(position);
    }
}
