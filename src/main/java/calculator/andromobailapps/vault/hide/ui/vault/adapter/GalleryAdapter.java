/*
 * Shows each Folder as a gallery tile with its full title and its header image, and forwards a tap
 * on a tile to OnCLickGallery.onClick. Glide loads the image with rounded corners whose radius
 * comes from a dimension resource. A null folder list gives an empty gallery.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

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
import calculator.andromobailapps.vault.hide.model.Folder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Folder> folders;
    private OnCLickGallery onCLickFolder;

    public GalleryAdapter(Context context, List<Folder> folders, OnCLickGallery onCLickFolder) {
        this.context = context;
        this.folders = folders;
        this.onCLickFolder = onCLickFolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Folder folder = folders.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // fullTitle, not getTitle, supplies the label here.
        viewHolder.tvTitle.setText(folder.fullTitle());
        // getDimension returns pixels as a float, and the int cast truncates it, so for example
        // 10.5 px becomes a 10 px corner radius.
        Glide.with(context).load(folder.getImageHeader()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._4sdp))).into(viewHolder.imvFile);
        // The listener is set again on every bind, so a recycled tile always reports the folder it
        // currently shows.
        viewHolder.itemView.setOnClickListener(v -> onCLickFolder.onClick(folder));
    }

    @Override
    public int getItemCount() {
        if (folders != null) return folders.size();
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_file)
        ImageView imvFile;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the caller. onClick receives the tapped folder.
     */
    public interface OnCLickGallery {
        void onClick(Folder folder);

        void onLongClick(Folder folder);
    }
}
