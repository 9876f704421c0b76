/*
 * Shows a list of names as radio-button rows and lets the user pick exactly one of them. Each
 * bound row takes its text from list and its checked state from fileChosen. Tapping a row replaces
 * fileChosen with that row's name and refreshes every row, so getFolder and getFileChosen always
 * reflect the latest tap. getFolder returns an empty string until some row has been tapped.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;

import java.util.ArrayList;
import java.util.List;

public class FileMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Holds at most one name, because the click listener clears it before each add.
     */
    private List<String> fileChosen = new ArrayList<>();

    public FileMoveAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public List<String> getFileChosen() {
        return fileChosen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_move_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;
        final String item = list.get(position);
        viewHolder.rd.setText(item);
        // Only the last entry in fileChosen decides the checked state, and when fileChosen is
        // empty the row keeps whatever state the recycled view last had.
        for (String s : fileChosen) {
            viewHolder.rd.setChecked(s.equals(item));
        }
        // Single selection: the tapped folder replaces any previous choice
        viewHolder.itemView.setOnClickListener(v -> {
            fileChosen.clear();
            fileChosen.add(item);
            // A full refresh is needed because the previously checked row may be anywhere in the
            // list and must be re-bound to uncheck.
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (list != null) return list.size();
        return 0;
    }

    public String getFolder() {
        if (!fileChosen.isEmpty()) {
            // Index 0 is the only possible entry, since each tap leaves exactly one name in the
            // list.
            return fileChosen.get(0);
        }
        return "";
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rd)
        RadioButton rd;


        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
