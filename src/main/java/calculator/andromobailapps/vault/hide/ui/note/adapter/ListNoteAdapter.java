/*
 * Lists notes in a RecyclerView with an optional selection mode and a text search. The adapter
 * holds a source list and a shown list; they start as the same object, and the filter swaps in a
 * list of matches, or the source list again when the query is empty. Selection lives in
 * lstStatusItem, a caller-owned list of adapter positions. Rows only read it and report taps
 * through ItemClickListener, so the caller must update it and refresh. canSelect decides whether
 * bound rows show their radio button, and that decides whether a row tap selects or opens.
 */
package calculator.andromobailapps.vault.hide.ui.note.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ListNoteAdapter extends RecyclerView.Adapter<ListNoteAdapter.ViewHolder> implements Filterable {
    /**
     * Source list the filter searches.
     */
    private List<Note> lstData;
    /**
     * Shown list. Until a non-empty query is published it is the same object as lstData, so
     * changes through addAll reach the source list too.
     */
    private List<Note> lstDataFiltered;
    /**
     * Adapter positions of the selected rows, compared with positions in the shown list.
     */
    private List<Integer> lstStatusItem;
    private ItemClickListener mItemClickListener;
    private boolean isList = false;
    private boolean canSelect;

    public ListNoteAdapter(List<Note> lstData, List<Integer> lstStatusItem) {
        this.lstData = lstData;
        this.lstDataFiltered = lstData;
        this.lstStatusItem = lstStatusItem;
    }

    public boolean isList() {
        return isList;
    }

    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<Note> getLstData() {
        return lstDataFiltered;
    }

    /**
     * Only rows bound afterwards pick this up, so the caller has to refresh for visible rows to
     * change.
     */
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * Refills the shown list in place. While it is still the lstData object, the source list is
     * replaced too; after a search, only the current matches are.
     */
    public void addAll(List<Note> listNote) {
        this.lstDataFiltered.clear();
        this.lstDataFiltered.addAll(listNote);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binData(lstDataFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        return lstDataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread, so the result is only handed to publishResults; the
                // shown list changes on the main thread. An empty query gives the full source list
                // itself, not a copy.
                List<Note> filtered;
                if (charString.isEmpty()) {
                    filtered = lstData;
                } else {
                    List<Note> filteredList = new ArrayList<>();
                    for (Note row : lstData) {
                        // Titles match without regard to case, but content must contain the query
                        // exactly: the query "Shop" matches the title "shopping" but not the
                        // content "shopping".
                        if (row.title.toLowerCase().contains(charString.toLowerCase())
                                || row.content.contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Takes the result list itself rather than a copy. After an empty query the shown
                // list is the source list object again.
                lstDataFiltered = (ArrayList<Note>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Non-static so rows can read the adapter's canSelect, selection list, listener and shown
     * list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_select)
        RelativeLayout containerSelect;
        @BindView(R.id.rd_select)
        RadioButton rdSelect;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With null data the texts and check state left from the row's previous use stay as they
         * were; only the radio listener is set.
         */
        public void binData(Note data) {
            if (data != null) {
                containerSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(data.title)) {
                    tvTitle.setText(data.title);
                } else {
                    tvTitle.setText("");
                }
                if (!TextUtils.isEmpty(data.content)) {
                    tvContent.setText(data.content);
                } else {
                    tvContent.setText("");
                }
                // A note whose dateUpdate is 0 shows the time taken from its id instead.
                tvTime.setText(DateUtils.formatDateFromTime(data.dateUpdate == 0 ? data.id : data.dateUpdate));
                rdSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
                // Holders are recycled, so the check is cleared before the position is looked up.
                // Otherwise a row could keep an earlier row's tick.
                rdSelect.setChecked(false);
                // Integer values are compared by unboxing against the holder's current position.
                for (Integer idx : lstStatusItem) {
                    if (idx == getAdapterPosition()) {
                        rdSelect.setChecked(true);
                        break;
                    }
                }

            }
            // The position is read at tap time, not at bind time, so it stays right if the row has
            // moved since binding.
            rdSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mItemClickListener) {
                        // Sends the inverse of the note's current selection as the requested state; a
                        // direct tap has already checked the button itself.
                        mItemClickListener.onItemSelectListener(getAdapterPosition(), !lstStatusItem.contains(getAdapterPosition()));
                    }
                }
            });
        }

        /**
         * isShown is true only when the button and every ancestor are visible, so it follows
         * canSelect as of the last bind.
         */
        @OnClick(R.id.ll_main)
        public void itemClick() {
            // In select mode, tapping the row acts as a tap on the radio button. callOnClick runs
            // its listener without toggling the button.
            if (rdSelect.isShown()) {
                rdSelect.callOnClick();
            } else {
                if (null != mItemClickListener) {
                    // Passes the note at the row's current position in the shown list, so the
                    // right note arrives while a search is active.
                    mItemClickListener.onItemClickListener(lstDataFiltered.get(getAdapterPosition()));
                }
            }
        }

        @OnLongClick(R.id.ll_main)
        public boolean longClickItem() {
            if (null != mItemClickListener) {
                mItemClickListener.onLongClickListener(lstDataFiltered.get(getAdapterPosition()));
            }
            // Always consumes the long press, even with no listener set.
            return true;
        }
    }

    /**
     * Row callbacks. The select callback gets a position and the requested state; the other two
     * get the note from the shown list.
     */
    public interface ItemClickListener {
        void onItemSelectListener(Integer position, boolean isSelected);

        void onItemClickListener(Note data);

        void onLongClickListener(Note data);
    }

}
