package com.calvebex.artexhibition.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The plain slide: each page keeps its full size and opacity and moves with the swipe.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
