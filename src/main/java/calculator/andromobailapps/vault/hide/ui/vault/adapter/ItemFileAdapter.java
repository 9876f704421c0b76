/*
 * Shows vault files as rows with date, name and size, and lets the user tick rows by tapping them.
 * Each bind reads one FileVault from fileVaults and fills the row. It shows a check image when
 * that file is in fileChosen and a type icon derived from its path otherwise. A tap toggles
 * membership, redraws every row and reports the selected and total counts. selectAll and clearAll
 * work on the same shared selection.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.utils.DateUtils;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a selectable list of vault files. The selection in fileChosen is shared with callers
 * through getFileChosen, and every toggle reports the selected and total counts through
 * OnAction.onChange.
 */
public class ItemFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * May be null, in which case getItemCount reports 0. The adapter holds the caller's list by
     * reference.
     */
    private List<FileVault> fileVaults;

    private OnAction onAction;
    /**
     * Selection is kept by object, so contains and remove depend on FileVault equality. Replacing
     * the list through setData does not clear it.
     */
    private List<FileVault> fileChosen = new ArrayList<>();

    public List<FileVault> getFileChosen() {
        return fileChosen;
    }

    public ItemFileAdapter(final Context context, final List<FileVault> fileVaults, final OnAction onAction) {
        this.context = context;
        this.fileVaults = fileVaults;
        this.onAction = onAction;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Passing false for attachToRoot leaves it to RecyclerView to attach the row to the
        // parent.
        return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_vault_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final FileVault fileVault = fileVaults.get(position);

        if (holder instanceof ListViewHolder) {
            final ListViewHolder listViewHolder = (ListViewHolder) holder;
            // lastModified is shown as month/day/year with 24-hour time.
            listViewHolder.tvDate.setText(DateUtils.longToDateString(fileVault.getLastModified(), "MM/dd/yyyy HH:mm:ss"));
            // An empty or null name clears whatever title the recycled holder showed before.
            if(!TextUtils.isEmpty(fileVault.getFileName())){
                listViewHolder.tvTitle.setText(fileVault.getFileName());
            } else {
                listViewHolder.tvTitle.setText("");
            }
            listViewHolder.tvSize.setText(Toolbox.formatSize(fileVault.getSize()));
            // Every pass repeats the same contains check. The header therefore ends as the check
            // shape when this file is selected and as its type icon otherwise. With an empty
            // selection, the icon branch below is used directly.
            if (fileChosen.size() > 0) {
                for (int i = 0; i < fileChosen.size(); i++) {
                    if (fileChosen.contains(fileVault)) {
                        Glide.with(context).load(R.drawable.shape_check_file).into(listViewHolder.imvHeader);
                    } else {
                        Glide.with(context).load(Toolbox.getResourceWithDocumentType(fileVault.getPath())).into(listViewHolder.imvHeader);
                    }
                }
            } else {
                Glide.with(context).load(Toolbox.getResourceWithDocumentType(fileVault.getPath())).into(listViewHolder.imvHeader);
            }

            // The listener captures this bind's fileVault and is replaced on each rebind. After a
            // toggle the whole list is redrawn so every header matches the selection. The callback
            // receives, for example, (3, 10) once a third file out of ten is selected.
            listViewHolder.itemView.setOnClickListener(v -> {
                if (fileChosen.contains(fileVault)) {
                    fileChosen.remove(fileVault);
                    notifyDataSetChanged();
                } else {
                    fileChosen.add(fileVault);
                    notifyDataSetChanged();
                }
                onAction.onChange(fileChosen.size(), fileVaults.size());
            });
        }

    }

    /**
     * Replaces any previous selection with every current file. With ten files, onChange(10, 10)
     * fires before the redraw.
     */
    public void selectAll() {
        fileChosen.clear();
        fileChosen.addAll(fileVaults);
        onAction.onChange(fileChosen.size(), fileVaults.size());
        notifyDataSetChanged();
    }

    /**
     * Clears only when the selection size equals the list size. With 10 of 10 chosen, the
     * selection empties and onChange(0, 10) fires. With 4 of 10 chosen, nothing changes and no
     * callback is made.
     */
    public void clearAll() {
        if (fileChosen.size() == fileVaults.size()) {
            fileChosen.clear();
            onAction.onChange(fileChosen.size(), fileVaults.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Only the list reference is swapped. fileChosen keeps its entries, so files absent from the
     * new list still count toward the selected size.
     */
    public void setData(List<FileVault> fileVaults) {
        this.fileVaults = fileVaults;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (fileVaults != null) {
            return fileVaults.size();
        }
        return 0;
    }

    /**
     * Its view fields are filled by ButterKnife.bind through the generated ListViewHolder binding.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_header)
        ImageView imvHeader;
        @BindView(R.id.tv_dates)
        TextView tvDate;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ListViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Of these callbacks, this adapter only ever calls onChange.
     */
    public interface OnAction {
        void onClick(Folder folder, View textView);

        void onChange(int sizeCurrent, int sizeTotal);

        void onLongClick(Folder folder);
    }
}
