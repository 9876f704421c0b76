/*
 * Drives drag-to-reorder in a RecyclerView through ItemTouchHelper. Rows are picked up by long
 * press and dragged only up or down, and swiping is off. Each move is forwarded to an
 * ItemTouchHelperContract as a pair of adapter positions. The contract is also told when a
 * FolderSortAdapter.ListViewHolder is picked up and when it is released; holders of other types
 * get no such calls.
 */
package calculator.andromobailapps.vault.hide.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import calculator.andromobailapps.vault.hide.ui.vault.adapter.FolderSortAdapter;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are UP|DOWN with swipe flags 0, so rows move only vertically and are never
        // swiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true accepts each step, so the helper keeps reporting moves as the row passes
        // others.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state is a drag here, since swipes are off. The idle call after a drop is
        // skipped, and clearView reports the release instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof FolderSortAdapter.ListViewHolder) {
                mAdapter.onRowSelected((FolderSortAdapter.ListViewHolder) viewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof FolderSortAdapter.ListViewHolder) {
            mAdapter.onRowClear((FolderSortAdapter.ListViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(FolderSortAdapter.ListViewHolder myViewHolder);

        void onRowClear(FolderSortAdapter.ListViewHolder myViewHolder);
    }
}
