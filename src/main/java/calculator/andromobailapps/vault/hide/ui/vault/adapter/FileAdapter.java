/*
 * Shows vault files in a RecyclerView as a grid, a staggered grid or a list, and tracks which
 * FileVault entries are chosen. The current display mode doubles as the view type, so after
 * updateLayoutManager the RecyclerView inflates fresh holders with the matching layout. Taps go to
 * OnCLickFile.onClick. notiPos changes the selection for one entry and redraws only the affected
 * rows, while selectAll, clearAll and clearDataChosen change the whole selection. setShow toggles
 * the check boxes and the overlay on every row.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.utils.DateUtils;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ItemViewHolder> {

    /**
     * Display modes passed to updateLayoutManager and returned as the view type.
     */
    public static final int GRID = 0;
    public static final int LIST = 1;
    public static final int GRID_STAGGERED = 2;
    private Context context;
    private List<FileVault> fileVaults = new ArrayList<>();
    /**
     * The chosen entries, matched with contains and therefore by FileVault's equality.
     */
    private List<FileVault> fileChosen = new ArrayList<>();
    /**
     * When true, every row shows its check box and overlay.
     */
    private boolean isShow = false;
    private int type = GRID;
    private OnCLickFile onCLickFile;
    private boolean isMultichoose;
    /**
     * The row last passed to notiPos. It starts at 0, so the first single choice also redraws row
     * 0.
     */
    private int currentIndex = 0;

    public FileAdapter(Context context, boolean isMultichoose, OnCLickFile onCLickFile) {
        this.context = context;
        this.onCLickFile = onCLickFile;
        this.isMultichoose = isMultichoose;
    }

    public List<FileVault> getFileChosen() {
        return fileChosen;
    }

    /**
     * In multi-choose mode this toggles the entry and reports the chosen and total counts. In
     * single-choose mode it replaces the selection with this entry, then redraws the new row and
     * the row remembered from the previous call. For example, with row 3 chosen, notiPos(item, 5)
     * redraws rows 5 and 3 and remembers 5.
     */
    public void notiPos(FileVault fileVault, int currentIndex) {
        if (isMultichoose) {
            if (fileChosen.contains(fileVault)) {
                fileChosen.remove(fileVault);
            } else {
                fileChosen.add(fileVault);
            }
            onCLickFile.onChange(fileChosen.size(), fileVaults.size());
            notifyItemChanged(currentIndex);
        } else {
            fileChosen.clear();
            fileChosen.add(fileVault);
            notifyItemChanged(currentIndex);
            notifyItemChanged(this.currentIndex);
        }
        this.currentIndex = currentIndex;
    }

    public void selectAll() {
        fileChosen.clear();
        fileChosen.addAll(fileVaults);
        // Reports n of n chosen, for example 8 and 8 when the list holds eight files.
        onCLickFile.onChange(fileChosen.size(), fileVaults.size());
        notifyDataSetChanged();
    }

    public void clearAll() {
        // Clears only when every entry is chosen. With 3 of 5 chosen, nothing changes and no count
        // is reported.
        if (fileChosen.size() == fileVaults.size()) {
            fileChosen.clear();
            onCLickFile.onChange(fileChosen.size(), fileVaults.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike clearAll, this empties the selection unconditionally and reports no count.
     */
    public void clearDataChosen() {
        if (fileChosen != null) {
            fileChosen.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Grid and staggered modes use the item_file_vault layout; list mode keeps
        // item_file_vault_list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_vault_list, parent, false);
        if (type==GRID || type==GRID_STAGGERED){
            view = LayoutInflater.from(context).inflate(R.layout.item_file_vault, parent, false);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindData(fileVaults.get(position));
    }

    public void updateLayoutManager(int layoutManager) {
        this.type = layoutManager;
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the adapter's own list, replacing the earlier ones. The chosen
     * set is left as it is.
     */
    public void setData(List<FileVault> fileVaultList) {
        if (this.fileVaults == null) {
            this.fileVaults = new ArrayList<>();
        }
        fileVaults.clear();
        fileVaults.addAll(fileVaultList);
        notifyDataSetChanged();
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public boolean getShow() {
        return isShow;
    }

    /**
     * Every position has the same type, the current mode, so switching modes makes cached holders
     * with the old layout unusable.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        return fileVaults.size();
    }

    public interface OnCLickFile {
        void onClick(FileVault fileVault, int pos);

        void onChange(int select, int count);

        void onLongClick();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_header)       ImageView imHeader;
        @Nullable
        @BindView(R.id.imv_play)         ImageView imvPlay;
        @Nullable
        @BindView(R.id.tv_dates)         TextView tvDate;
        @Nullable
        @BindView(R.id.tv_duration)      TextView tvDuration;
        @Nullable
        @BindView(R.id.tv_size)          TextView tvSize;
        @BindView(R.id.tv_title)         TextView tvTitle;
        @Nullable
        @BindView(R.id.imv_checked)      CheckBox cbChecked;
        @Nullable
        @BindView(R.id.view_alpha)       View viewAlpha;

        public ItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Returning false leaves the long press unconsumed, so Android also runs the click
            // listener set in bindData when the finger lifts.
            itemView.setOnLongClickListener(v -> {
                onCLickFile.onLongClick();
                return false;
            });
        }

        /**
         * Redraws the row for the current mode and selection. The check box and overlay follow
         * isShow before the mode-specific part runs.
         */
        public void bindData(final FileVault fileVault) {
            cbChecked.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (viewAlpha != null) {
                viewAlpha.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            if (type==GRID_STAGGERED || type==GRID) {
                if (type==GRID_STAGGERED) {
                    // Staggered rows get a header half the screen width tall, plus 30 pixels at
                    // odd positions. On a 1080-pixel-wide screen, rows 0 and 1 are 540 and 570
                    // pixels high.
                    imHeader.getLayoutParams().height = Toolbox.getWidthScreen(context) / 2 + (getAdapterPosition() % 2 != 0 ? 30 : 0);
                    imHeader.requestLayout();
                }
                // Videos show the play icon and the duration instead of the title. Photos show
                // neither. Any other file gets its default image, with its name as the title.
                if (fileVault.isVideo()) {
                    imvPlay.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    if (tvDuration != null) {
                        tvDuration.setVisibility(View.VISIBLE);
                        tvDuration.setText(Toolbox.convertDuration(fileVault.getDuration()));
                    }
                    // Media thumbnails are decoded at a fixed 200 by 200 dp size, with rounded
                    // corners of the _2sdp dimension.
                    Glide.with(context).load(fileVault.getPath()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).override((int) Toolbox.convertDpToPixel(200, context), (int) Toolbox.convertDpToPixel(200, context)).into(imHeader);
                } else if (fileVault.isPhoto()) {
                    imvPlay.setVisibility(View.GONE);
                    if (tvDuration != null) {
                        tvDuration.setVisibility(View.GONE);
                    }
                    tvTitle.setVisibility(View.GONE);
                    Glide.with(context).load(fileVault.getPath()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).override((int) Toolbox.convertDpToPixel(200, context), (int) Toolbox.convertDpToPixel(200, context)).into(imHeader);
                }else{
                    Glide.with(context).load(fileVault.getImageDefault()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).into(imHeader);
                    imvPlay.setVisibility(View.GONE);
                    if (tvDuration != null) {
                        tvDuration.setVisibility(View.GONE);
                    }
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(fileVault.getFileName());
                }
                // The checked state is recomputed on each bind, so redrawing a row after notiPos
                // is enough to update its box.
                cbChecked.setChecked(fileChosen.contains(fileVault));
                itemView.setOnClickListener(v -> {
                    onCLickFile.onClick(fileVault, getAdapterPosition());
                });
            } else if (type == LIST) {
                if (fileVault.isVideo()) {
                    imvPlay.setVisibility(View.VISIBLE);
                    Glide.with(context).load(fileVault.getPath()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).override((int) Toolbox.convertDpToPixel(200, context), (int) Toolbox.convertDpToPixel(200, context)).into(imHeader);
                } else if (fileVault.isPhoto()) {
                    imvPlay.setVisibility(View.GONE);
                    Glide.with(context).load(fileVault.getPath()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).override((int) Toolbox.convertDpToPixel(200, context), (int) Toolbox.convertDpToPixel(200, context)).into(imHeader);
                }else {
                    imvPlay.setVisibility(View.GONE);
                    Glide.with(context).load(fileVault.getImageDefault()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).into(imHeader);
                }
                if (tvDate != null) {
                    // Shows the last-modified time as year/month/day only.
                    tvDate.setText(DateUtils.getStampByDate(new Date(fileVault.getLastModified()), "yyyy/MM/dd"));
                }
                tvTitle.setText(fileVault.getFileName());
                if (tvSize != null) {
                    tvSize.setText(Toolbox.formatSize(fileVault.getSize()));
                }
                cbChecked.setChecked(fileChosen.contains(fileVault));
                // The position is looked up when the tap happens.
                itemView.setOnClickListener(v -> {
                    onCLickFile.onClick(fileVault, getAdapterPosition());
                });
            }
        }
    }

}
