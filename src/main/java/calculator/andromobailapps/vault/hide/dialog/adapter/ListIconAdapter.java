/*
 * Shows an array of IconApp items in a RecyclerView, one rounded image per item, each loaded with
 * Glide from the item's preview. ViewHolder is an inner class, so its click handler reads the
 * adapter's itemClickListener and reports the tapped IconApp through ItemClickListener.
 */
package calculator.andromobailapps.vault.hide.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.IconApp;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListIconAdapter extends RecyclerView.Adapter<ListIconAdapter.ViewHolder> {

    /**
     * Held by reference; positions index straight into this array, and getItemCount is its length.
     */
    private IconApp[] lstIconApp;

    private ItemClickListener itemClickListener;

    public ListIconAdapter(IconApp[] lstIconApp, ItemClickListener itemClickListener) {
        this.lstIconApp = lstIconApp;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(lstIconApp[position]);
    }

    @Override
    public int getItemCount() {
        return lstIconApp.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_icon)
        RoundedImageView imIcon;

        Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills imIcon here, so bindData can use it.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(IconApp iconApp) {
            // Null entries are skipped: nothing is loaded and no click handler is set.
            if (iconApp != null) {
                Glide.with(imIcon).load(iconApp.getIconPreview()).into(imIcon);
                itemView.setOnClickListener(view -> {
                    // The listener may be null, because the constructor accepts any value.
                    if (itemClickListener != null)
                        itemClickListener.onItemClickListener(iconApp);
                });
            }
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(IconApp iconApp);
    }
}
