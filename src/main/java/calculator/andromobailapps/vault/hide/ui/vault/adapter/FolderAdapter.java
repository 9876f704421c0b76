/*
 * Displays Folder entries as rows and forwards taps, long presses and info-icon taps to an
 * OnCLickFolder callback. isGrid, changed through setGrid or updateLayoutManager, decides the view
 * type that getItemViewType returns for every position. onCreateViewHolder inflates item_file into
 * a GridViewHolder for both types, and onBindViewHolder fills whichever holder class it is given.
 * Grid rows take their icon and bar color from the folder title through getImageByTitle and
 * getColorByTitle. Only updateLayoutManager triggers a redraw, while setGrid alone affects only
 * rows bound later.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.Folder;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int GRID = 0;
    private static final int LIST = 1;
    /**
     * Starts false, so every row reports LIST until a caller changes it.
     */
    private boolean isGrid = false;
    private Context context;
    private List<Folder> folders;
    private OnCLickFolder onCLickFolder;

    public FolderAdapter(Context context, List<Folder> folders, OnCLickFolder onCLickFolder) {
        this.context = context;
        this.folders = folders;
        this.onCLickFolder = onCLickFolder;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case GRID:
                return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
            case LIST:
                return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
        }

        // Reached only for a viewType other than GRID or LIST, which getItemViewType never
        // produces.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Folder folder = folders.get(position);
        // One tint shared by the info icon in both branches and by the background, title and icon
        // of list rows.
        int color = context.getResources().getColor(R.color.calcul_light);
        if (holder instanceof GridViewHolder) {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            // lnImage gets the folder's own color, while bgr below gets a color chosen by title.
            gridViewHolder.lnImage.setBackgroundColor(folder.getBgrColor());
            gridViewHolder.  tvTitle.setText(folder.getTitle());
            // Concatenating with an empty string turns the size into text before it reaches
            // setText.
            gridViewHolder.  tvTotal.setText(folder.getSize() + "");
            gridViewHolder.  bgr.setBackgroundColor(getColorByTitle(folder.getTitle()));
            gridViewHolder.imvInfo.setColorFilter(color);
            // For example, a title of "Videos" gives ic_cover_video, and any title outside the
            // four known ones gives ic_cover_file.
            gridViewHolder.imvFile.setImageDrawable(getImageByTitle(folder.getTitle()));
            gridViewHolder.imvInfo.setOnClickListener(view -> {
                onCLickFolder.onClickInfo(folder);
            });
            // The row's icon view is passed along with the folder, so the callback receives the
            // exact ImageView shown in this row.
            gridViewHolder.itemView.setOnClickListener(v -> onCLickFolder.onClick(folder, gridViewHolder.imvFile));
        } else {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            listViewHolder.tvTitle.setText(folder.getTitle());
            listViewHolder.tvTotal.setText(folder.getSize() + "");
            listViewHolder.bgr.setBackgroundColor(color);
            listViewHolder.tvTitle.setTextColor(color);
            listViewHolder.imvInfo.setColorFilter(color);
            listViewHolder.imvFile .setColorFilter(color);
            listViewHolder.imvInfo.setOnClickListener(view -> {
                onCLickFolder.onClickInfo(folder);
            });
            listViewHolder.itemView.setOnClickListener(v -> onCLickFolder.onClick(folder, listViewHolder.imvFile));
        }
        // Attached after the if/else, so a long press works the same for both holder classes.
        holder.itemView.setOnLongClickListener(v -> {
            onCLickFolder.onLongClick(folder);
            // Consumes the long press, so no click follows it on release.
            return true;
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position, so flipping isGrid switches all rows at
        // once.
        return isGrid ? GRID : LIST;
    }

    @Override
    public int getItemCount() {
        if (folders != null) return folders.size();
        return 0;
    }

    public void updateLayoutManager(boolean isGrid) {
        this.isGrid = isGrid;
        // A full refresh makes RecyclerView ask getItemViewType again and re-create holders for
        // the new type.
        notifyDataSetChanged();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bgr)
        View bgr;
        @BindView(R.id.imv_file)
        ImageView imvFile;
        @BindView(R.id.imv_info)
        ImageView imvInfo;
        @BindView(R.id.ln_image)
        RelativeLayout lnImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bgr)
        View bgr;
        @BindView(R.id.imv_header)
        ImageView imvFile;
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

    private Drawable getImageByTitle(String title) {
        // A switch on a String throws NullPointerException if the title is null.
        switch (title) {
            case "Images":
                return context.getResources().getDrawable(R.drawable.ic_cover_picture);
            case "Videos":
                return context.getResources().getDrawable(R.drawable.ic_cover_video);
            case "Files":
                return context.getResources().getDrawable(R.drawable.ic_cover_file);
            case "Audios":
                return context.getResources().getDrawable(R.drawable.ic_audio);
        }
        return context.getResources().getDrawable(R.drawable.ic_cover_file);
    }

    private int getColorByTitle(String title) {
        switch (title) {
            case "Images":
                return context.getResources().getColor(R.color.color_005EAF);
            case "Videos":
                return context.getResources().getColor(R.color.color_efb607);
            case "Files":
                return context.getResources().getColor(R.color.color_00b8ee);
            case "Audios":
                return context.getResources().getColor(R.color.color_F2384E);
        }
        // Unknown titles get the same color as "Files", matching the file-icon fallback in
        // getImageByTitle.
        return context.getResources().getColor(R.color.color_00b8ee);

    }

    /**
     * Implemented by the caller. onClick gets the tapped folder and its icon view, and info taps
     * and long presses get the folder alone.
     */
    public interface OnCLickFolder {

        void onClick(Folder folder, View imv);

        void onLongClick(Folder folder);

        void onClickInfo(Folder folder);
    }
}
