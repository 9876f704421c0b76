/*
 * Feeds a slideshow view with pages built from pairs of image path and rotation in degrees. Each
 * page binds one pair, sets the view's rotation from the number, and loads the path with Glide.
 * deleteItem, addAll and rotate edit the shared pair list and then redraw, while taps report the
 * page index to an optional listener.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SlideImageAdapter extends SliderViewAdapter<SlideImageAdapter.SliderAdapterVH> {

    /**
     * Each pair holds an image path first and a rotation in degrees second. This is the caller's
     * list, held by reference.
     */
    private List<Pair<String, Integer>> mSliderItems;
    private ClickItemListener mClickItemListener;

    public SlideImageAdapter(List<Pair<String, Integer>> mSliderItems, ClickItemListener listener) {
        this.mSliderItems = mSliderItems;
        this.mClickItemListener = listener;
    }

    public List<Pair<String, Integer>> getSliderItems() {
        return mSliderItems;
    }

    /**
     * Removes from the caller's list in place. An index outside 0 to size minus 1 throws.
     */
    public void deleteItem(int index) {
        mSliderItems.remove(index);
        this.notifyDataSetChanged();
    }

    /**
     * Clearing first makes the shown list exactly the given items. The list object stays the one
     * passed to the constructor.
     */
    public void addAll(List<Pair<String, Integer>> datas) {
        this.mSliderItems.clear();
        this.mSliderItems.addAll(datas);
        this.notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(final ViewGroup parent) {
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slideshow_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final SliderAdapterVH viewHolder, final int position) {
        viewHolder.bindData(mSliderItems.get(position), position);
    }

    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        @BindView(R.id.im_item)
        ImageView imItem;

        public SliderAdapterVH(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Pair<String, Integer> data, int position) {
            // Rotation is applied to the ImageView itself, so the loaded bitmap is turned by the
            // view rather than re-decoded.
            imItem.setRotation(data.second);
            Glide.with(imItem).load(data.first).fitCenter().into(imItem);
            // The listener is optional; a null listener makes taps do nothing.
            itemView.setOnClickListener(v -> {
                if (mClickItemListener != null) {
                    mClickItemListener.onClickItemListener(position);
                }
            });
        }
    }

    /**
     * Adds 90 degrees without wrapping, so four turns store 360.
     */
    public void rotate(int position) {
        // Pair is immutable, so a new pair with the same path replaces the old one at that index.
        mSliderItems.set(position, new Pair<>(mSliderItems.get(position).first, mSliderItems.get(position).second + 90));
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    public interface ClickItemListener {
        void onClickItemListener(int position);
    }
}
