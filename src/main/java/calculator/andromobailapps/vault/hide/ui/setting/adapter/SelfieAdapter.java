/*
 * Shows a list of image files as RecyclerView rows. Each row inflates item_img_selfie, loads the
 * image with Glide, and derives a time and a PIN label from the file name. A tap on a row passes
 * that row's File to the listener. The adapter stores the caller's list reference, not a copy, so
 * the caller must notify the adapter after changing the list.
 */
package calculator.andromobailapps.vault.hide.ui.setting.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.utils.DateUtils;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class SelfieAdapter extends RecyclerView.Adapter<SelfieAdapter.Viewholder> {
    private List<File> lstData;
    private ItemClickListener itemClickListener;

    public SelfieAdapter(List<File> lstData, ItemClickListener itemClickListener) {
        this.lstData = lstData;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself, while
        // parent still supplies the layout params.
        return new Viewholder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_img_selfie,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        holder.bindData(lstData.get(position));
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_selfie)
        RoundedImageView imSelfie;
        @BindView(R.id.tv_pin)
        TextView tvPin;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills imSelfie, tvPin and tvTime through
            // SelfieAdapter$Viewholder_ViewBinding before bindData uses them.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(File file) {
            // A null entry is skipped and the views are left untouched.
            if (file == null) return;
            Glide.with(imSelfie).
                    load(file.getPath()).
                    into(imSelfie);

            // Names are parts joined by underscores. For x_1234_5678.jpg, the extension is removed
            // and split gives [x, 1234, 5678]. Part 1 is read as a long for the time, and part 2
            // is shown as the PIN.
            String[] nameParts = file.getName().replace(".jpg", "")
                    .replace(".png", "")
                    .split("_");
            if (nameParts.length > 1 && !TextUtils.isEmpty(nameParts[1])) {
                // A non-numeric part 1 throws NumberFormatException, which is ignored so the row
                // still binds, and tvTime keeps whatever text it already had.
                try {
                    tvTime.setText(DateUtils.longToDateString(Long.parseLong(nameParts[1]), "yyyy-MM-dd HH:mm:ss"));
                } catch (Exception ignored) {
                }
            }
            if (nameParts.length > 2 && !TextUtils.isEmpty(nameParts[2])) {
                // pin_incorrect is a format string that takes the PIN text as its argument.
                tvPin.setText(tvPin.getContext().getString(R.string.pin_incorrect, nameParts[2]));
            }

            // The listener is set on every bind so it captures this row's File. A null
            // itemClickListener makes taps do nothing.
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) itemClickListener.onItemClickListener(file);
            });
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(File file);
    }
}
