/*
 * Shrinks ViewPager pages as they move off center, from full size at position 0 down to 85
 * percent.
 */
package com.soltatro.library.dialog3.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 gives 1, 0.1 gives 0.9, and any |position| of 0.15 or more gives MIN_SCALE.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // 当前的Item和左边的Item，他们越来越小
        if (position <= -1f) {
            // Pages one full width or more to the left are pinned at MIN_SCALE.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);

        } else if (position < 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else if (position >= 0f && position < 1f) {//右边的Item
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else if (position >= 1f) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        }
    }
}
