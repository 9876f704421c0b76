package com.smarteist.autoimageslider;

import androidx.viewpager.widget.ViewPager;

/**
 * Small replacement for the AutoImageSlider library (not served by any registry), written for this
 * app: the page transforms a SliderView can apply. Each carries the ViewPager.PageTransformer it uses.
 */
public enum SliderAnimations {
    /** Pages slide as usual and fade a little while they are off centre. */
    SIMPLETRANSFORMATION((page, position) -> page.setAlpha(1f - 0.5f * Math.min(1f, Math.abs(position))));

    final ViewPager.PageTransformer transformer;

    SliderAnimations(ViewPager.PageTransformer transformer) {
        this.transformer = transformer;
    }
}
