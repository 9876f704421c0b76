/*
 * Shows a list of FileVault entries, each row with a thumbnail, a modification date, a name and a
 * count of days left out of 60. A CheckBox is visible only for entries held in the selection list.
 * The owner supplies rows through setData and receives taps, long presses and selection counts
 * through OnCLickFile. notiPos, selectAll and clearAll change the selection and report the
 * selected and total counts through onChange. All of these read fileVaults, so setData has to run
 * before them.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrashFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the selected entries, matched by FileVault equality through contains and remove;
     * getFileChosen returns this same list object, not a copy.
     */
    private List<FileVault> fileChosen = new ArrayList<>();
    private OnCLickFile onCLickFile;
    private List<FileVault> fileVaults;
    private boolean isShow = false;
    /**
     * getItemViewType returns this value for every position, so all rows share one view type.
     */
    private int type = 0;


    public TrashFileAdapter(Context context, OnCLickFile onCLickFile) {
        this.context = context;
        this.onCLickFile = onCLickFile;
    }

    public List<FileVault> getFileChosen() {
        return fileChosen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_vault_list, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ListViewHolder listViewHolder = (ListViewHolder) holder;
        // setData must run before the first bind, since fileVaults stays null until then.
        FileVault fileVault = fileVaults.get(position);

        if (fileVault.isVideo()) {
            listViewHolder.imvPlay.setVisibility(View.VISIBLE);
            // Videos and photos load from their path, sized to a 200dp square and truncated to
            // whole pixels; only videos show the play overlay.
            Glide.with(context).
                    load(fileVault.getPath())
                    .override((int) Toolbox.convertDpToPixel(200, context), (int) Toolbox.convertDpToPixel(200, context)).into(listViewHolder.imvHeader);
        } else if (fileVault.isPhoto()) {
            listViewHolder.imvPlay.setVisibility(View.GONE);
            Glide.with(context).

                    load(fileVault.getPath())
                    .override((int) Toolbox.convertDpToPixel(200, context), (int) Toolbox.convertDpToPixel(200, context)).into(listViewHolder.imvHeader);
        } else {
            listViewHolder.imvPlay.setVisibility(View.GONE);
            // Any other file shows its default image, with no size override.
            Glide.with(context).load(fileVault.getImageDefault()).into(listViewHolder.imvHeader);
        }

        // The format uses the default locale and time zone, and the long from getLastModified is
        // read as epoch milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        String date = simpleDateFormat.format(fileVault.getLastModified());
        listViewHolder.tvDate.setText(date);
        listViewHolder.tvTitle.setText(fileVault.getFileName());

        // days left until 60 days have passed since the last modification
        long expire = 60 - ((new Date().getTime() - fileVault.getLastModified()) / 24 / 60 / 60 / 1000);
        // Integer division drops the fraction: 59.5 days since modification counts as 59 and shows
        // 1; after 61 days it shows -1. The day string is appended with no space in between.
        listViewHolder.tvSize.setText(expire + context.getResources().getString(R.string.day));
        // The loop repeats the same contains test, so only whether fileVault is in fileChosen
        // decides visibility.
        if (fileChosen.size() > 0) {
            for (int i = 0; i < fileChosen.size(); i++) {
                if (fileChosen.contains(fileVault)) {
                    listViewHolder.cbChecked.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.cbChecked.setVisibility(View.GONE);
                }
            }
        } else {
            listViewHolder.cbChecked.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            // The click is only forwarded; the selection changes only when notiPos, selectAll or
            // clearAll is called.
            onCLickFile.onClick(fileVault, listViewHolder.getLayoutPosition());
        });
    }

    /**
     * Replaces the whole list rather than appending; the selection in fileChosen is kept as is.
     */
    public void setData(List<FileVault> list) {
        if (fileVaults == null) {
            fileVaults = new ArrayList<>();
        }
        fileVaults.clear();
        fileVaults.addAll(list);
        notifyDataSetChanged();

    }


    @Override
    public int getItemViewType(int position) {
        return type;
    }


    @Override
    public int getItemCount() {
        if (fileVaults != null) {
            return fileVaults.size();
        } else {
            return 0;
        }
    }

    /**
     * Toggles vault in the selection, redraws only that row, then reports the counts: with 5 files
     * and 2 chosen, picking an unchosen one reports 3 of 5.
     */
    public void notiPos(FileVault vault, int position) {
        if (fileChosen.contains(vault)) {
            fileChosen.remove(vault);
            notifyItemChanged(position);
        } else {
            fileChosen.add(vault);
            notifyItemChanged(position);
        }
        onCLickFile.onChange(fileChosen.size(), fileVaults.size());
    }

    /**
     * Clearing first keeps the copied fileVaults free of duplicates, so the callback reports, for
     * example, 5 of 5.
     */
    public void selectAll() {
        this.fileChosen.clear();
        fileChosen.addAll(fileVaults);
        onCLickFile.onChange(fileChosen.size(), fileVaults.size());
        notifyDataSetChanged();
    }

    public void clearAll() {
        // Acts only when the selected count equals the total: with 3 of 5 chosen, nothing changes
        // and onChange is not called.
        if (fileChosen.size() == fileVaults.size()) {
            this.fileChosen.clear();
            onCLickFile.onChange(fileChosen.size(), fileVaults.size());
            notifyDataSetChanged();
        }

    }

    /**
     * Unlike clearAll, this always empties the selection, and it sends no onChange.
     */
    public void clearDataChosen() {
        if (fileChosen != null) {
            fileChosen.clear();
        }
        notifyDataSetChanged();
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public boolean getShow() {
        return isShow;
    }


    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_header)
        ImageView imvHeader;
        @BindView(R.id.imv_play)
        ImageView imvPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_dates)
        TextView tvDate;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.imv_checked)
        CheckBox cbChecked;


        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(view -> {
                // Returning false leaves the long press unconsumed, so a click can also be
                // delivered when the finger lifts.
                onCLickFile.onLongClick(fileVaults.get(getAdapterPosition()));
                return false;
            });

        }

    }

    /**
     * onClick reports a tap with the row's layout position, onLongClick reports a long press, and
     * onChange reports the selected count and the total.
     */
    public interface OnCLickFile {
        void onClick(FileVault fileVault, int position);

        void onLongClick(FileVault fileVault);

        void onChange(int size, int all);
    }
}
