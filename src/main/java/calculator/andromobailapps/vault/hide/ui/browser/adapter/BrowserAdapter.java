/*
 * Shows saved browser entries as rows, each with a colored oval, an icon or the title's first
 * letter, and the title. It passes taps and long presses to a ClickItem. Two list references back
 * it: lstData holds every entry, and lstDataFiltered is what rows are drawn from. Both point to
 * the same list until a non-empty filter runs. The row context is captured when a holder is
 * created, so binding relies on onCreateViewHolder having run first.
 */
package calculator.andromobailapps.vault.hide.ui.browser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BrowserAdapter extends RecyclerView.Adapter<BrowserAdapter.ViewHolder> implements Filterable {

    /**
     * Both start as the very list the caller passed in, not a copy, so addAll also changes the
     * caller's list.
     */
    private List<BrowserModel> lstData,lstDataFiltered;
    private ClickItem mClickItem;
    private Context mContext;

    public BrowserAdapter(List<BrowserModel> lstData, ClickItem mClickItem) {
        this.lstData = lstData;
        this.lstDataFiltered = lstData;
        this.mClickItem = mClickItem;
    }
    /**
     * Clears and refills the unfiltered list and shows all of it.
     */
    public void addAll(List<BrowserModel> data){
        // Clearing in place keeps the reference shared with whoever passed the list to the
        // constructor.
        lstData.clear();
        lstData.addAll(data);
        lstDataFiltered = lstData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrowserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser,parent,false);
        // Stored for bindData, which uses it to resolve icon names to drawables.
        this.mContext=parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrowserAdapter.ViewHolder holder, int position) {
        holder.bindData(lstDataFiltered.get(position));

    }

    @Override
    public int getItemCount() {
        return lstDataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String input = constraint.toString();
                // Runs on a worker thread, so the result is only handed to publishResults; the
                // shown list changes on the main thread.
                List<BrowserModel> filtered;
                // An empty query hands back the full list itself rather than a copy.
                if(input.isEmpty()){
                    filtered = lstData;
                }else {
                    List<BrowserModel> filteredList= new ArrayList<>();
                    for (BrowserModel model : lstData){
                        // A case-sensitive substring test on the title: "ew" keeps "News" but
                        // "news" does not. Entries without a title never match.
                        if (model.title != null && model.title.contains(constraint))
                        filteredList.add(model);
                    }
                    filtered=filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                lstDataFiltered= (ArrayList<BrowserModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Not static, so bound rows can reach the adapter's listener and its captured context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_first)
        TextView tvFirst;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_image)
        RelativeLayout llImage;
        @BindView(R.id.im_icon)
        ImageView imIcon;
        Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final BrowserModel browserModel){
            // With a null model the row keeps whatever it showed before, yet the listeners below
            // are still set and pass null.
            if (browserModel!=null){
                llImage.setBackground(Toolbox.setDrawableOvalColor(browserModel.color));
                // With an icon name, the drawable replaces the initial. Without one, the initial
                // shows, and resource 0 clears any icon left by a recycled row.
                if (!TextUtils.isEmpty(browserModel.icon)){
                    Glide.with(imIcon).load(Toolbox.getDrawableByName(mContext,browserModel.icon)).into(imIcon);
                    tvFirst.setVisibility(View.GONE);
                }else {
                    tvFirst.setVisibility(View.VISIBLE);
                    imIcon.setImageResource(0);
                }
                // An empty title clears what a recycled row showed, and the initial comes from
                // the first character, e.g. "News" shows "N".
                if (!TextUtils.isEmpty(browserModel.title)){
                    tvTitle.setText(browserModel.title);
                    tvFirst.setText(String.valueOf(browserModel.title.charAt(0)));
                }else {
                    tvTitle.setText("");
                    tvFirst.setText("");
                }
            }
            // Listeners are reset on every bind, so a recycled row reports its current model and
            // not an earlier one.
            itemView.setOnClickListener(view -> {
                if (mClickItem!=null){
                    mClickItem.onClickItemListener(browserModel);
                }
            });
            itemView.setOnLongClickListener(view -> {
                // Returning true consumes the long press even with no listener, so no click
                // follows it.
                if (mClickItem==null)return true;
                mClickItem.onLongClickItemListener(browserModel);
                return true;
            });
        }
    }

    /**
     * Receives the model of the row that was tapped or long-pressed.
     */
    public interface ClickItem{
        void onClickItemListener(BrowserModel browserModel);
        void onLongClickItemListener(BrowserModel browserModel);
    }



}
