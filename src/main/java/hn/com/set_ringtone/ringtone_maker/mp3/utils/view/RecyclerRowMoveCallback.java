/*
 * Drives drag-to-reorder for a list backed by a FileAdapter. ItemTouchHelper asks getMovementFlags
 * which moves are allowed, calls onMove for each step while a row is dragged, and calls
 * onSelectedChanged when a drag starts or ends. onMove reorders the adapter's item list in place
 * and reports the move to the adapter. When the drag is released, onSelectedChanged fires the
 * adapter's onDataChanged callback. Swiping is not enabled, and onSwiped does nothing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter;
import hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder.AudioFileSelectInDialogViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class RecyclerRowMoveCallback extends ItemTouchHelper.Callback {

    public final RecyclerViewRowTouchHelperContract contract;

    /**
     * Only a FileAdapter is accepted, which lets onMove and onSelectedChanged cast the contract back to FileAdapter.
     */
    public RecyclerRowMoveCallback(FileAdapter contract) {
        this.contract = contract;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag up, down, start and end; swiping disabled
        return 3342387;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        FileAdapter mReplaceableListAdapter = (FileAdapter) contract;
        // The cast requires getItems to return an ArrayList, or a ClassCastException is thrown;
        // the swaps change that returned list directly.
        final ArrayList items = (ArrayList) mReplaceableListAdapter.getItems();

        // Adjacent swaps shift every row in between by one place. For example, moving from 1 to 3
        // runs swap(1,2) then swap(2,3), which turns [A,B,C,D] into [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Must come after the swaps so that the reported positions match the reordered data.
        mReplaceableListAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int direction) {
        // An action state of 0 means the dragged row was released, so onDataChanged runs once per
        // drag rather than on every onMove step.
        if (direction == 0) {
            FileAdapter mReplaceableListAdapter = (FileAdapter) contract;

            if (mReplaceableListAdapter.onDataChanged != null) {
                mReplaceableListAdapter.onDataChanged.invoke();
            }
        }
        if (direction != 0) {
            if (viewHolder instanceof AudioFileSelectInDialogViewHolder) {
                AudioFileSelectInDialogViewHolder minhHodlder = (AudioFileSelectInDialogViewHolder) viewHolder;
            }
        }

    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof AudioFileSelectInDialogViewHolder) {
            AudioFileSelectInDialogViewHolder minhHodlder = (AudioFileSelectInDialogViewHolder) viewHolder;
        }
    }

    public interface RecyclerViewRowTouchHelperContract {
    }


}
