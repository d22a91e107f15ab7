/*
 * Animates ViewPager pages according to their offset from the centre. A page entirely off-screen
 * is hidden. A page within one width of the centre is scaled down, shifted back toward the middle
 * and faded, all in proportion to that offset.
 */
package com.calvebex.artexhibition.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink (down to 85%) and fade (down to 50%) as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1): off-screen to the left
            view.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            // Scale shrinks with distance from the centre and is floored at MIN_SCALE: position
            // 0.1 gives 0.9, and any offset of 0.15 or more gives 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Scaling about the view's centre leaves these gaps: for scale 0.9 on a 1000 px wide
            // page, horzMargin is 50 px on each side.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // A page to the left gets a positive shift and one to the right a negative one, so
                // both move toward the middle, less half the vertical margin.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Maps scaleFactor 0.85..1 linearly onto alpha 0.5..1; for example, 0.9 gives 0.5 +
            // (0.05 / 0.15) * 0.5 ≈ 0.667.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]: off-screen to the right
            view.setAlpha(0f);
        }
    }
}
