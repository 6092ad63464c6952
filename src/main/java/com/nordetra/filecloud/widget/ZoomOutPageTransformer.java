/*
 * Scales and fades each ViewPager page in proportion to its distance from the centre, up to one
 * page away.
 */
package com.nordetra.filecloud.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current one are drawn smaller and fainter, down to 85 % size and 50 % alpha one
 * page away.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamping makes pages two or more positions away look like pages one away; position -0.4
        // gives distance 0.4, scale 1 - 0.15 × 0.4 = 0.94, and alpha 1 - 0.5 × 0.4 = 0.8.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
