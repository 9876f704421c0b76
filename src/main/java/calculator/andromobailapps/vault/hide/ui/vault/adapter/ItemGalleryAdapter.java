/*
 * Shows vault media as a grid of image or video cells that the user can select by tapping. The
 * type passed in fixes one view type for every cell. Each bind loads a thumbnail from the file
 * path and, for videos, a formatted duration. It shows an overlay and check mark when the file is
 * in fileChosen. A tap toggles that file, redraws its cell and reports the selected and total
 * counts. selectAll and clearAll act on the same selection.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ItemGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;

    private Context context;

    private List<FileVault> fileVaults;

    private OnAction onAction;
    private List<FileVault> fileChosen = new ArrayList<>();
    /**
     * Any value other than VIDEO makes every cell an image cell.
     */
    private int type;

    public List<FileVault> getFileChosen() {
        return fileChosen;
    }

    public ItemGalleryAdapter(final Context context, final List<FileVault> fileVaults, final OnAction onAction, final int type) {
        this.context = context;
        this.fileVaults = fileVaults;
        this.onAction = onAction;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // getItemViewType only returns IMAGE or VIDEO, so one of these cases matches for every
        // holder this adapter creates.
        switch (viewType) {
            case IMAGE:
                return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
            case VIDEO:
                return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final FileVault fileVault = fileVaults.get(position);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The thumbnail is requested at 200 dp square, converted to pixels for the current
            // screen.
            Glide.with(context).load(fileVault.getPath()).override((int) Toolbox.convertDpToPixel(200, context), (int) Toolbox.convertDpToPixel(200, context)).into(imageViewHolder.imvFile);
            // Each pass repeats the same contains check. The overlay and check mark therefore end
            // visible only when this file is selected, and are hidden otherwise.
            if (fileChosen.size() > 0) {
                for (int i = 0; i < fileChosen.size(); i++) {
                    if (fileChosen.contains(fileVault)) {
                        imageViewHolder.view.setVisibility(View.VISIBLE);
                        imageViewHolder.imvChecked.setVisibility(View.VISIBLE);
                    } else {
                        imageViewHolder.view.setVisibility(View.GONE);
                        imageViewHolder.imvChecked.setVisibility(View.GONE);
                    }
                }
            } else {
                imageViewHolder.view.setVisibility(View.GONE);
                imageViewHolder.imvChecked.setVisibility(View.GONE);
            }
            // The click handler captures this bind's file and position. Only that cell is redrawn,
            // which is enough because a tap changes the selection state of this one file.
            imageViewHolder.itemView.setOnClickListener(v -> {
                if (fileChosen.contains(fileVault)) {
                    fileChosen.remove(fileVault);
                    notifyItemChanged(position);
                } else {
                    fileChosen.add(fileVault);
                    notifyItemChanged(position);
                }
                onAction.onChange(fileChosen.size(), fileVaults.size());
            });
        } else {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Glide's override takes pixels, so video thumbnails are requested at 200 by 200
            // pixels regardless of screen density.
            Glide.with(context).load(fileVault.getPath()).override(200, 200).into(videoViewHolder.imvFile);
            videoViewHolder.tvDuration.setText(convertDuration(fileVault.getDuration()));
            if (fileChosen.size() > 0) {
                for (int i = 0; i < fileChosen.size(); i++) {
                    if (fileChosen.contains(fileVault)) {
                        videoViewHolder.view.setVisibility(View.VISIBLE);
                        videoViewHolder.imvChecked.setVisibility(View.VISIBLE);
                    } else {
                        videoViewHolder.view.setVisibility(View.GONE);
                        videoViewHolder.imvChecked.setVisibility(View.GONE);
                    }
                }
            } else {
                videoViewHolder.view.setVisibility(View.GONE);
                videoViewHolder.imvChecked.setVisibility(View.GONE);
            }
            videoViewHolder.itemView.setOnClickListener(v -> {
                if (fileChosen.contains(fileVault)) {
                    fileChosen.remove(fileVault);
                    notifyItemChanged(position);
                } else {
                    fileChosen.add(fileVault);
                    notifyItemChanged(position);
                }
                onAction.onChange(fileChosen.size(), fileVaults.size());
            });
        }
    }

    /**
     * Treats the string as milliseconds. For example, "3725000" gives 3725 seconds, which is 1
     * hour, 2 minutes and 5 seconds, shown as "01:02:05". "65000" gives "01:05", without an hours
     * field. Null gives an empty string, and non-numeric text makes parseInt throw.
     */
    private String convertDuration(String duration) {
        if (duration == null) return "";
        int durationInSecond = Integer.parseInt(duration) / 1000;
        int hours;
        int minutes;
        int seconds;
        hours = durationInSecond / 3600;
        minutes = (durationInSecond % 3600) / 60;
        seconds = durationInSecond % 60;
        if (hours >= 1) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Makes every current file selected and reports (n, n) before redrawing all cells.
     */
    public void selectAll() {
        fileChosen.clear();
        fileChosen.addAll(fileVaults);
        onAction.onChange(fileChosen.size(), fileVaults.size());
        notifyDataSetChanged();
    }

    /**
     * Acts only when everything is selected. In that case it empties the selection and reports (0,
     * n). A partial selection is left untouched, with no callback.
     */
    public void clearAll() {
        if (fileChosen.size() == fileVaults.size()) {
            fileChosen.clear();
            onAction.onChange(fileChosen.size(), fileVaults.size());
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemViewType(final int position) {
        // The position is ignored, so every cell shares the one type chosen at construction.
        return type != VIDEO ? IMAGE : VIDEO;
    }

    @Override
    public int getItemCount() {
        if (fileVaults != null) {
            return fileVaults.size();
        }
        return 0;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_checked)
        ImageView imvChecked;
        @BindView(R.id.imv_file)
        ImageView imvFile;
        @BindView(R.id.view)
        View view;

        public ImageViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_checked)
        ImageView imvChecked;
        @BindView(R.id.imv_file)
        ImageView imvFile;
        @BindView(R.id.imv_play)
        ImageView imvPlay;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.view)
        View view;

        public VideoViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This adapter calls only onChange.
     */
    public interface OnAction {
        void onClick(Folder folder, View textView);

        void onChange(int sizeCurrent, int sizeTotal);

        void onLongClick(Folder folder);
    }
}
