package com.smarteist.autoimageslider;

import androidx.viewpager.widget.ViewPager;

/**
 * Small replacement for the AutoImageSlider library (not served by any registry), written for this
 * app: the page transforms a SliderView can apply. Each carries the ViewPager.PageTransformer it uses.
 */
public enum SliderAnimations {
    /** Pages slide as usual and fade a little while they are off centre. */
    SIMPLETRANSFORMATION((page, position) -> page.setAlpha(1f - 0.5f * Math.min(1f, Math.abs(position)))),
    /** Pages stay in place and cross-fade. */
    FADETRANSFORMATION((page, position) -> {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }),
    /** The leaving page slides out while the next one grows and fades in from behind it. */
    DEPTHTRANSFORMATION((page, position) -> {
        float depth = Math.max(0f, Math.min(1f, position));
        page.setTranslationX(-depth * page.getWidth());
        page.setAlpha(1f - depth);
        page.setScaleX(1f - 0.25f * depth);
        page.setScaleY(1f - 0.25f * depth);
    }),
    /** Pages shrink and dim while they are off centre. */
    ZOOMOUTTRANSFORMATION((page, position) -> {
        float scale = Math.max(0.85f, 1f - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.5f + (scale - 0.85f) / 0.3f);
    }),
    /** Pages turn about their shared edge like the faces of a cube. */
    CUBETRANSFORMATION((page, position) -> {
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(90f * Math.max(-1f, Math.min(1f, position)));
    });

    final ViewPager.PageTransformer transformer;

    SliderAnimations(ViewPager.PageTransformer transformer) {
        this.transformer = transformer;
    }
}
