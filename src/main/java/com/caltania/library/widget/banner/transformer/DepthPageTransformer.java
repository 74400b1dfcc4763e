/*
 * Animates ViewPager page changes: the page right of centre fades and shrinks in place, while the
 * page on the left slides normally.
 */
package com.caltania.library.widget.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换动画: 离开的页面缩小淡出
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    /**
     * Smallest scale, reached when a page sits a full width away at position 1.
     */
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
        } else if (position <= 0) {
            // Reset every property so a page that has crossed over from the right keeps no
            // leftover fade or shrink.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            // At position 0.5: alpha is 0.5, and translationX is minus half the width, which
            // cancels the pager's own shift. The scale is 0.75 + 0.25 × 0.5 = 0.875.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
