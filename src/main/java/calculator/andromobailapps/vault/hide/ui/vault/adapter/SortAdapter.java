package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of folder names; one entry is kept checked, the one whose text equals the
 * last chosen name.
 */
public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<String> list;
    private Context context;
    private List<String> fileChosen = new ArrayList<>();
    private int pos = 0;


    public SortAdapter(Context context, List<String> list, String folder) {
        this.context = context;
        this.list = list;
        // The row matching this name starts checked and is the position until a row is tapped.
        fileChosen.add(folder);
        pos = list.indexOf(folder);

    }

    /**
     * Index of the last tapped row, or of the initial one until the user taps one.
     */
    public int getPos() {
        return pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_move_file, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        String str = list.get(position);
        listViewHolder.radioButton.setText(str);
        // fileChosen never holds more than one name here, so each row's checked state ends up
        // equal to one comparison.
        for (String s : fileChosen) {
            listViewHolder.radioButton.setChecked(s.equals(str));
        }
        listViewHolder.itemView.setOnClickListener(view -> {
            // Replacing rather than adding keeps a single selection; the full rebind unchecks the
            // previous row.
            fileChosen.clear();
            fileChosen.add(str);
            pos = listViewHolder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * Returns the chosen name, or an empty string when nothing is held.
     */
    public String getFolder() {
        return fileChosen.isEmpty() ? "" : fileChosen.get(0);
    }


    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rd)
        RadioButton radioButton;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
