/*
 * Feeds a RecyclerView with folder and file rows from a list of FileModel, and forwards taps and
 * long presses to an ItemFileClick listener. Rows whose path appears in a shared list of selected
 * paths are marked as selected. The adapter keeps the list objects it was given, so addAll and the
 * selection act on the caller's lists, and updateItemView redraws rows after the caller changes
 * the selection. A parent-folder entry is expected at index 0 when present, because updateItemView
 * and getItemCountNotParent check only that slot.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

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
import calculator.andromobailapps.vault.hide.model.FileModel;
import calculator.andromobailapps.vault.hide.utils.DateUtils;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class AllFileAdapter extends RecyclerView.Adapter<AllFileAdapter.ViewHolder> {
    /**
     * The same list object passed to the constructor; addAll empties and refills it in place.
     */
    private List<FileModel> lstData;
    private ItemFileClick mItemFileClick;
    /**
     * Paths of the selected entries. Every bind reads this list and compares it with
     * FileModel.path.
     */
    private List<String> lstUrlSelect;
    private Context mContext;

    public AllFileAdapter(List<FileModel> lstData, List<String> lstUrlSelect, ItemFileClick mItemFileClick) {
        this.lstData = lstData;
        this.mItemFileClick = mItemFileClick;
        this.lstUrlSelect = lstUrlSelect;
    }

    public List<FileModel> getLstData() {
        return lstData;
    }

    /**
     * Clears the current rows first, so passing null leaves an empty list.
     */
    public void addAll(List<FileModel> lstData) {
        this.lstData.clear();
        if (lstData!= null){
            this.lstData.addAll(lstData);
        }
        notifyDataSetChanged();
    }

    public void updateItemView() {
        // Returns early because the loop reads index 0 to detect the parent row.
        if (lstData.isEmpty()) return;
        // the parent-folder row, if present, is skipped
        for (int i = lstData.get(0).isParentFolder ? 1 : 0; i < lstData.size(); i++) {
            notifyItemChanged(i);
        }
    }

    @NonNull
    @Override
    public AllFileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_file_folder, parent, false);
        // Kept from the parent so bindData can read strings; it is set only once a holder has been
        // created.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllFileAdapter.ViewHolder holder, int position) {
        holder.bindData(lstData.get(position));
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    /**
     * Counts real entries only. Five rows with a parent row at index 0 give 4; five rows without
     * one give 5.
     */
    public int getItemCountNotParent() {
        if (!lstData.isEmpty() && lstData.get(0).isParentFolder) {
            return lstData.size() - 1;
        }
        return lstData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_checked)
        CircleImageView imChecked;
        @BindView(R.id.im_icon)
        ImageView imIcon;
        @BindView(R.id.im_next)
        ImageView imNext;
        @BindView(R.id.ll_container)
        View llContainer;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(FileModel fileModel) {
            if (fileModel == null) return;
            if (!TextUtils.isEmpty(fileModel.fileName)) {
                tvTitle.setText(fileModel.fileName);
            }
            // A zero creation time leaves the description untouched. Otherwise the description
            // shows the year-month-day date and the 24-hour time.
            if (fileModel.timeCreate != 0) {
                tvDescription.setText(DateUtils.getStampByDate(new Date(fileModel.timeCreate), "yyyy-MM-dd HH:mm:ss"));
            }
            // Folders show their child count and the folder icon. The parent-folder row then
            // overwrites the description and title set above, and hides the count and the arrow.
            if (fileModel.isFolder) {
                tvTotal.setText(String.valueOf(fileModel.numberFileChild));
                // Cancels any Glide load still pending for this recycled view, so that load cannot
                // replace the static icon later.
                Glide.with(imIcon).clear(imIcon);
                imIcon.setImageResource(R.drawable.ic_all_folder);
                if (fileModel.isParentFolder) {
                    tvDescription.setText(mContext.getString(R.string.parent_folder));
                    tvTitle.setText("...");
                    imNext.setVisibility(View.GONE);
                    tvTotal.setVisibility(View.GONE);
                } else {
                    imNext.setVisibility(View.VISIBLE);
                    tvTotal.setVisibility(View.VISIBLE);
                }
            } else {
                // Files always show the size text and never the arrow. Only image and video paths
                // get a loaded thumbnail.
                tvTotal.setVisibility(View.VISIBLE);
                imNext.setVisibility(View.GONE);
                tvTotal.setText(Toolbox.formatSize(fileModel.fileSize));
                if (Toolbox.isFileImageVideo(fileModel.path)){
                    Glide.with(imIcon).load(fileModel.path).into(imIcon);
                }else {
                    Glide.with(imIcon).clear(imIcon);
                    imIcon.setImageResource(Toolbox.getResourceWithDocumentType(fileModel.path));
                }
            }
            // Resets the marks first, so a recycled row shows the icon unless this entry's path is
            // selected. The parent row never shows the check mark.
            imChecked.setVisibility(View.GONE);
            imIcon.setVisibility(View.VISIBLE);
            for (String urlSelect : lstUrlSelect) {
                if (fileModel.path.equals(urlSelect) && !fileModel.isParentFolder) {
                    imChecked.setVisibility(View.VISIBLE);
                    imIcon.setVisibility(View.GONE);
                    break;
                }
            }
            // The listeners are set on every bind so they capture this row's model. The position
            // is read when the tap happens, not when the row was bound.
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemFileClick != null) {
                        mItemFileClick.onItemFileClickListener(fileModel, getAdapterPosition());
                    }
                }
            });
            llContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true in both cases, so the long press is consumed even when there is
                    // no listener.
                    if (mItemFileClick == null) return true;
                    mItemFileClick.onItemFileLongclickListener(fileModel, getAdapterPosition());
                    return true;
                }
            });
        }

    }

    /**
     * Receives the bound model and its adapter position for taps and long presses on a row.
     */
    public interface ItemFileClick {
        void onItemFileClickListener(FileModel fileModel, int pos);
        void onItemFileLongclickListener(FileModel fileModel, int pos);
    }
}
