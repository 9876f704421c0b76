package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Small replacement for the AutoImageSlider library (not served by any registry), written for this
 * app: a ViewPager that pages a SliderViewAdapter's views and can turn the pages on its own timer.
 * Auto cycling moves one page at a time in the set direction and stops at the first/last page.
 */
public class SliderView extends ViewPager {

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSliderPageListener pageListener;
    private boolean autoCycle;
    private int autoCycleDirection;
    private int scrollTimeInSec = 2;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int next = getCurrentItem() + (autoCycleDirection == 0 ? 1 : -1);
            if (adapter != null && next >= 0 && next < adapter.getCount()) {
                setCurrentItem(next, true);
                handler.postDelayed(this, scrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onSliderPageChanged(position);
                }
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        setAdapter(adapter.pagerAdapter);
    }

    public void setCurrentPagePosition(int position) {
        setCurrentItem(position, false);
    }

    public int getCurrentPagePosition() {
        return getCurrentItem();
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        this.pageListener = listener;
    }

    /** Pages drawn by the previous transform are set straight first, as each transform sets only what it uses. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setRotationY(0f);
        }
        setPageTransformer(false, animation.transformer);
    }

    /** 0 turns to the next page, any other value to the previous one. */
    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            stopAutoCycle();
        }
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        if (autoCycle) {
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(cycle);
    }

    /** A slider that leaves the screen stops turning pages, so no page change reaches an unbound screen. */
    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
