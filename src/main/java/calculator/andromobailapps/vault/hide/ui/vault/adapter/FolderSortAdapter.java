/*
 * Shows Folder entries as a list the user can reorder by dragging. onRowMoved, the move method of
 * the ItemTouchHelperContract it implements, reorders folders in place and marks the change as
 * made by the user. A touch listener on the RecyclerView then reports the whole list through
 * OnMove when the finger lifts. The fromUser flag links the two steps, so a lift with no move
 * before it reports nothing, and each drag is reported once. Rows show the title, the size and a
 * header image loaded with Glide, or a default image when there is no header.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.utils.ItemMoveCallback;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class FolderSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {

    private Context context;
    private List<Folder> folders;
    /**
     * Set by onRowMoved, then read and reset by the ACTION_UP handler in the constructor.
     */
    private Boolean fromUser = false;
    private OnMove onMove;
    RecyclerView rcv;

    public FolderSortAdapter(Context context, List<Folder> folders, RecyclerView rcv, OnMove onMove) {
        this.context = context;
        this.folders = folders;
        this.onMove = onMove;
        this.rcv = rcv;
        // Report the new order once the user lifts the finger after dragging
        rcv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (fromUser) {
                        // Hands over the same list instance the adapter reorders, now in its new
                        // order.
                        onMove.onMoveSuccess(folders);
                        fromUser = false;
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // it.
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_list_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Folder folder = folders.get(position);
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        listViewHolder.tvTitle.setText(folder.getTitle());
        listViewHolder.tvTotal.setText(folder.getSize() + "");
        // When getImageHeader returns null, the folder's default image is loaded instead.
        if (folder.getImageHeader() != null) {
            Glide.with(context).load(folder.getImageHeader()).into(listViewHolder.imvFile);
        } else {
            Glide.with(context).load(folder.getImageDefault()).into(listViewHolder.imvFile);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setTransitionName exists only from Lollipop on, so older devices skip it.
            listViewHolder.imvFile.setTransitionName(folder.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        if (folders != null) return folders.size();
        return 0;
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Adjacent swaps shift the rows in between by one. Moving from 1 to 3 swaps (1,2) and then
        // (2,3), so the item from 1 ends at 3 and the items that were at 2 and 3 move up to 1 and
        // 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(folders, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(folders, i, i - 1);
            }
        }
        // Reports a single move with the original endpoints, matching the net effect of the swaps.
        notifyItemMoved(fromPosition, toPosition);
        fromUser = true;
    }

    @Override
    public void onRowSelected(ListViewHolder itemViewHolder) {

    }

    @Override
    public void onRowClear(ListViewHolder itemViewHolder) {


    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_header)
        CircleImageView imvFile;
        @BindView(R.id.imv_info)
        ImageView imvInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the caller to receive the reordered folders after a drag ends.
     */
    public interface OnMove {
        void onMoveSuccess(List<Folder> folders);
    }
}
